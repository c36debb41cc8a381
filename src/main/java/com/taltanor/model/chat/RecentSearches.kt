/*
 * Pairs a search string with its time, both held as non-null strings.
 */
package com.taltanor.model.chat

data class RecentSearches(
    val search: String,
    val time: String
)
