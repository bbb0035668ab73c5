/*
 * Exposes the DefaultErrorHandler singleton typed as a plain Rx Consumer.
 */
@file:JvmName("ErrorHandlersKt")

package com.cydelix.mobile.android.core.presentation.utils.rx

import io.reactivex.functions.Consumer

val defaultErrorHandler: Consumer<Throwable> = DefaultErrorHandler
