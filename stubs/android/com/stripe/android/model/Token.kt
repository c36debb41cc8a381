// Stand-ins for com.stripe.android.model.CardParams, PaymentMethod and Token (Stripe Android SDK,
// not served): the card entered in CardInputWidget, and the ids Stripe hands back for it.
package com.stripe.android.model

class CardParams(val number: String, val expMonth: Int, val expYear: Int, val cvc: String)

class PaymentMethod(val id: String?)

/**
 * Holds only an id; the SDK's Token also has a type, creation time and card details.
 */
class Token(val id: String)
