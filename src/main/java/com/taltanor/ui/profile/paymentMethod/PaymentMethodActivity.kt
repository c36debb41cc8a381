/*
 * A plain AppCompatActivity, not BaseActivity, so it has no offline alert or shared loading dialog
 * and only sets the layout.
 */
package com.taltanor.ui.profile.paymentMethod

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltanor.R

/**
 * Hosts the payment method graph (layout activity_payment_method, whose NavHostFragment starts at
 * MethodsFragment).
 */
class PaymentMethodActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
    }
}
