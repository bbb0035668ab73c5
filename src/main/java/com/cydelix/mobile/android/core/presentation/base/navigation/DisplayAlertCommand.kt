package com.cydelix.mobile.android.core.presentation.base.navigation

/**
 * Shows an alert dialog with a title, a message and two buttons; the callbacks set before
 * [execute] run when their button is clicked.
 */
interface DisplayAlertCommand {

    /**
     * Null means the negative button has no callback. Each setter returns a command, so calls
     * chain ahead of execute.
     */
    fun setNegativeButtonCallback(callback: (() -> Unit)?): DisplayAlertCommand

    fun setPositiveButtonCallback(callback: (() -> Unit)?): DisplayAlertCommand

    fun execute(args: Args)

    data class Args(
        val title: String,
        val message: String,
        val positiveButtonLabel: String,
        val negativeButtonLabel: String
    )
}
