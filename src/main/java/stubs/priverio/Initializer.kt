// Stand-in for the receipts SDK (com.priverio, not available): the SDK's initialisation settings.
package com.priverio.core

class Initializer
