/*
 * Shows two flag images from an inflated layout, one for the display language and one for the
 * learning language. Each is set from an XML attribute at construction, or later through its own
 * setter.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

class LanguageConflictFlagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order. This inflation must
     * stay above the two findViewById properties, or their lookups would find no views.
     */
    init {
        View.inflate(context, R.layout.language_conflict_flags_view, this)
    }

    private val displayLanguageImageView: ImageView = findViewById(R.id.language_conflict_flags_view_display_language)
    private val learningLanguageImageView: ImageView = findViewById(R.id.language_conflict_flags_view_learning_language)

    init {
        if (attrs != null) {
            // A missing flag attribute yields resource id 0, which is passed unchanged to
            // setImageResource.
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.LanguageConflictFlagsView, defStyleAttr, 0)
            try {
                displayLanguageImageView.setImageResource(styledAttrs.getResourceId(R.styleable.LanguageConflictFlagsView_display_language_flag, 0))
                learningLanguageImageView.setImageResource(styledAttrs.getResourceId(R.styleable.LanguageConflictFlagsView_learning_language_flag, 0))
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    fun setDisplayLanguageResource(@DrawableRes drawableRes: Int) {
        displayLanguageImageView.setImageResource(drawableRes)
    }

    fun setLearningLanguageResource(@DrawableRes drawableRes: Int) {
        learningLanguageImageView.setImageResource(drawableRes)
    }
}
