/*
 * Exposes a dependency-injection component through Android's system-service lookup. wrap returns a
 * ContextWrapper that answers INJECTOR_SERVICE with a component built on demand, and
 * obtainDaggerComponent asks the application context for it, so lookup only succeeds where that
 * context delegates to such a wrapper.
 */
@file:JvmName("InjectorKt")

package com.cydelix.mobile.android.core.appbase.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import com.cydelix.mobile.android.core.common.di.BaseComponent

internal const val INJECTOR_SERVICE = "com.cydelix.mobile.android.injector"

/**
 * The cast to T is unchecked, so a wrong type parameter fails with ClassCastException where the
 * result is used.
 */
@SuppressLint("WrongConstant")
internal fun <T : BaseComponent> Context.obtainDaggerComponent(): T =
    applicationContext.getSystemService(INJECTOR_SERVICE) as T

internal fun Context.wrap(factory: () -> BaseComponent): ContextWrapper =
    object : ContextWrapper(this) {

        // factory runs once, on the first INJECTOR_SERVICE lookup, and its result is reused
        // afterwards.
        private val applicationComponent by lazy(factory)

        override fun getSystemService(name: String): Any? =
            when (name) {
                INJECTOR_SERVICE -> applicationComponent
                else -> super.getSystemService(name)
            }
    }
