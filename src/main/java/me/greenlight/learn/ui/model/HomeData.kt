/*
 * Sealed home payload whose only variant is subject items with an error flag.
 */
package me.greenlight.learn.ui.model

sealed class HomeData(open val list: List<*>) {

    data class SubjectList(override val list: List<SubjectItem>, val error: Boolean = false) :
        HomeData(list)
}
