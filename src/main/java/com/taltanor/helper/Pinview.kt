/*
 * Numeric one-time-code field: a length filter caps input at PIN_LENGTH (6) digits, a text watcher
 * reports each edit to the listener, and value reads the current text back.
 */
package com.taltanor.helper

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * One-time code entry: a single numeric field that takes at most PIN_LENGTH digits. The listener
 * hears every change of the entered digits.
 */
class Pinview(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    private var pinViewEventListener: ((Pinview, Boolean) -> Unit)? = null

    /**
     * An empty string rather than null when the field has no text.
     */
    val value: String
        get() = text?.toString() ?: ""

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Caps both typed and pasted text, so pasting 12345678 keeps 123456.
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
        // Added after the superclass constructor has run, so text applied from XML attributes is
        // not reported.
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also fires for setText calls, where isFocused is usually false, and does nothing
                // until a listener is set.
                pinViewEventListener?.invoke(this@Pinview, isFocused)
            }
        })
    }

    /**
     * The listener gets this view and whether the change came while the field had focus (typed).
     */
    fun setPinViewEventListener(listener: (Pinview, Boolean) -> Unit) {
        pinViewEventListener = listener
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}
