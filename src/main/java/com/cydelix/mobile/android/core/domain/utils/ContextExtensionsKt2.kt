/*
 * Gives any Context a tablet check that defers to DeviceScreenUtils, and adds it to the shared
 * ContextExtensionsKt facade class.
 */
@file:JvmMultifileClass
@file:JvmName("ContextExtensionsKt")

package com.cydelix.mobile.android.core.domain.utils

import android.content.Context
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils

fun Context.isTablet() = DeviceScreenUtils.isTablet(this)
