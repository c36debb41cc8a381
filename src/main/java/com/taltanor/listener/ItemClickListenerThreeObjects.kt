/*
 * Click callback passing three untyped, nullable objects that the implementer must cast.
 */
package com.taltanor.listener

interface ItemClickListenerThreeObjects {

    fun onItemClick(item: Any?, item2: Any?, item3: Any?)
}
