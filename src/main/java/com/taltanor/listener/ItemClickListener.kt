/*
 * Click callback with no arguments, for when only the event matters.
 */
package com.taltanor.listener

interface ItemClickListener {

    fun onItemClick()
}
