package com.banking.bankinglibrary.adapters

/** The row types of the FAQ list, by view type value: section headers and questions. */
enum class FAQViewType(val value: Int) {
    HEADER(0),
    FAQ(1)
}
