/*
 * Shows a language as a flat, transparent card with a header, a language name and a flag, all from
 * an inflated layout. The child views are looked up once and kept in fields. XML attributes may
 * set their first content, and the public setters replace it later. A string resource id of 0
 * shows as empty text.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class CurrentLanguageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : CardView(context, attrs, defStyleAttr) {
    private val languageName: TextView
    private val header: TextView
    private val flag: ImageView

    init {
        // The child views below exist only after this inflation, so the lookups must follow it.
        View.inflate(context, R.layout.current_language_view, this)

        // A transparent background, zero elevation and zero radius keep the card from drawing any
        // card styling of its own.
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        cardElevation = 0f
        radius = 0f

        languageName = findViewById(R.id.current_language_language_name)
        header = findViewById(R.id.current_language_header_text)
        flag = findViewById(R.id.current_language_flag)

        if (attrs != null) {
            // Missing attributes read as resource id 0. Calling recycle in finally returns the
            // TypedArray even if a lookup throws.
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CurrentLanguageView, defStyleAttr, 0)
            try {
                flag.setImageResource(styledAttrs.getResourceId(R.styleable.CurrentLanguageView_current_language_flag, 0))

                val languageNameRId = styledAttrs.getResourceId(R.styleable.CurrentLanguageView_current_language_name, 0)
                // Id 0 means the attribute was absent, so it becomes empty text, because setText
                // with id 0 cannot resolve a resource.
                if (languageNameRId == 0)
                    languageName.text = ""
                else
                    languageName.setText(languageNameRId)

                val headerTextRId = styledAttrs.getResourceId(R.styleable.CurrentLanguageView_current_language_header_text, 0)
                if (headerTextRId == 0)
                    header.text = ""
                else
                    header.setText(headerTextRId)
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    /**
     * This follows the same 0-to-empty rule as the XML path, so a caller can clear the name by
     * passing 0.
     */
    fun setLanguageName(@StringRes stringRes: Int) {
        if (stringRes == 0) languageName.text = "" else languageName.setText(stringRes)
    }
    fun setLanguageName(name: String) {
        languageName.text = name
    }
    fun setHeaderText(@StringRes stringRes: Int) {
        if (stringRes == 0) header.text = "" else header.setText(stringRes)
    }
    fun setHeaderText(name: String) {
        header.text = name
    }
    fun setFlagResource(@DrawableRes flagResource: Int) {
        flag.setImageResource(flagResource)
    }
}
