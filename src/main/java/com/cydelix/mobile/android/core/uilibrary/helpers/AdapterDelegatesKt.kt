/*
 * Supplies a property delegate for RecyclerView adapters that stores a value and refreshes the
 * whole adapter when that value changes.
 */
package com.cydelix.mobile.android.core.uilibrary.helpers

import android.support.v7.widget.RecyclerView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Property delegate that refreshes the owning adapter whenever the value changes.
fun <T> notifyDataSetChanged(initialValue: T): ReadWriteProperty<RecyclerView.Adapter<*>, T> =
    object : ReadWriteProperty<RecyclerView.Adapter<*>, T> {
        private var value = initialValue

        override fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>) = value

        override fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, newValue: T) {
            // The comparison uses equals, so assigning an equal value, such as an equal list,
            // triggers no refresh.
            if (value != newValue) {
                value = newValue
                thisRef.notifyDataSetChanged()
            }
        }
    }
