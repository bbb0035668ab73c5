package com.cydelix.mobile.android.core.presentation.base.routing

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.domain.repositories.LearnLanguagesSource
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase

/**
 * The router [LanguageRouterFactory] builds from the language combination, the learnable
 * languages and the locale; nothing asks it for more than its own instance.
 */
@Suppress("UNUSED_PARAMETER")
class LanguageRouter(
    languageCombinationUseCase: LanguageCombinationUseCase,
    learnLanguagesSource: LearnLanguagesSource,
    localeProvider: LocaleProvider
)
