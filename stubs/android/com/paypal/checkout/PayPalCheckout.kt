// Stand-in for com.paypal.checkout.PayPalCheckout (PayPal Checkout SDK; its com/paypal/checkout
// classes are taken out of the AAR so this one is used). No PayPal sheet and no network: start
// has the app create its order, then the buyer cancels (onCancel) unless a test set
// PayPalCheckout.nextCheckoutApproved = true first, in which case onApprove gets an Approval whose
// capture yields a generated capture id. The flag is cleared by the checkout that reads it.
// Every callback runs later on the main thread; without setConfig, start answers onError.
package com.paypal.checkout

import android.os.Handler
import android.os.Looper
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import com.paypal.checkout.order.OrderActions

object PayPalCheckout {
    @JvmField
    var nextCheckoutApproved = false
    private var config: CheckoutConfig? = null

    fun setConfig(checkoutConfig: CheckoutConfig) {
        // Only whether a config was set is checked; its client id and environment are never read,
        // while the PayPal SDK uses them to reach PayPal.
        config = checkoutConfig
    }

    fun start(createOrder: CreateOrder, onApprove: OnApprove, onCancel: OnCancel, onError: OnError) {
        val main = Handler(Looper.getMainLooper())
        main.post {
            if (config == null) {
                onError.onError(ErrorInfo("PayPalCheckout.setConfig was not called"))
                return@post
            }
            createOrder.create(CreateOrderActions { order ->
                val approved = nextCheckoutApproved
                nextCheckoutApproved = false
                main.post {
                    if (approved) onApprove.onApprove(Approval(OrderActions(order))) else onCancel.onCancel()
                }
            })
        }
    }
}
