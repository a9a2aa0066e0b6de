/*
 * Models a tree of authentication settings read from JSON: a top-level enabled flag, TOTP settings
 * with an optional prompt and authenticator app URLs, and step-up authentication paths for
 * transfers and for srt. Each node is created up front, so an object built without JSON input
 * starts with false flags and empty strings at every level.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.google.gson.annotations.SerializedName

class APXConfiguration : FeatureConfiguration {

    @SerializedName("authentication")
    val authentication: Authentication = Authentication()

    class Authentication {
        @SerializedName("enabled")
        var isEnabled: Boolean = false
            private set

        @SerializedName("totp")
        val totp: TOTP = TOTP()

        // The JSON key stepUpAuthentication is exposed here under the shorter name stepUpAuth.
        @SerializedName("stepUpAuthentication")
        val stepUpAuth: StepUpAuth = StepUpAuth()


        class StepUpAuth {
            @SerializedName("transfer")
            val stepUpAuthTransfer: StepUpAuthTransfer = StepUpAuthTransfer()

            class StepUpAuthTransfer {
                // The transfer and srt objects both use the JSON key path, each in its own class.
                @SerializedName("path")
                val stepUpAuthPath: String = ""
            }

            @SerializedName("srt")
            val stepUpAuthSRT: StepUpAuthSRT = StepUpAuthSRT()

            class StepUpAuthSRT {
                @SerializedName("path")
                val stepUpAuthPath: String = ""
            }
        }

        class TOTP {
            @SerializedName("enabled")
            var isEnabled: Boolean = false
                private set

            @SerializedName("prompt")
            val prompt: TOTPPrompt = TOTPPrompt()

            class TOTPPrompt {
                @SerializedName("enabled")
                var isEnabled: Boolean = false
                    private set

                @SerializedName("path")
                val totpPromptPath: String = ""

                @SerializedName("appUrl")
                val appUrl: TOTPAppUrl = TOTPAppUrl()

                class TOTPAppUrl {
                    @SerializedName("googleAuthenticator")
                    val googleAuthenticator: String = ""

                    @SerializedName("microsoftAuthenticator")
                    val microsoftAuthenticator: String = ""
                }
            }
        }
    }
}
