// Stand-in for the receipts SDK (com.priverio, not available): told when a user session starts.
package com.priverio.core

interface SDKStartup
