package com.albevo.chat.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class UrlLoadingWebViewClient(private val chatHost: String?) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String
    ): Boolean {
        return view != null && openOutside(view, Uri.parse(url))
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return if (view == null || request == null) super.shouldOverrideUrlLoading(view, request)
        else {
            openOutside(view, request.url)
        }
    }

    /**
     * Only https pages of the chat host stay in this WebView, which carries the script bridge; any
     * other link is handed to the system to open outside it.
     */
    private fun openOutside(view: WebView, uri: Uri): Boolean {
        if (uri.scheme == "https" && uri.host == chatHost) return false
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
        return true
    }
}
