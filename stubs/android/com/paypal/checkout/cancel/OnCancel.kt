// Stand-in for com.paypal.checkout.cancel.OnCancel (PayPal Checkout SDK): the buyer left the
// checkout without paying.
package com.paypal.checkout.cancel

fun interface OnCancel {
    fun onCancel()
}
