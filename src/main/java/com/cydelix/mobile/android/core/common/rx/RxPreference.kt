package com.cydelix.mobile.android.core.common.rx

import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Maybe

/**
 * Emits the first value only when it differs from the preference's default value.
 */
@Suppress("unused")
fun <T> Preference<T>.asMaybe(): Maybe<T> =
    asObservable().firstElement().filter { value -> value != defaultValue() }
