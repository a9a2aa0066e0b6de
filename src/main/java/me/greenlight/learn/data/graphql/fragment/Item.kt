/*
 * Holds one value and text pair, both always present.
 */
package me.greenlight.learn.data.graphql.fragment

data class Item(
    val value: String,
    val text: String,
)
