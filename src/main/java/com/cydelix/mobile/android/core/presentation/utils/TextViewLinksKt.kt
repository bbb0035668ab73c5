/*
 * Makes annotated ranges of a TextView's text clickable. Annotation spans with key "name" and the
 * requested value are each covered by a ClickableSpan that calls the callback. The view then gets
 * LinkMovementMethod so taps reach those spans. The terms and privacy helpers only supply the
 * value to match.
 */
@file:JvmName("TextViewLinksKt")

package com.cydelix.mobile.android.core.presentation.utils

import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cydelix.mobile.android.da.R

fun TextView.setOnTosClickedListener(onTosClicked: () -> Unit) {
    setOnSpanClicked("terms", onTosClicked)
}

fun TextView.setOnPrivacyPolicyClickedListener(onPrivacyPolicyClicked: () -> Unit) {
    setOnSpanClicked("privacy", onPrivacyPolicyClicked)
}

private fun TextView.setOnSpanClicked(annotationValue: String, onSpanClicked: () -> Unit) {
    // Copying into a SpannableString keeps existing spans such as Annotation. If nothing matches,
    // the text is set back without links.
    val text = SpannableString(text)

    text.getSpans(0, text.length, Annotation::class.java).also {
        val tappableSpan = SpannableString(text)
        it.forEach { annotation ->
            if ((annotation.key == "name") && (annotation.value == annotationValue)) {
                tappableSpan.setSpan(
                    object : ClickableSpan() {

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = context.resources.getColor(R.color.space_grey)
                        }

                        override fun onClick(view: View) = onSpanClicked.invoke()
                    },
                    text.getSpanStart(annotation),
                    text.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }

        setText(SpannedString(tappableSpan))
    }

    // Without this movement method, ClickableSpan.onClick is never triggered by taps.
    movementMethod = LinkMovementMethod.getInstance()
}
