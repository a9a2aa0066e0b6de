/*
 * Pairs a contact name with deduplicated phone and email sets, each instance getting fresh empty
 * defaults.
 */
package me.greenlight.common.utils

import java.util.HashSet

data class ContactInfo(
    val name: String,
    val phones: HashSet<String> = hashSetOf(),
    val emails: HashSet<String> = hashSetOf()
)
