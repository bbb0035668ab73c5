/*
 * Watches a survey's WebView. A navigation to the close URL is held back and reported to the close
 * listener. Each finished page load records the survey id in the store on an IO thread, then
 * notifies the loaded listener. Both listeners are optional and always receive the survey given at
 * construction. Store failures are only logged, and only when logging is enabled in config.
 */
package com.cydelix.mobile.ethnioandroid.webview

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cydelix.mobile.ethnioandroid.config.Config
import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.internal.local.Store

import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class EthnioWebviewClient(private val store: Store,
                          private val survey: Survey,
                          private val config: Config) : WebViewClient() {
  var onSurveyLoadedListener: ((Survey) -> Unit)? = null
  var onCloseClickListener: ((Survey) -> Unit)? = null

  /**
   * Parses the constant and compares it with the request Uri; a null request fails the match, so
   * the WebView loads the page normally.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    if (Uri.parse(URL_CLOSE) == request?.url) {
      onCloseClickListener?.invoke(survey)
      return true
    }

    return false
  }

  /**
   * Older overload matching the raw string exactly, so a variant such as a trailing slash is not
   * treated as close.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    if (URL_CLOSE == url) {
      onCloseClickListener?.invoke(survey)
      return true
    }

    return false
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    // The subscription is not kept, so the loaded listener below runs without waiting for the
    // store to finish.
    store.store(survey.id).subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, Consumer<Throwable> {
      if (config.isLoggingEnabled) {
        Log.e("EthnioSdk", "Failed to store survey", it)
      }
    })
    onSurveyLoadedListener?.invoke(survey)
  }

  companion object {
    private const val URL_CLOSE = "app://close"
  }
}
