package widget

/** What the crypto registration widget asks of its screen. */
interface RegistrationDialogListener {
    /** The user asks to register (again, after it failed). */
    fun retryRegistration()

    fun showGenericDialog(title: String, summary: String, buttonText: String)
}
