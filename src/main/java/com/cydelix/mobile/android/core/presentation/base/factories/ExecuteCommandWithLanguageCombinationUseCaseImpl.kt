/*
 * Runs a command when a requested language combination matches the stored one, or after the user
 * confirms a change dialog when it doesn't. executeWith fetches the current combination on an io
 * thread and compares it on the main thread. The comparison chooses one of three dialogs.
 * Confirming stores the new combination and then runs the command. Every dialog goes through
 * displayDialog, which sets the positive callback on the injected DisplayAlertCommand right before
 * showing it.
 */
package com.cydelix.mobile.android.core.presentation.base.factories

import android.content.Context
import com.cydelix.mobile.android.core.common.command.VoidCommand
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand
import com.cydelix.mobile.android.da.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ExecuteCommandWithLanguageCombinationUseCaseImpl(
        private val displayAlertCommand: DisplayAlertCommand,
        private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
        private val storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase
) :
        ExecuteCommandWithLanguageCombinationUseCase {

    /**
     * The returned Disposable covers only the fetch subscription: disposing it before the fetch
     * emits means neither the dialog nor the command happens, but a store already started by a
     * confirm is not tied to it.
     */
    override fun executeWith(context: Context, languageCombination: LanguageCombination, command: VoidCommand): Disposable {

        // The Single fails when no combination can be fetched; the subscriber has no
        // error handler, so that failure goes to RxJava's global error handler.
        return getLanguageCombinationUseCase.fetchLanguageCombinations()
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { currentLanguageCombination ->

                    val onConfirm: () -> Unit = {
                        storeLanguageCombinationUseCase.store(languageCombination)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .ignoreElement()
                                .subscribe(Action { command.execute() }, IgnoredErrorConsumer)
                    }

                    // Compared with != (equals), so differing only in the learn language sets bit
                    // 1 below.
                    val hasLearnLanguageChanged = currentLanguageCombination.learnLanguageAlpha3 != languageCombination.learnLanguageAlpha3

                    val hasDisplayLanguageChanged = currentLanguageCombination.locale != languageCombination.locale

                    // Bit 1 means the learn language differs and bit 2 means the locale differs.
                    // For example, the same learn language with a different locale gives 0 or 2 =
                    // 2, which selects the display dialog; both differing gives 1 or 2 = 3.
                    val hasChanged = ((if (hasLearnLanguageChanged) 1 else 0) or (if (hasDisplayLanguageChanged) 2 else 0))

                    when (hasChanged) {
                        // Nothing differs, so the command runs at once and nothing is stored.
                        0 -> command.execute()

                        1 -> showLearnLanguageChangeDialog(context, onConfirm)

                        2 -> showDisplayLanguageChangeDialog(context, onConfirm)

                        3 -> showBothLanguageChangeDialog(context, onConfirm)
                    }
                }
    }

    private fun showDisplayLanguageChangeDialog(context: Context, positiveAction: () -> Unit) {
        val title = context.getString(R.string.deeplink_courses_change_language_combination_dialog_display_title)
        val message = context.getString(R.string.deeplink_courses_change_language_combination_dialog_display_message)

        displayDialog(context, title, message, positiveAction)
    }

    private fun showLearnLanguageChangeDialog(context: Context, positiveAction: () -> Unit) {
        val title = context.getString(R.string.deeplink_courses_change_language_combination_dialog_learn_title)
        val message = context.getString(R.string.deeplink_courses_change_language_combination_dialog_learn_message)

        displayDialog(context, title, message, positiveAction)
    }

    private fun showBothLanguageChangeDialog(context: Context, positiveAction: () -> Unit) {
        val title = context.getString(R.string.deeplink_courses_change_language_combination_dialog_both_title)
        val message = context.getString(R.string.deeplink_courses_change_language_combination_dialog_both_message)

        displayDialog(context, title, message, positiveAction)
    }

    /**
     * Only the positive callback is set here. The cancel button keeps whatever negative callback
     * the command instance already holds. Button labels come from shared confirm and cancel
     * strings, so only the title and message differ between the three dialogs.
     */
    private fun displayDialog(context: Context, title: String, message: String, positiveAction: () -> Unit) {
        displayAlertCommand
                .setPositiveButtonCallback(positiveAction)
                .execute(
                        DisplayAlertCommand.Args(
                                title,
                                message,
                                context.getString(R.string.deeplink_courses_change_language_combination_dialog_confirm_button),
                                context.getString(R.string.deeplink_courses_change_language_combination_dialog_cancel_button)
                        )
                )
    }

    /**
     * Used as the store's onError, so a failed store is swallowed instead of reaching RxJava's
     * global handler. The command is then not executed, and the user gets no feedback.
     */
    private object IgnoredErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Ignore error
        }
    }
}
