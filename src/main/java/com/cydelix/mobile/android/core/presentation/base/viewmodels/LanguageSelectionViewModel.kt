package com.cydelix.mobile.android.core.presentation.base.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.common.config.Constants
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Manage the logic for selecting display and learning language
 */
abstract class LanguageSelectionViewModel(
        private val goBackCommand: BackCommand,
        protected val localeProvider: LocaleProvider,
        protected val localeUtils: LocaleUtils,
        private val languageDisplayItemProvider: LanguageDisplayItemProvider,
        protected val getCurrentLanguageCombinationUseCase: LanguageCombinationUseCase,
        private val storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase
) : BaseViewModel {

    /**
     * Collects the disposables of running subscriptions so that they can all be cleared at once
     * with [DisposingConsumer.clear]
     */
    private val disposableCollect = DisposingConsumer()

    /**
     * Position of the currently selected display language in [learningLanguages]
     */
    val selectedDisplayLanguage = ObservableInt()

    /**
     * Visibility of the tip, hidden by default
     */
    val tipVisibility = ObservableInt(View.GONE)

    /**
     * List of [LanguageDisplayItem]s representing the possible display languages
     */
    val displayLanguages = ObservableField<List<LanguageDisplayItem>>()

    /**
     * List of [LanguageDisplayItem]s representing the possible learning languages
     */
    val learningLanguages = ObservableField<List<LanguageDisplayItem>>()

    /**
     * Selects the display language when one is selected in a `Spinner` and passes it on to
     * [onDisplayLanguageSelected].
     */
    val displayLanguageSelected = object : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The display-language spinner is backed by learningLanguages, not displayLanguages,
            // so position indexes that list; a null list ignores the selection.
            val learningLanguages = learningLanguages.get()
            if (learningLanguages != null) {
                // get the Locale of the selected data item and select it
                val locale = learningLanguages[position].locale
                // Selection state and displayLanguages are updated before the subclass hook runs,
                // so the hook sees the new position and items.
                selectDisplayLanguage(locale)
                onDisplayLanguageSelected(locale)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Builds a [LanguageCombination] from the selected display language and the clicked learning
     * language and passes it on to [onLanguageCombinationSelected].
     */
    val onLearningLanguageClicked: (LanguageDisplayItem) -> Unit? = { languageItem ->
        // find the currently selected display language to build the new combination
        val displayLanguage = learningLanguages.get()
        if (displayLanguage != null) {
            // The selected position indexes learningLanguages; selectDisplayLanguage sets it to -1
            // when the locale is absent, and a click in that state throws an index exception here.
            val languageCombination = LanguageCombination(
                    localeUtils.toLanguageCode(displayLanguage[selectedDisplayLanguage.get()].locale),
                    localeUtils.toDisplayCode(languageItem.locale))
            // The clicked item's locale goes through toDisplayCode and the selected display locale
            // through toLanguageCode, in that argument order.
            onLanguageCombinationSelected(languageCombination)
        } else null
    }

    /**
     * This function is meant to be added as an observer to the lifecycle via:
     * ```
     *  lifecycle.addObserver(mViewModel)
     * ```
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResumed() {
        // collect the languages we can learn
        val learningItems = languageDisplayItemProvider.provideLearningLanguages()
        // The list is set before the fetch starts so the error branch and selectDisplayLanguage
        // find it populated.
        learningLanguages.set(learningItems)

        // fetch and select the current language combination
        getCurrentLanguageCombinationUseCase
                .fetchLanguageCombinations()
                .map { (learningLanguage, _) -> localeUtils.toLocale(learningLanguage) }
                .doOnSubscribe(disposableCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({ throwable ->
                    // we couldn't get the currently selected combination, simply select the first item
                    timber.log.Timber.e(throwable, "Failed to get current language combination")
                    // Falls back to the first learning language; an empty list throws an index
                    // exception here.
                    val language = learningLanguages.get()
                    if (language != null)
                        selectDisplayLanguage(language[0].locale)
                }) { combinationLocale -> selectDisplayLanguage(combinationLocale) }
        // Runs right after subscribing, usually before the current combination has arrived, so
        // subclasses must not rely on the selection being restored yet.
        afterScreenResumed()
    }

    /**
     * This function is meant to be added as an observer to the lifecycle via:
     * ```
     *  lifecycle.addObserver(mViewModel)
     * ```
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Disposes both the fetch and any pending store, so a store started just before pause may
        // never reach onLanguageCombinationStored.
        disposableCollect.clear()
    }

    /**
     * Hook called at the end of every resume; the default does nothing.
     */
    open protected fun afterScreenResumed() {
        // do nothing by default
    }


    /**
     * To be called by the implementer view on `onOptionsItemSelected`
     */
    fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the toolbar home item is handled; every other item returns false so the caller can
        // process it.
        return if (item != null && item.itemId == android.R.id.home) {
            // A null result from the command counts as not handled.
            goBackCommand.get() ?: false
        } else false
    }

    /**
     * Store the selected [LanguageCombination], which has the following consequences:
     *  * saves the combination with [StoreLanguageCombinationUseCase]
     *  * if storing succeeded, calls [onLanguageCombinationStored]
     *  * otherwise logs the error
     */
    protected fun storeLanguageCombination(languageCombination: LanguageCombination) {
        // store the new selected learning language
        storeLanguageCombinationUseCase
                .store(languageCombination)
                .doOnSubscribe(disposableCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({ throwable ->
                    timber.log.Timber.e(throwable,
                            "Failed to store language combination")
                }) { languageCombination -> onLanguageCombinationStored(languageCombination) }
    }

    /**
     * Selects the display language identified by its [Locale] in [learningLanguages] and updates
     * [displayLanguages] accordingly.
     *
     * @param toSelect the [Locale] of the [LanguageDisplayItem] to select
     */
    protected fun selectDisplayLanguage(toSelect: Locale) {
        val learningLanguages = learningLanguages.get()
        if (learningLanguages != null) {
            // select the position of the new display language, -1 if it is not in the list
            var newSelectedPosition = -1
            // i tracks the index because the loop iterates items; the first match wins when
            // locales repeat.
            var i = 0
            for (item in learningLanguages) {
                if (item.locale == toSelect) {
                    newSelectedPosition = i
                    break
                }
                i++
            }
            // -1 means no match; the spinner then shows no valid selection while displayLanguages
            // is still rebuilt for toSelect.
            selectedDisplayLanguage.set(newSelectedPosition)

            // update the display language data source
            displayLanguages.set(languageDisplayItemProvider.provideDisplayLanguages(toSelect))
            // Recomputed after every selection because the provider may return a different number
            // of display languages per locale.
            toggleTip()
        }
    }

    // the tip is only shown while there are fewer display languages than the limit
    private fun toggleTip() {
        val displayItems = displayLanguages.get()
        val visibility =
                if ((displayItems?.size ?: 0) < Constants.Locales.codeLength) View.VISIBLE else View.GONE
        tipVisibility.set(visibility)
    }

    /**
     * Called when a learning language is clicked; implementers decide whether to call
     * storeLanguageCombination.
     */
    abstract protected fun onLanguageCombinationSelected(languageCombination: LanguageCombination)

    /**
     * Called on the main thread only after the store succeeds.
     */
    abstract protected fun onLanguageCombinationStored(languageCombination: LanguageCombination)

    /**
     * React to the display language the user has chosen. Depending on the implementer it might open
     * a new screen or update only the UI.
     */
    abstract protected fun onDisplayLanguageSelected(locale: Locale)
}
