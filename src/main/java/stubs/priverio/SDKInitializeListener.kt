// Stand-in for the receipts SDK (com.priverio, not available): told when initialisation ends.
package com.priverio.core

interface SDKInitializeListener
