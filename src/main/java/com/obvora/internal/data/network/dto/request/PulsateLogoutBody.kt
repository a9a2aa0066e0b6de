package com.obvora.internal.data.network.dto.request

/**
 * Logout carries no fields; the request headers name the user.
 */
class PulsateLogoutBody
