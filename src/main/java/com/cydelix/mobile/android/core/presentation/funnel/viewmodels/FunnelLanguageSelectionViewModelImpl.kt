/*
 * Storing is done by the base class; this subclass only decides what happens around it. A tapped
 * combination is handed to the base's storeLanguageCombination, and the funnel moves on only when
 * onLanguageCombinationStored is called. At that point the selection is tracked first, and then
 * the funnel navigator runs. Choosing a display language adds nothing beyond what the base class
 * does.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEvents
import java.util.Locale

/**
 * The funnel's language selection: a tapped learning language is stored with the selected display
 * language as the language combination, tracked, and the funnel goes on to its questionnaire.
 */
class FunnelLanguageSelectionViewModelImpl(goBackCommand: BackCommand,
                                           localeProvider: LocaleProvider,
                                           localeUtils: LocaleUtils,
                                           languageDisplayItemProvider: LanguageDisplayItemProvider,
                                           getCurrentLanguageCombinationUseCase: LanguageCombinationUseCase,
                                           storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase,
                                           private val onboardingEvents: OnboardingEvents,
                                           private val funnelNavigator: FunnelNavigator)
    : FunnelLanguageSelectionViewModel(goBackCommand,
                                       localeProvider,
                                       localeUtils,
                                       languageDisplayItemProvider,
                                       getCurrentLanguageCombinationUseCase,
                                       storeLanguageCombinationUseCase) {

    /**
     * A tap does not navigate by itself: it only starts the store, and the funnel moves on from
     * onLanguageCombinationStored.
     */
    override fun onLanguageCombinationSelected(languageCombination: LanguageCombination) {
        storeLanguageCombination(languageCombination)
    }

    override fun onLanguageCombinationStored(languageCombination: LanguageCombination) {
        // Tracked here rather than on the tap, so the event counts only combinations that reached
        // the stored callback.
        onboardingEvents.trackLanguageSelected()
        // Runs with no arguments, so the chosen combination is not handed to the navigator.
        funnelNavigator.run()
    }

    // the base class has already selected the display language and rebuilt the learning languages
    override fun onDisplayLanguageSelected(locale: Locale) {
    }
}
