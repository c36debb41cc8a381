/*
 * Shared constants: one customer label and three integer codes, zero to two.
 */
package com.taltanor.util

class Types {
    companion object {
        const val CUSTOMER = "Customer"
        const val BOOKING = 0
        const val MESSAGE = 1
        const val ACTIVITY = 2
    }
}
