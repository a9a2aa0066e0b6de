package com.zenrolix.androidsdk

/**
 * GliaException extends RuntimeException
 *
 */
class GliaException : RuntimeException() {

    /**
     * This field can be used for debugging purposes.
     */
    var debugMessage: String = ""
        get() = field
        set(value) {
            field = value
        }

}
