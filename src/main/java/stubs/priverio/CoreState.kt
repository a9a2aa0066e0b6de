// Stand-in for the receipts SDK (com.priverio, not available): the SDK's run state.
package com.priverio.core

enum class CoreState {
    STOPPED,
    STARTED
}
