package com.cydelix.mobile.ethnioandroid.webview

import android.content.Context
import android.webkit.WebView
import com.cydelix.mobile.ethnioandroid.entities.Survey

/**
 * Web view that shows one survey through its [EthnioWebviewClient].
 */
class EthnioWebview(context: Context, private val client: EthnioWebviewClient) : WebView(context) {

    init {
        // The client is set in init, so it sees the first page load.
        setWebViewClient(client)
    }

    /**
     * Called when the survey page asks to be closed.
     */
    fun setOnCloseClickListener(listener: (Survey) -> Unit) {
        // The client holds the listener, and each call replaces the one before.
        client.onCloseClickListener = listener
    }
}
