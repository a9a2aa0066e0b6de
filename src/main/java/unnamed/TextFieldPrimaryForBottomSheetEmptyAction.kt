/*
 * Text-change callback that receives the new string and ignores it.
 */
package unnamed

object TextFieldPrimaryForBottomSheetEmptyAction : (String) -> Unit {
    override fun invoke(text: String) {
    }

}
