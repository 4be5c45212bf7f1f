/*
 * Shows one web page, whose address comes from the fragment arguments, inside a WebView with a
 * progress bar. newInstance stores the URL under ARG_URL, and onViewCreated installs the WebView
 * client before reading and loading that URL, so progress callbacks and link handling apply from
 * the first page. The fragment forwards resume and pause to the WebView and resets it when its
 * view is destroyed.
 */
package com.calleria.login.presentation.webView

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import fragment.binding.viewBinding
import com.calleria.login.databinding.FragmentPrivacyWebviewBinding
import com.calleria.utils.resetWebView
import resources.R

internal class FragmentPrivacyWebView :
    Fragment(R.layout.fragment_privacy_webview) {

    companion object {

        fun newInstance(url: String) =
            FragmentPrivacyWebView().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                }
            }

        const val ARG_URL = "arg_url"

    }

    /**
     * Filled from arguments in onViewCreated; keeps its initial value when the fragment has no
     * arguments.
     */
    private var url: String = ""

    private val binding: FragmentPrivacyWebviewBinding by viewBinding(FragmentPrivacyWebviewBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        arguments?.let { url = it.getString(ARG_URL, "") }
        binding.webView.loadUrl(url)
    }

    override fun onResume() {
        super.onResume()
        // Forwarding the lifecycle lets the WebView pause and resume its page processing, such as
        // JavaScript timers, together with the fragment.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // Reset runs before super.onDestroyView, while the binding still refers to the live view.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the progress bar when each page finishes; onPageStarted shows it
                    // again, so a redirect chain toggles it once per page.
                    setProgressVisible(false)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    setProgressVisible(true)
                }

                // Phone and mail links are handed over to other apps.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String
                ): Boolean {
                    // Returning true keeps the WebView from loading the link itself, while false
                    // lets it navigate in place. For example, tel:123 becomes an ACTION_VIEW
                    // intent and returns true, while an https link returns false.
                    return if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // The link is ignored if no app on the device handles the intent.
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app available for this link.
                        }
                        true
                    } else {
                        false
                    }
                }

            }
        }
    }


}
