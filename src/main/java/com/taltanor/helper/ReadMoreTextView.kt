/*
 * Tap-to-expand text: one click listener flips expanded and swaps maxLines between COLLAPSED_LINES
 * and unlimited, while end ellipsizing marks the cut text.
 */
package com.taltanor.helper

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows the first COLLAPSED_LINES lines of long text, ending in an ellipsis, and
 * toggles to the full text and back on each tap.
 */
class ReadMoreTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var expanded = false

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            expanded = !expanded
            // Int.MAX_VALUE lifts the line limit; expanded is not saved, so a recreated view
            // starts collapsed.
            maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
