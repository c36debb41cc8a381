/*
 * Custom card row that inflates its layout as soon as it is built and keeps a payment source's
 * details as public mutable properties set through the constructor. Only showFavoriteViewState and
 * optionalText change the views, through the init block. The getters return label, card type and
 * background reference unchanged.
 */
package com.paypal.pyplcheckout.home.view.customviews

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.paypal.pyplcheckout.R
import com.paypal.pyplcheckout.pojo.Plan

class PaymentSourceCardView (
    context: Context,
    var plan: Plan? = null,
    var planId: String = "",
    var cardType: String = "",
    var type: String = "",
    var label: String = "",
    var lastFourDigits: String = "",
    var backgroundReference: Int = 0,
    var isPreferredFundingOption: Boolean = false,
    var isSelectedFundingOption: Boolean = false,
    var optionalText: String? = null,
    var showFavoriteViewState: Boolean = false,
    var fundingOptionId: String = "",
    var cardArtUrl: String = "",
    var termsLink: String? = null,
    var termsText: String? = null,
    var ctaText: String? = null,
    var offerDescription: String? = null,
) : ConstraintLayout(context) {

    /**
     * Runs once, after every constructor property is assigned, so later changes to
     * showFavoriteViewState or optionalText do not update the views.
     */
    init {
        inflate(context, R.layout.payments_source_card_view, this)
        if (showFavoriteViewState) {
            findViewById<PreferredFIToggleView>(R.id.preferred_fi_toggle_view).visibility =
                View.VISIBLE
        }
        // A null, empty or whitespace-only optionalText leaves the caption view at the visibility
        // set in the layout.
        if (!optionalText.isNullOrBlank()) {
            findViewById<TextView>(R.id.payment_source_optional_tv).text = optionalText
            findViewById<TextView>(R.id.payment_source_optional_tv).visibility = View.VISIBLE
        }
    }

    companion object {
        val TAG: String = PaymentSourceCardView::class.java.simpleName
        const val PAYPAL = "PAYPAL"
        const val BANK_ACCOUNT = "BANK_ACCOUNT"
    }

    fun getPaymentCardLabel(): String {
        return label
    }

    fun getCardFormattedType(): String {
        return cardType
    }

    fun getBackgroundImage(): Int {
        return backgroundReference
    }

}
