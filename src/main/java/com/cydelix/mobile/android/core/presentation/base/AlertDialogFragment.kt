/*
 * Shows a two-button alert dialog whose title, message, button labels and cancelability come from
 * the bundle given to newInstance, with missing strings shown as empty text. Click callbacks are
 * attached afterwards through the chainable setters and live only in this instance's fields, not
 * in the bundle.
 */
package com.cydelix.mobile.android.core.presentation.base

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

class AlertDialogFragment : DialogFragment() {
    /**
     * Defaults to a no-op, so a click before any callback is set does nothing.
     */
    private var positiveButtonCallback: () -> Unit = {}
    private var negativeButtonCallback: () -> Unit = {}

    /**
     * activity!! throws if the fragment is not attached when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(activity!!)
            .apply {
                setTitle(arguments?.getString("title") ?: "")
                setMessage(arguments?.getString("message") ?: "")
                // The handler reads the field at click time, so a callback set after the dialog is
                // built still runs.
                setPositiveButton(arguments?.getString("positive.button.label") ?: "") { _, _ ->
                    positiveButtonCallback()
                }
                setNegativeButton(arguments?.getString("negative.button.label") ?: "") { _, _ ->
                    negativeButtonCallback()
                }
            }
            .create()

    fun setPositiveButtonCallback(callback: (() -> Unit)?): AlertDialogFragment {
        // A null callback resets the field to a no-op instead of storing null.
        positiveButtonCallback = callback ?: {}
        return this
    }

    fun setNegativeButtonCallback(callback: (() -> Unit)?): AlertDialogFragment {
        negativeButtonCallback = callback ?: {}
        return this
    }

    companion object {
        fun newInstance(args: Bundle?): AlertDialogFragment {
            return AlertDialogFragment()
                .apply {
                    arguments = args
                    // A null bundle or absent key leaves the dialog non-cancellable.
                    isCancelable = args?.getBoolean("cancellable") ?: false
                }
        }
    }
}
