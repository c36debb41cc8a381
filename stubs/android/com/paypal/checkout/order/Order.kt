// Stand-ins for com.paypal.checkout.order.Order, PurchaseUnit, Amount, AppContext, OrderActions
// and CaptureOrderResult (PayPal Checkout SDK). OrderActions gives the approved order a generated
// id; capture answers, later on the main thread, a result with a generated capture id whose text
// form is "CaptureOrderResult(id=<capture id>, orderId=<order id>, amount=...)".
package com.paypal.checkout.order

import android.os.Handler
import android.os.Looper
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.OrderIntent
import com.paypal.checkout.createorder.UserAction
import java.util.UUID

data class Order(val intent: OrderIntent, val appContext: AppContext, val purchaseUnitList: List<PurchaseUnit>)

data class PurchaseUnit(val amount: Amount)

data class Amount(val currencyCode: CurrencyCode, val value: String)

data class AppContext(val userAction: UserAction)

class OrderActions(val order: Order) {
    val orderId = newId()

    fun capture(onComplete: (CaptureOrderResult) -> Unit) {
        // The result is made locally with no network call, so capture never fails here; the SDK's
        // capture asks PayPal's servers.
        val result = CaptureOrderResult(newId(), orderId, order.purchaseUnitList.map { it.amount })
        Handler(Looper.getMainLooper()).post { onComplete(result) }
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "").take(17).uppercase()
}

data class CaptureOrderResult(val id: String, val orderId: String, val amount: List<Amount>)
