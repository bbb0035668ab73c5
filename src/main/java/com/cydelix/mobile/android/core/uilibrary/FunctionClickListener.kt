/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing the clicked view straight to it.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.view.View

private class FunctionClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = function.invoke(view)
}
