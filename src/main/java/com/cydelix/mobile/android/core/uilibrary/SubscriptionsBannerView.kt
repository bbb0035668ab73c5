/*
 * Banner view that inflates its own layout into itself, paints a fixed background, and reads an
 * optional button label from XML attributes. It implements LayoutContainer and returns itself as
 * the container, so the synthetic subscriptions_banner_* accessors find views inside this inflated
 * layout.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.subscriptions_banner.*

class SubscriptionsBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) :
    ConstraintLayout(context, attrs, defStyle), LayoutContainer {

    override val containerView: SubscriptionsBannerView
        get() = this

    var bannerText: CharSequence? = null
        set(value) {
            field = value
            // The safe call skips the update if the text view is not found, but the stored value
            // is still kept.
            subscriptions_banner_text?.text = value
        }

    init {
        // This inflation must happen before any synthetic accessor is used, or those lookups find
        // nothing.
        View.inflate(context, R.layout.subscriptions_banner, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.pastel_lemon))

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionsBannerView, defStyle, 0)
            try {
                val buttonTextId = styledAttributes.getResourceId(R.styleable.SubscriptionsBannerView_buttonText, 0)
                // An absent or unset buttonText attribute yields 0, which blanks the button label
                // rather than keeping the layout's text.
                if (buttonTextId == 0)
                    subscriptions_banner_button?.text = ""
                else
                    subscriptions_banner_button?.setText(buttonTextId)

            } finally {
                // Recycling in finally returns the TypedArray even if setting the text throws.
                styledAttributes.recycle()
            }
        }
    }
}
