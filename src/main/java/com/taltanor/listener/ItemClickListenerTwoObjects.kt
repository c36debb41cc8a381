/*
 * Click callback passing two untyped, nullable objects that the implementer must cast.
 */
package com.taltanor.listener

interface ItemClickListenerTwoObjects {

    fun onItemClick(item: Any?, item2: Any?)
}
