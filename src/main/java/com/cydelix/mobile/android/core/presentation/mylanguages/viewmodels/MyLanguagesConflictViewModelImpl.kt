/*
 * Backs a language-conflict screen with a view model: setting chosenLanguage fills the
 * display-language flag and the list of learning languages, and every resume fetches the stored
 * language combination to set the learning flag and the description text. Tapping a listed
 * language opens a confirmation alert, and confirming stores a new combination built from
 * chosenLanguage and the tapped locale, then navigates back. chosenLanguage is shared state read
 * by the setter, the description and the dialog, so it must be set before the combination arrives
 * or before a language is tapped. Fetch and store both run on the io scheduler and deliver results
 * on the main thread.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.cydelix.mobile.android.core.common.util.interpolateResource
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.DisplayAlertCommand
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.utils.FlagsDrawableProvider
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem
import com.cydelix.mobile.android.da.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class MyLanguagesConflictViewModelImpl(
    private val goBackCommand: BackCommand,
    private val flagsDrawableProvider: FlagsDrawableProvider,
    private val localeUtils: LocaleUtils,
    private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
    private val languageDisplayItemProvider: LanguageDisplayItemProvider,
    private val context: Context,
    private val storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase,
    private val displayAlertCommand: DisplayAlertCommand
) : MyLanguagesConflictViewModel {

    override val descriptionText = ObservableField<String>()
    override val displayLanguageFlag = ObservableInt()
    override val learningLanguageFlag = ObservableInt()
    override val learningLanguages = ObservableField<List<LanguageDisplayItem>?>()

    /**
     * Defaults to the empty string, and reads of it elsewhere convert whatever value it holds at
     * that moment, so a value must be assigned before the combination loads for the description to
     * reflect it.
     */
    override var chosenLanguage: String = ""
        set(value) {
            field = value
            val displayLocale = localeUtils.toLocale(value)
            val displayLanguage = localeUtils.toDisplayCode(displayLocale)
            // The display code is lowercased with Locale.ENGLISH so the flag lookup does not
            // depend on the device locale's casing rules.
            displayLanguageFlag.set(flagsDrawableProvider.getFlagDrawableForDisplayLanguage(displayLanguage.lowercase(Locale.ENGLISH)))
            learningLanguages.set(languageDisplayItemProvider.provideDisplayLanguages(displayLocale))
        }

    /**
     * Delegates to the confirmation dialog with the tapped item's locale; nothing is stored until
     * the user confirms.
     */
    override val onLearningLanguageClicked: (LanguageDisplayItem) -> Unit = {
        alertDialogForChangingDisplayLanguage(it.locale)
    }

    /**
     * Collects only the store subscription (via doOnSubscribe below) and is cleared in onPause.
     */
    private val disposableCollect = DisposingConsumer()
    private object GetCombinationErrorHandler {
        fun onLoadCombinationError(it: Throwable) {
            timber.log.Timber.e(it, "Could not get current language combination")
        }

    }

    override fun onCloseButtonClicked() = goBackCommand.get()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResumed() {
        // Runs on every ON_RESUME, so returning to the screen refetches the combination and
        // overwrites the flag and description.
        getLanguageCombinationUseCase.fetchLanguageCombinations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(GetCombinationErrorHandler::onLoadCombinationError, this::onLanguageCombinationLoaded)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disposableCollect.clear()
    }

    private fun onLanguageCombinationLoaded(languageCombination: LanguageCombination) {
        // The learning flag comes from the loaded combination's alpha-3 code, while the language
        // code passed to the description below is derived from chosenLanguage instead.
        val newLearningLanguage = languageCombination.learnLanguageAlpha3
        val newLearningLanguageLocale = localeUtils.toLocale(chosenLanguage)
        val newLearningLanguageCode = localeUtils.toDisplayCode(newLearningLanguageLocale).lowercase(Locale.ENGLISH)
        learningLanguageFlag.set(flagsDrawableProvider.getFlagDrawableForLearnedLanguage(newLearningLanguage.lowercase(Locale.ENGLISH)))

        descriptionText.set(
                context.interpolateResource(
                        R.string.language_conflict_description,
                        newLearningLanguage,
                        newLearningLanguageCode
                )
        )
    }

    /**
     * Title and message are both interpolated with the display code of the current chosenLanguage,
     * not with the tapped locale.
     */
    private fun alertDialogForChangingDisplayLanguage(newLearningLanguage: Locale) {
        val currentLanguage = localeUtils.toLocale(chosenLanguage)
        val currentLanguageCode = localeUtils.toDisplayCode(currentLanguage)
        val alertDialogConfig = DisplayAlertCommand.Args(
                context.interpolateResource(R.string.my_languages_language_change_dialog_title, currentLanguageCode),
                context.interpolateResource(R.string.my_languages_language_change_dialog_message, currentLanguageCode),
                context.getString(R.string.my_languages_language_change_dialog_positive_button_label),
                context.getString(R.string.my_languages_language_change_dialog_negative_button_label)
        )

        // The new combination pairs the language code of chosenLanguage with the display code of
        // the tapped locale; it is built only when the positive button is pressed, so
        // chosenLanguage is read at that time.
        displayAlertCommand
                .setPositiveButtonCallback({ storeLanguageCombination(LanguageCombination(
                        localeUtils.toLanguageCode(currentLanguage),
                        localeUtils.toDisplayCode(newLearningLanguage)
                ))
                })
                .execute(alertDialogConfig)
    }

    /**
     * Failures are only logged, so the screen stays open and shows no error to the user.
     */
    private object StoreCombinationErrorHandler {
        fun onStoreCombinationError (it: Throwable) {
            timber.log.Timber.e(it, "Failed to store language combination")
        }
    }

    /**
     * The stored combination is not used; success simply closes the screen like the close button
     * does.
     */
    private fun onStoreCombinationSucceeded(languageCombination: LanguageCombination) {
        goBackCommand.get()
    }

    private fun storeLanguageCombination(newLanguageCombination: LanguageCombination) {
        // the subscription is collected so that onPause disposes a pending store
        storeLanguageCombinationUseCase.store(newLanguageCombination)
                .doOnSubscribe(disposableCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(StoreCombinationErrorHandler::onStoreCombinationError, { onStoreCombinationSucceeded(it) })
    }

}
