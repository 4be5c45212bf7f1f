/*
 * Shows one web page in a WebView, with the URL read from the argument bundle that newInstance
 * builds. In onCreate the activity's account component injects the user store. onViewCreated then
 * applies the user's language, configures the WebView and loads the URL. A progress bar is visible
 * from page start to page finish. tel: and mailto: links are handed to another app through an
 * ACTION_VIEW intent instead of loading in the page. The WebView's pause, resume and reset follow
 * the fragment's lifecycle.
 */
package com.calleria.forefront.account.presentation.web_view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import databinding.FragmentProfileWebviewBinding
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.store.UserStore
import com.calleria.utils.resetWebView
import language.applyLanguage
import fragment.binding.viewBinding
import javax.inject.Inject

class ProfileWebViewFragment : Fragment(LayoutRes.fragment_profile_webview) {
    private val binding by viewBinding(FragmentProfileWebviewBinding::bind)
    /**
     * Filled from the arguments in onViewCreated, just before loadUrl uses it.
     */
    private var url: String = ""

    @Inject
    lateinit var userStore: UserStore

    private fun showProgress(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Pages that need scripts and web storage fail without these two settings.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                showProgress(false)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress(true)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String
            ): Boolean {
                // Returning true tells the WebView the app handled the link, so the page stays
                // put; any other URL returns false and loads inside the WebView.
                if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    try {
                        // If no installed app can open the link, the exception is caught and the
                        // tap has no visible effect.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app on the device can handle this link; leave the page as it is.
                    }
                    return true
                }

                return false
            }
        }
    }

    /**
     * Injection runs before super.onCreate so userStore is set before any later lifecycle step
     * reads it; the host activity must implement ProfileScreenComponentHolder or the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).getAccountComponent().injectProfileWebViewFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the binding still refers to this view's WebView.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Lets the WebView suspend its work while the fragment is not in the foreground.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The language is applied before the WebView is set up and the page is requested.
        requireActivity().applyLanguage(userStore.getLanguageCode())
        setupWebView()
        // Without arguments, url keeps its initial value.
        arguments?.let {
            url = it.getString(ARG_URL, "")
        }
        binding.webView.loadUrl(url)
    }

    companion object {
        /**
         * The URL goes into the argument bundle under ARG_URL, so it is still there when the
         * system recreates the fragment.
         */
        fun newInstance(url: String): ProfileWebViewFragment {
            return ProfileWebViewFragment().apply {
                arguments = bundleOf(ARG_URL to url)
            }
        }

        private const val ARG_URL = "arg_url"
    }
}
