/*
 * Pairs the current language combination with either the auth state or the user, so callers get
 * both in one emission. Each helper zips two reactive sources and emits only after both have
 * produced a value. The Maybe variants read from repository sources, and the Single variant goes
 * through use cases.
 */
@file:JvmName("LanguageCombinationUseCasesKt")

package com.cydelix.mobile.android.core.domain.utils

import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase
import com.cydelix.mobile.android.core.domain.lessons.download.LanguageCombinationAndAuth
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.Singles
import java.util.Locale

fun languageCombinationAndAuth(
        languageCombinationRepository: LanguageCombinationSource,
        authRepository: AuthService): Maybe<LanguageCombinationAndAuth> {
    // Maybes.zip completes empty if either source completes empty, and an error from either source
    // ends it with that error.
    return Maybes.zip(
            languageCombinationRepository.getCurrent(),
            authRepository.observeAuth()) { combination: LanguageCombination, auth: Auth -> LanguageCombinationAndAuth(combination, auth) }
}

fun languageCombinationAndUser(
        languageCombinationRepository: LanguageCombinationSource,
        userRepository: UserService): Maybe<Pair<LanguageCombination, User>> {
    return Maybes.zip(
            languageCombinationRepository.getCurrent(),
            userRepository.observeUser()) { combination: LanguageCombination, user: User -> Pair(combination, user) }
}

/**
 * Gives Java callers a separate name for the overload that returns a Single.
 */
@JvmName("languageCombinationAndUserSingle")
fun languageCombinationAndUser(
        languageCombinationUseCase: LanguageCombinationUseCase,
        getUserUseCase: GetUserUseCase): Single<Pair<LanguageCombination, User>> {
    // The user result is turned into a Single, so the pair is emitted only if both calls succeed,
    // and a failure in either errors the zip.
    return Singles.zip(
            languageCombinationUseCase.fetchLanguageCombinations(),
            getUserUseCase.getUser().toSingle()) { combination: LanguageCombination, user: User -> Pair(combination, user) }
}

/**
 * Make a simple string snake cased
 */
fun snakeCase(value: String?) = value?.replace(" ", "_")?.lowercase(Locale.ENGLISH) ?: ""
