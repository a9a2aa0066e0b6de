/*
 * Wraps a GraphQL Subject with a mutable selected flag that starts unset.
 */
package me.greenlight.learn.ui.model

import me.greenlight.learn.data.graphql.fragment.Subject

data class SubjectItem(val subject: Subject, var selected: Boolean = false)
