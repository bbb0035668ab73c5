/*
 * Builds the survey WebView. It wraps an EthnioWebviewClient bound to the store, survey and
 * config, gives the view a fresh id, enables JavaScript and starts loading the survey URL. View
 * ids come from the platform on API 17 and later; below that, a shared atomic counter supplies
 * them.
 */
package com.cydelix.mobile.ethnioandroid.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View

import com.cydelix.mobile.ethnioandroid.config.Config
import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.internal.local.Store

import java.util.concurrent.atomic.AtomicInteger

internal class EthnioWebviewFactoryImpl(private val config: Config) : EthnioWebviewFactory {
  @SuppressLint("SetJavaScriptEnabled")
  override fun create(context: Context, store: Store, survey: Survey): EthnioWebview {
    val webView = EthnioWebview(context, EthnioWebviewClient(store, survey, config))
    webView.id = generateSupportViewId()
    val webSettings = webView.settings
    webSettings.javaScriptEnabled = true
    webView.loadUrl(survey.url.toString())
    return webView
  }

  private fun generateSupportViewId(): Int {
    if (Build.VERSION.SDK_INT < 17) {
      // The compare-and-set loop retries if another thread moved the counter first. It returns the
      // value before the increment. For example, at 0x00FFFFFF it returns that value and stores 1.
      while (true) {
        val result = sNextGeneratedId.get()
        // Clamp to the range below the high byte.
        var newValue = result + 1
        if (newValue > 0x00FFFFFF)
          newValue = 1 // Roll over to 1, not 0.
        if (sNextGeneratedId.compareAndSet(result, newValue)) {
          return result
        }
      }
    } else {
      return View.generateViewId()
    }
  }

  companion object {
    /**
     * Lives in the companion, so every factory instance draws from the same counter.
     */
    private val sNextGeneratedId = AtomicInteger(1)
  }
}
