/*
 * Tip box that inflates a layout holding one text view. Its text comes from android:text in XML or
 * later from a string resource. The text view is looked up once, right after inflation, and kept
 * in tip.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class TipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) :
    ConstraintLayout(context, attrs, defStyle) {

    private val tip: TextView

    init {
        View.inflate(context, R.layout.tips_view, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        tip = findViewById(R.id.tips_view_text)

        if (attrs != null) {
            // Only android.R.attr.text is requested, so index 0 of the TypedArray is that
            // attribute.
            val styledAttributes = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            // The text is read inside try so that recycle runs before the assignment. An absent
            // attribute gives null, which clears the tip.
            val text = try {
                styledAttributes.getText(0)
            } finally {
                styledAttributes.recycle()
            }
            tip.text = text
        }
    }

    fun setText(@StringRes stringRes: Int) {
        // getText keeps any styling spans defined in the resource string.
        tip.text = resources.getText(stringRes)
    }
}
