/*
 * Declares an abstract language-selection view model that hands its navigation, locale and
 * language-combination collaborators to its base class and requires subclasses to expose the
 * current learn language's flag and name as observable integers.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels

import android.databinding.ObservableInt
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.base.viewmodels.LanguageSelectionViewModel
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider

/**
 * Only resourceProvider is kept as a public property; every other argument goes straight to the
 * base constructor in the order it declares them and is not stored here.
 */
abstract class MyLanguagesViewModel(goBackCommand: BackCommand,
                                    val resourceProvider: ResourceProvider,
                                    localeProvider: LocaleProvider,
                                    localeUtils: LocaleUtils,
                                    languageDisplayItemProvider: LanguageDisplayItemProvider,
                                    getCurrentLanguageCombinationUseCase: LanguageCombinationUseCase,
                                    storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase
) : LanguageSelectionViewModel(goBackCommand, localeProvider, localeUtils, languageDisplayItemProvider, getCurrentLanguageCombinationUseCase, storeLanguageCombinationUseCase) {
    /**
     * Each subclass supplies this; because it is an ObservableInt, bound views refresh when its
     * value is set.
     */
    abstract val currentLearnLanguageFlag: ObservableInt
    /**
     * The name is held as an Int, like the flag, so any reader gets a number rather than a string
     * and must map it to text itself.
     */
    abstract val currentLearnLanguageName: ObservableInt

}
