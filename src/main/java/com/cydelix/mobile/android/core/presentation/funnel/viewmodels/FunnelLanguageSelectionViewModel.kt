/*
 * Declares an abstract language selection view model that adds no fields or methods of its own. It
 * takes the same six collaborators as LanguageSelectionViewModel and forwards each one unchanged,
 * so the parent supplies all of its state and behaviour.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.base.viewmodels.LanguageSelectionViewModel
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils

/**
 * The empty body and the abstract modifier mean only a subclass can be created. The arguments go
 * to the parent positionally in the parent's order, so a change to the parent's parameter list
 * must be mirrored here.
 */
abstract class FunnelLanguageSelectionViewModel(goBackCommand: BackCommand,
                                                localeProvider: LocaleProvider,
                                                localeUtils: LocaleUtils,
                                                languageDisplayItemProvider: LanguageDisplayItemProvider,
                                                getCurrentLanguageCombinationUseCase: LanguageCombinationUseCase,
                                                storeLanguageCombinationUseCase: StoreLanguageCombinationUseCase)
    : LanguageSelectionViewModel(goBackCommand,
                                 localeProvider,
                                 localeUtils,
                                 languageDisplayItemProvider,
                                 getCurrentLanguageCombinationUseCase,
                                 storeLanguageCombinationUseCase)
