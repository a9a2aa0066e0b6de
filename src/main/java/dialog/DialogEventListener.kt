package dialog

/** Answers of a rounded-corner dialog: its primary button (with the dialog's request code) or a custom action. */
interface DialogEventListener {
    fun onPrimaryButtonClick(requestCode: Int)

    fun onCustomButtonClick(action: String)
}
