/*
 * Enumerates the four home item types; reordering them changes what byOrdinal returns.
 */
package me.greenlight.learn.ui.model

import java.util.NoSuchElementException

enum class ParentVisibilityHomeItemType {
    HOME_ITEM_CHILD_SUMMARY, HOME_ITEM_LATEST_CHALLENGES, HOME_ITEM_SUBJECTS, HOME_ITEM_LESSON_CATALOG;

    companion object {
        /**
         * Scans values() for the ordinal: byOrdinal(2) gives HOME_ITEM_SUBJECTS, and anything
         * outside 0 to 3 throws NoSuchElementException.
         */
        fun byOrdinal(ordinal: Int): ParentVisibilityHomeItemType {
            values().forEach {
                if (it.ordinal == ordinal) {
                    return it
                }
            }
            throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }
}
