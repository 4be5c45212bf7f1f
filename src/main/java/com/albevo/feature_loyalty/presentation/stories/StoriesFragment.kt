/*
 * Shows a web story page from the launcher nav argument in a WebView and closes it by popping the
 * back stack. Before the URL loads, the WebView gets JavaScript, DOM storage, a closing bridge and
 * a client that toggles the progress overlay. The page's bridge call, a main-frame load error and
 * the back button all close the story through navigateBack. The WebView follows the fragment's
 * pause, resume and view destruction.
 */
package com.albevo.feature_loyalty.presentation.stories

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.resetWebView
import com.calleria.utils.setLightStatusBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_loyalty.di.DaggerLoyaltyComponent
import com.albevo.feature_loyalty.di.LoyaltyDependencies as LoyaltyProgramDependencies
import databinding.LoyaltyStoriesBinding as FragmentLoyaltyStoriesBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import res.LayoutIds
import fragment.binding.viewBinding
import app.wallet.di.WalletProvider as WalletDependencies

class StoriesFragment : BaseFragment(LayoutIds.loyalty_stories) {
    lateinit var analytics: AnalyticsSender

    private var fullScreen: Boolean = false

    private val binding: FragmentLoyaltyStoriesBinding by viewBinding(FragmentLoyaltyStoriesBinding::bind)

    private val navArgs: StoriesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analytics is assigned before the rest of the
        // fragment's lifecycle begins.
        DaggerLoyaltyComponent.builder()
            .create(
                findComponentDependencies()[LoyaltyProgramDependencies::class.java] as LoyaltyProgramDependencies,
                findComponentDependencies()[WalletDependencies::class.java] as WalletDependencies,
            )
            .injectStoriesFragment(this)
        super.onCreate(savedInstanceState)
    }

    override val loading: Boolean
        get() = fullScreen

    override fun onDestroyView() {
        // Reset happens before super.onDestroyView, while the binding still holds the WebView.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwarding pause and resume lets the WebView suspend and restart its page processing
        // together with the fragment.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The WebView is configured before loadUrl so the client and the bridge already apply to
        // the first page load.
        initWebView(binding)
        binding.webView.loadUrl(navArgs.launcher.contentUrl)
        setupBackHandler()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(binding: FragmentLoyaltyStoriesBinding) {
        // Paints the host activity's status bar black and turns off light-status-bar mode so its
        // icons stay readable.
        requireActivity().window.statusBarColor = Color.BLACK
        val window = requireActivity().window
        window.setLightStatusBar(false)
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.settings.domStorageEnabled = true

        // The page calls Android.closeOnboarding() to close the story.
        binding.webView.addJavascriptInterface(CloseOnboardingBridge { this.closeStory() }, "Android")

        binding.webView.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    setProgressVisible(false)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    setProgressVisible(true)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Only an error on the main page closes the whole story.
                    if (request?.isForMainFrame == true) {
                        closeStory()
                    }
                }
            }
    }

    private fun closeStory() {
        // Bridge calls arrive on a WebView background thread, and navigateBack moves the pop onto
        // a lifecycle-scope coroutine on the main thread. Only errors thrown while launching reach
        // this catch and get recorded.
        runCatching {
            navigateBack()
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    private fun navigateBack() {
        // The empty handler silently drops any exception from the pop, such as when no navigation
        // controller is found.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            findNavController().popBackStack()
        }
    }

    private fun setupBackHandler() {
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed; while
        // enabled it takes every back press and pops via navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            },
        )
    }

    private fun setProgressVisible(visibility: Boolean) {
        binding.progressBarContainer.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private class CloseOnboardingBridge(
        private val close: () -> Unit,
    ) {
        @JavascriptInterface
        fun closeOnboarding() {
            close()
        }
    }

    private companion object
}
