// Stand-ins for com.paypal.checkout.error.OnError and ErrorInfo (PayPal Checkout SDK): the
// checkout could not run.
package com.paypal.checkout.error

fun interface OnError {
    fun onError(errorInfo: ErrorInfo)
}

/**
 * Holds only a reason; the SDK's ErrorInfo also holds the underlying error and an error code.
 */
data class ErrorInfo(val reason: String)
