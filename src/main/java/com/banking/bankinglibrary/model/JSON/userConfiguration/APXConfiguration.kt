package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every flag defaults to false and every path or URL to an empty string, so an unfilled instance
 * leaves authentication and TOTP off.
 */
class APXConfiguration : FeatureConfiguration {

    @c_2("authentication")
    val authentication: Authentication = Authentication()

    class Authentication {
        // The setter is private, so nothing outside this class can change the flag.
        @c_2("enabled")
        var isEnabled: Boolean = false
            private set

        @c_2("totp")
        val totp: TOTP = TOTP()

        @c_2("stepUpAuthentication")
        val stepUpAuth: StepUpAuth = StepUpAuth()


        // Transfer and srt each carry their own path, and both start empty.
        class StepUpAuth {
            @c_2("transfer")
            val stepUpAuthTransfer: StepUpAuthTransfer = StepUpAuthTransfer()

            class StepUpAuthTransfer {
                @c_2("path")
                val stepUpAuthPath: String = ""
            }

            @c_2("srt")
            val stepUpAuthSRT: StepUpAuthSRT = StepUpAuthSRT()

            class StepUpAuthSRT {
                @c_2("path")
                val stepUpAuthPath: String = ""
            }
        }

        class TOTP {
            @c_2("enabled")
            var isEnabled: Boolean = false
                private set

            @c_2("prompt")
            val prompt: TOTPPrompt = TOTPPrompt()

            /**
             * The prompt has its own flag, separate from TOTP's flag. Callers checking whether to
             * prompt should check both.
             */
            class TOTPPrompt {
                @c_2("enabled")
                var isEnabled: Boolean = false
                    private set

                @c_2("path")
                val totpPromptPath: String = ""

                @c_2("appUrl")
                val appUrl: TOTPAppUrl = TOTPAppUrl()

                class TOTPAppUrl {
                    @c_2("googleAuthenticator")
                    val googleAuthenticator: String = ""

                    @c_2("microsoftAuthenticator")
                    val microsoftAuthenticator: String = ""
                }
            }
        }
    }
}
