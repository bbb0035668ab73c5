/*
 * Builds the WebView that shows a survey, given a context and a store for recording it.
 */
package com.cydelix.mobile.ethnioandroid.webview

import android.content.Context
import android.webkit.WebView

import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.internal.local.Store

interface EthnioWebviewFactory {
  fun create(context: Context, store: Store, survey: Survey): WebView
}
