/*
 * Pairs a title with its ids held as one string, which defaults to empty.
 */
package com.taltanor.model

data class CheckedIds(var title: String,
                      var ids: String = "")
