/*
 * Shows the chat page in a WebView configured from launch arguments in the host activity's intent,
 * and ties the page to the fragment lifecycle. onViewCreated builds the JavascriptBridge, the
 * host-restricting WebViewClient and the file-chooser chrome client, then loads the chat URL.
 * Start and stop call page functions to refetch or abort messages, while pause and resume are
 * forwarded to the WebView. A back press shows a confirmation dialog whose yes button finishes the
 * activity.
 */
package com.albevo.chat.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.chat.storage.ChatPreferences
import com.calleria.createActivityDialogForFragment
import com.google.gson.Gson
import com.albevo.chat.ui.argument.ContactReason
import com.albevo.chat.ui.argument.SalesforceChatArgs
import logging.ErrorLogger
import resourceids.ColorIds
import resourceids.DrawableIds
import resourceids.StringIds

internal class SalesforceChatWebViewFragment : Fragment(DrawableIds.imageId) {

    private var webView: WebView? = null

    /**
     * Created on first use, which needs an attached fragment, because requireContext throws
     * otherwise.
     */
    private val preference: ChatPreferences by lazy { createPreference() }
    private val gson: Gson by lazy { createGson() }

    private fun handleBackPress() {
        showCloseDialog()
    }

    private fun showCloseDialog() {
        val title = getString(ColorIds.primaryColorId)
        val ok = getString(ColorIds.textColorId)
        val cancel = getString(ColorIds.accentColorId)

        createActivityDialogForFragment(
            title = title,
            yesClick = { finishHostActivity() },
            noClick = { dialog -> dismissDialog(dialog) },
            yesButtonText = ok,
            noButtonText = cancel
        ).show()
    }

    /**
     * Dropping the reference lets the lifecycle hooks below skip the WebView once the view is
     * gone, and keeps the fragment from holding it.
     */
    override fun onDestroyView() {
        webView?.apply {
            stopLoading()
        }
        webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Calls the page's refetchMessagesMobile through a javascript: URL each time the fragment
     * starts. onStop calls abortMessages the same way.
     */
    override fun onStart() {
        super.onStart()
        webView?.loadUrl("javascript:refetchMessagesMobile()")
    }

    override fun onStop() {
        super.onStop()
        webView?.loadUrl("javascript:abortMessages()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no parcelable is stored under args_key, the method returns early. No WebView is kept
        // and no back handler is registered, so the lifecycle hooks do nothing.
        val args = requireActivity().intent.getParcelableExtra<SalesforceChatArgs>(
            "args_key"
        ) ?: return

        val activity = requireActivity()

        val javascriptInterface = JavascriptBridge(
            onCloseAction = {
                activity.finish()
            },
            onClearAction = {
                preference.clear()
            },
            preference = preference,
            gson = gson,
            salesforceUser = args.user,
            contactReason = args.sessionId?.let { sessionId ->
                ContactReason(reasonEng = sessionId, sessionId)
            }
        )

        webView = view.findViewById<WebView>(StringIds.titleId).also { webView ->
            ErrorLogger.log("args.chatUrl:" + args.chatUrl)
            webView.loadUrl(args.chatUrl)
            // Only the chat URL's host is kept for link comparison. A URL without a host yields
            // null.
            webView.webViewClient = UrlLoadingWebViewClient(Uri.parse(args.chatUrl).host)
            webView.webChromeClient = FileChooserChromeClient(activity)

            val settings = webView.settings
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Page scripts reach the bridge as window.Android.
            webView.addJavascriptInterface(javascriptInterface, "Android")

        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    private fun finishHostActivity() {
        requireActivity().finish()
    }

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun createPreference(): ChatPreferences {
        return ChatPreferences(requireContext())
    }

    private fun createGson(): Gson {
        return Gson()
    }
}
