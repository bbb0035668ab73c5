package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapter

/**
 * Spinner of languages, each shown with its flag and name. Its adapter comes from
 * [com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapterFactory].
 */
class LanguagePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.spinnerStyle) : Spinner(context, attrs, defStyleAttr) {

    /**
     * The [LanguageAdapter] set on this picker, or null while there is none.
     */
    override fun getAdapter(): LanguageAdapter? = super.getAdapter() as? LanguageAdapter
}
