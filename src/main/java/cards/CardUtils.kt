package cards

import com.google.android.material.card.MaterialCardView

/** Shapes of the home's cards. */
object CardUtils {

    /** Sets the card's four corner radii, in pixels. */
    @JvmStatic
    fun setCornerRadii(card: MaterialCardView, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        card.shapeAppearanceModel = card.shapeAppearanceModel.toBuilder()
            .setTopLeftCornerSize(topLeft)
            .setTopRightCornerSize(topRight)
            .setBottomRightCornerSize(bottomRight)
            .setBottomLeftCornerSize(bottomLeft)
            .build()
    }
}
