// Stand-ins for com.paypal.checkout.createorder.CreateOrder, CreateOrderActions, CurrencyCode,
// OrderIntent and UserAction (PayPal Checkout SDK): the app's order-building callback and the
// values it uses.
package com.paypal.checkout.createorder

import com.paypal.checkout.order.Order

fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)
}

class CreateOrderActions(private val onCreated: (Order) -> Unit) {
    fun create(order: Order) = onCreated(order)
}

/**
 * Only AUD here; the SDK's CurrencyCode lists many more currencies.
 */
enum class CurrencyCode { AUD }

enum class OrderIntent { CAPTURE }

enum class UserAction { PAY_NOW }
