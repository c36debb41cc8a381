// Stand-ins for com.paypal.checkout.approve.OnApprove and Approval (PayPal Checkout SDK): the
// buyer approved the order; orderActions captures it.
package com.paypal.checkout.approve

import com.paypal.checkout.order.OrderActions

fun interface OnApprove {
    fun onApprove(approval: Approval)
}

/**
 * No approval data here; the SDK's Approval also carries the payer and order ids.
 */
class Approval(val orderActions: OrderActions)
