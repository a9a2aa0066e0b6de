/*
 * Turns a span function that takes an illustration into the index-based form a lazy grid's span
 * lambda uses.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IllustrationItemsDefault3(
        private val span: Function2<LazyGridItemSpanScope, Illustration, GridItemSpan>,private val items: Array<Illustration>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * For index 2 this calls span(scope, items[2]); an index outside the array throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span ( scope , items [index])
}
