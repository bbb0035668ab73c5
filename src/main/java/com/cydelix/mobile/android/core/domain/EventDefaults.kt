/*
 * Adds the current locale and learning language to a tracking event, then the user's uuid when an
 * auth is present, and emits the result as a Single.
 */
@file:JvmName("EventDefaults")

package com.cydelix.mobile.android.core.domain

import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import io.reactivex.Single

/**
 * The auth step starts from the language step's payload, so the emitted event carries both sets of
 * keys, and a failed language fetch fails the whole Single.
 */
fun fillDefaults(
    getLanguageCombinationUseCase: LanguageCombinationUseCase,
    authRepository: AuthService,
    event: Event
): Single<Event> = getLanguageCombinationUseCase
    .fetchLanguageCombinations()
    .map { languageCombination ->
        event.copy(payload = event.payload)
            .put("locale", languageCombination.locale)
            .put("learn_language_alpha3", languageCombination.learnLanguageAlpha3)
    }
    .flatMap { newEvent ->
        authRepository.observeAuth()
            .map { auth ->
                event.copy(payload = newEvent.payload)
                    .put("uuid", auth.uuid)
            }
            // Without an auth the event is emitted without a uuid.
            .toSingle(newEvent)
    }
