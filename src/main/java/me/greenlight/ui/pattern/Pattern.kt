/*
 * Declares an object tree with no members, where every nested object is a distinct type that
 * pattern functions can extend. A call therefore spells out family, variant and size, such as
 * Pattern.Headline.Icon.Md. The sizes offered differ from branch to branch.
 */
package me.greenlight.ui.pattern

/**
 * Namespace for the UI patterns: compositions of elements. The objects have no members; the
 * patterns are extension functions on them, e.g. Pattern.Content.Base.Tldr.Md.
 */
object Pattern {
    object Content {
        object Base {
            object Tldr
            object Description
            object Detail
        }

        /**
         * Icon content comes in one size (Sm) for Description and Detail, unlike Avatar and
         * Illustrated below, which have Sm, Md and Lg.
         */
        object Icon {
            object Tldr
            object Description {
                object Sm
            }
            object Detail {
                object Sm
            }
        }

        object Avatar {
            object Tldr
            object Description {
                object Sm
                object Md
                object Lg
            }
            object Detail {
                object Sm
                object Md
                object Lg
            }
        }

        object Illustrated {
            object Tldr
            object Description {
                object Sm
                object Md
                object Lg
            }
            object Detail {
                object Sm
                object Md
                object Lg
            }
        }
    }

    /**
     * Headline sizes hang directly off each variant, with no Tldr, Description or Detail level in
     * between.
     */
    object Headline {
        object Base
        object Icon {
            object Sm
            object Md
            object Lg
        }
        object Avatar {
            object Sm
            object Md
            object Lg
        }
        object Illustrated {
            object Sm
            object Md
            object Lg
        }
    }

    /**
     * Emphasis has no Icon branch, and its Avatar stops at Md.
     */
    object Emphasis {
        object Base
        object Avatar {
            object Sm
            object Md
        }
        object Illustrated {
            object Sm
            object Md
            object Lg
        }
    }

    /**
     * Graphics has no nested variants or sizes.
     */
    object Graphics
}
