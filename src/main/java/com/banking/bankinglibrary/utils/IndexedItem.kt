package com.banking.bankinglibrary.utils

/** An item with its position in a list of [count] items; [index] is -1 when it is not in it. */
data class IndexedItem<T>(
    val item: T?,
    val index: Int,
    val count: Int,
)
