// Stand-ins for com.paypal.checkout.config.CheckoutConfig, Environment and SettingsConfig (PayPal
// Checkout SDK): the settings handed to PayPalCheckout.setConfig.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction

class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val currencyCode: CurrencyCode,
    val userAction: UserAction,
    val settingsConfig: SettingsConfig,
    val returnUrl: String
)

/**
 * Only LIVE here; the SDK's Environment also has SANDBOX.
 */
enum class Environment { LIVE }

class SettingsConfig(val loggingEnabled: Boolean)
