package com.banking.bankinglibrary.pushcampaign.ui

import com.banking.bankinglibrary.controller.IFSActivityController

/**
 * The screen a link from a marketing campaign opens on its own; the speed bump closes it when
 * the user does not go on. Nothing in the app starts it yet.
 */
open class DeepLinkActivity : IFSActivityController()
