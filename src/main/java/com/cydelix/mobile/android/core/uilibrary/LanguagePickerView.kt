package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapter

/**
 * Spinner of languages, each shown with its flag and name. Its adapter comes from
 * [com.cydelix.mobile.android.core.uilibrary.language.LanguageAdapterFactory].
 *
 * One choice is one report: its listener hears of a row once, when a selection of another row
 * than the one shown is asked for (by the learner's choice or the caller). Setting the row that is
 * already shown asks for nothing, and the first row, which the spinner shows by itself when its
 * items are set, or a repeated report of the same choice, is not passed on.
 */
class LanguagePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.spinnerStyle) : Spinner(context, attrs, defStyleAttr) {

    /** The row asked for by [setSelection] and not yet reported. */
    private var askedFor = INVALID_POSITION

    /**
     * The [LanguageAdapter] set on this picker, or null while there is none.
     */
    override fun getAdapter(): LanguageAdapter? = super.getAdapter() as? LanguageAdapter

    /**
     * Only a change to a row that exists is recorded as asked for. A position past the last row is
     * dropped, so askedFor never waits for a row the spinner cannot report.
     */
    override fun setSelection(position: Int) {
        // the row shown: the selected one, or the first, which the spinner shows once it has items
        val shown = if (selectedItemPosition == INVALID_POSITION && count > 0) 0 else selectedItemPosition
        // The spinner reports only a change of row. Recording the row already shown would leave
        // askedFor waiting for a report that never comes.
        if (position != shown && position < count) {
            // This is set before the super call, so the report it triggers, whenever it comes,
            // finds it set.
            askedFor = position
            super.setSelection(position)
        }
    }

    /**
     * A null listener drops the wrapper too, so no reports are made at all.
     */
    override fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        super.setOnItemSelectedListener(if (listener == null) null else object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Reports of any other row are dropped, including the first row the spinner shows
                // by itself. Clearing askedFor also drops a second report of the same row.
                if (position == askedFor) {
                    askedFor = INVALID_POSITION
                    listener.onItemSelected(parent, view, position, id)
                }
            }

            // This is passed on without filtering.
            override fun onNothingSelected(parent: AdapterView<*>?) = listener.onNothingSelected(parent)
        })
    }
}
