/*
 * Renders one selectable row with a flag image and a language name, inflated from a layout and
 * given a clickable-item background. XML attributes may set the first flag and name. The setters
 * change them later, with overloads for string resources and plain strings.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class LanguageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val languageFlag: ImageView
    private val languageName: TextView

    init {
        View.inflate(context, R.layout.language_item, this)

        languageFlag = findViewById(R.id.language_item_flag)
        languageName = findViewById(R.id.language_item_language_name)
        // The background is set on this root view, so the whole row, not only its children, shows
        // the clickable background.
        setBackgroundResource(R.drawable.clickable_item_background)

        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.LanguageItemView, defStyleAttr, 0)
            try {
                languageFlag.setImageResource(styledAttrs.getResourceId(R.styleable.LanguageItemView_language_flag, 0))

                val languageNameRId = styledAttrs.getResourceId(R.styleable.LanguageItemView_language_name, 0)
                // An absent name attribute gives id 0, which shows as empty text instead of being
                // resolved as a string resource.
                if (languageNameRId == 0)
                    languageName.text = ""
                else
                    languageName.setText(languageNameRId)
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    fun setLanguageFlag(@DrawableRes drawableRes: Int) {
        languageFlag.setImageResource(drawableRes)
    }

    fun setLanguageName(@StringRes stringRes: Int) {
        languageName.setText(stringRes)
    }

    fun setLanguageName(name: String) {
        languageName.text = name
    }
}
