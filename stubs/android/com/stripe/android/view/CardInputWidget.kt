// Stand-in for com.stripe.android.view.CardInputWidget (Stripe Android SDK, not served): a row of
// three fields built in code, card number (hint "Card number"), expiry (hint "MM/YY") and CVC
// (hint "CVC"), in that child order. cardParams is null until all three hold a valid card.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import java.util.Calendar

class CardInputWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val numberField = field("Card number", 2f)
    private val expiryField = field("MM/YY", 1f)
    private val cvcField = field("CVC", 1f)

    // Valid means: 12 to 19 digits (spaces allowed) passing the Luhn check, an expiry month not
    // yet past, and a 3 or 4 digit CVC.
    val cardParams: CardParams?
        get() {
            val number = numberField.text.toString().replace(" ", "")
            val expiry = Regex("(\\d{2})/(\\d{2})").matchEntire(expiryField.text.toString().trim())
            val cvc = cvcField.text.toString().trim()
            // Lengths do not follow the card brand: any 12 to 19 digits with any 3 or 4 digit CVC
            // pass, while the SDK checks both against the brand it detects from the number.
            if (!number.matches(Regex("\\d{12,19}")) || !luhn(number) || expiry == null ||
                !cvc.matches(Regex("\\d{3,4}"))
            ) return null
            val month = expiry.groupValues[1].toInt()
            val year = 2000 + expiry.groupValues[2].toInt()
            val now = Calendar.getInstance()
            val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
            if (month !in 1..12 || year * 12 + month < current) return null
            return CardParams(number, month, year, cvc)
        }

    init {
        orientation = HORIZONTAL
    }

    private fun field(hint: String, weight: Float): EditText {
        val edit = EditText(context)
        edit.hint = hint
        edit.inputType = if (hint == "MM/YY") InputType.TYPE_CLASS_DATETIME else InputType.TYPE_CLASS_NUMBER
        addView(edit, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
        return edit
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
        val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
        if (d > 9) d - 9 else d
    }.sum() % 10 == 0
}
