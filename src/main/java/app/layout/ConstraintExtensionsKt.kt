package app.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/** Connects the top (3), start (6), end (7) and bottom (4) of [view] to the same sides of [parentView]. */
fun ConstraintSet.constrainToParent(view: View, parentView: View) {
    // Tying all four sides to the parent makes the view stretch or centre within it, depending on
    // its size.
    connect(view.id, 3, parentView.id, 3)
    connect(view.id, 6, parentView.id, 6)
    connect(view.id, 7, parentView.id, 7)
    connect(view.id, 4, parentView.id, 4)
}
