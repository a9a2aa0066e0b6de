package me.greenlight.ui.element

// Empty action used by the card previews.
internal object CardsPreviewLambda : () -> Unit {
	/**
	 * Being an object, one shared instance serves every preview, and calling it does nothing.
	 */
	override fun invoke() {
	}
}
