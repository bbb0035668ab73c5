package com.cydelix.mobile.android.core.domain.utils

import io.reactivex.Maybe
import io.reactivex.functions.BiFunction

/**
 * Returns the pair between two objects from the emissions of two sources.
 */
fun <T, U> Maybe<T>.pairWith(zipWith: Maybe<U>): Maybe<Pair<T, U>> =
    Maybe.zip(
        this,
        zipWith,
        BiFunction { t: T, u: U -> Pair<T, U>(t, u) }
    )
