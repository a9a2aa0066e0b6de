package com.banking.core.net

/**
 * The backend the app talks to. The address of each comes from the app's settings (the
 * `base_url` string), not from code; HTTPSIM answers the calls from the bundled simulator
 * instead of a server.
 */
enum class Environment {
    PROD,
    STAGE,
    QAL1,
    QAL2,
    HTTPSIM
}
