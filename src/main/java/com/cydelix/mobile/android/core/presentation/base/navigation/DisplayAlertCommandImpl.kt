/*
 * Shows an alert dialog through the Navigator, using positive and negative callbacks kept in
 * mutable fields. The setters replace these fields and return this, so calls chain. The callbacks
 * stay in place across execute calls until they are replaced. Passing null installs a no-op
 * object. Each execute builds a fresh AlertDialogFragment from a Bundle of the args and the
 * callbacks current at that moment.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation

import android.os.Bundle
import com.cydelix.mobile.android.core.presentation.base.AlertDialogFragment

class DisplayAlertCommandImpl(private val pathManager: Navigator) : DisplayAlertCommand {
    private var positiveButtonCallback: () -> Unit = DefaultPositiveCallback
    private var negativeButtonCallback: () -> Unit = DefaultNegativeCallback

    override fun setNegativeButtonCallback(callback: (() -> Unit)?): DisplayAlertCommandImpl {
        negativeButtonCallback = callback ?: NullNegativeCallback
        return this
    }

    override fun setPositiveButtonCallback(callback: (() -> Unit)?): DisplayAlertCommandImpl {
        positiveButtonCallback = callback ?: NullPositiveCallback

        return this
    }

    /**
     * The fragment receives the callback values held at this call, so setting a callback
     * afterwards does not change a dialog that is already shown.
     */
    override fun execute(args: DisplayAlertCommand.Args) {
        val bundle = Bundle()
        bundle.putString("title", args.title)
        bundle.putString("message", args.message)
        bundle.putString("positive.button.label", args.positiveButtonLabel)
        bundle.putString("negative.button.label", args.negativeButtonLabel)

        pathManager.showDialog(AlertDialogFragment.newInstance(bundle).setNegativeButtonCallback(negativeButtonCallback).setPositiveButtonCallback(positiveButtonCallback))
    }

    /**
     * The default no-ops apply before any setter runs. They are separate objects from the Null*
     * ones installed when a setter gets null, though all four do nothing.
     */
    private object DefaultNegativeCallback : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    private object DefaultPositiveCallback : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    private object NullPositiveCallback : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    private object NullNegativeCallback : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }
}
