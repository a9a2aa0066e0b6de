/*
 * Two screen callbacks: refresh the shown content, or dismiss the screen.
 */
package com.alvetec.rdcframework.activities

interface ScreenActions {
    fun refreshContent()

    fun dismiss()
}
