// Stand-ins for com.stripe.android.Stripe, ApiResultCallback and PaymentConfiguration (Stripe
// Android SDK, not served; the real one calls the network). No card is charged: createCardToken
// answers a decline unless a test set Stripe.nextPaymentSucceeds = true first. The flag is cleared
// by the call that reads it, so it pays for one token only.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.util.UUID

interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

object PaymentConfiguration {
    var publishableKey: String? = null
        private set

    fun init(context: Context, publishableKey: String) {
        this.publishableKey = publishableKey
    }
}

class Stripe(context: Context, publishableKey: String) {

    // Delivers the result later on the main thread, as the real SDK does after its request.
    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        // The card, idempotency key, account id and publishable key are never read and only the
        // flag decides, whereas the SDK sends them to Stripe's API.
        val paid = nextPaymentSucceeds
        nextPaymentSucceeds = false
        Handler(Looper.getMainLooper()).post {
            if (paid) {
                callback.onSuccess(Token("tok_" + UUID.randomUUID().toString().replace("-", "").take(24)))
            } else {
                callback.onError(Exception("Your card was declined."))
            }
        }
    }

    companion object {
        @JvmField
        var nextPaymentSucceeds = false
    }
}
