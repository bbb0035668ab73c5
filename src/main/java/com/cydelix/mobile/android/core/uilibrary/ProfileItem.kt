package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer

/**
 * ProfileItem is the composite of image and text occurring in the profile section of the app.
 */
class ProfileItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) :
    ConstraintLayout(context, attrs, defStyle),
    LayoutContainer {

    override val containerView: ProfileItem
        get() = this

    /**
     * Changing the resource ID of the title to be displayed.
     */
    var titleResource: Int = 0
        set(value) {
            findViewById<TextView>(R.id.profile_item_title).setText(value)
            field = value
        }

    /**
     * Changing the resource ID of the icon to be displayed.
     */
    var iconResource: Int = 0
        set(value) {
            findViewById<ImageView>(R.id.profile_item_icon)?.setImageResource(value)
            field = value
        }

    /**
     * Changing the visibility mode of the divider of items.
     */
    var dividerVisibility: Int = View.VISIBLE
        set(value) {
            findViewById<View>(R.id.profile_item_divider)?.visibility = value
            field = value
        }

    init {
        View.inflate(context, R.layout.profile_item, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findViewById<View>(R.id.profile_item_selected_indicator)?.visibility =
            if (selected) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.profile_item_icon)?.isSelected = selected
    }
}
