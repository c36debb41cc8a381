/*
 * Click callback passing one untyped, nullable object that the implementer must cast.
 */
package com.taltanor.listener

interface ItemClickWithObjectListener {

    fun onItemClick(item: Any?)
}
