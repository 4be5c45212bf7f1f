/*
 * Shows a distance-based tariffs web page in a bottom sheet dialog. The address is chosen from the
 * server configuration and ends with the user's language code, plus a dark theme parameter when
 * dark mode is on. onCreate injects the dependencies, and onViewCreated sets up the WebView
 * client, wires the close and retry actions, then loads the address. The client switches the
 * progress container and problemView as loads start, finish and fail, and the lifecycle callbacks
 * pass pause, resume and view destruction on to the WebView.
 */
package com.calleria.feature_delivery.presentation.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.calleria.AppConfig
import com.calleria.DarkModeUtil
import com.calleria.configurations.ServerConfiguration
import com.calleria.feature_delivery.R
import com.calleria.feature_delivery.databinding.FragmentDeliveryTariffsWebViewBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.exceptions.reportWebViewError
import com.calleria.utils.resetWebView
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.show
import com.albevo.analytics.AnalyticsSender
import fragment.binding.viewBinding
import javax.inject.Inject
import locale.LocaleManager.applyLocale

class DeliveryTariffsWebViewFragment: BaseBottomSheetDialog(R.layout.fragment_delivery_tariffs_web_view) {

    @Inject
    lateinit var userStore: UserStore
    @Inject
    lateinit var analyticsSender: AnalyticsSender
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    private val binding by viewBinding(FragmentDeliveryTariffsWebViewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectDeliveryTariffs(this)
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onDestroyView() {
        // The WebView is reset before super.onDestroyView, while the view and its binding are
        // still in place.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored language is applied to the activity, and the same code is later appended to
        // the page address.
        applyLocale(requireActivity(), userStore.getLanguageCode())
        with(binding) {
            setupWebView(this)
            setClickListeners(this)
            val url = buildTariffsUrl()
            webView.loadUrl(url)
        }
    }

    private fun buildTariffsUrl(): String {
        // The when is an exhaustive expression over ServerConfiguration, so a new configuration
        // value will not compile until it is mapped; STAGING and LOCAL share the staging address.
        val baseUrl = when (appConfig.loadConfiguration()) {
            ServerConfiguration.STAGING, ServerConfiguration.LOCAL -> TERMS_STAGING_URL
            ServerConfiguration.PRODUCTION -> TERMS_PROD_URL
        }
        // The language code fills the trailing lang query value: with dark mode on, a code of en
        // gives an address ending in ?lang=en&theme=dark, otherwise one ending in ?lang=en.
        return baseUrl + userStore.getLanguageCode().let { languageCode ->
            if (darkModeUtil.isDarkModeEnabled()) {
                "$languageCode&theme=dark"
            } else {
                languageCode
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: FragmentDeliveryTariffsWebViewBinding) = with(binding.webView) {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webViewClient = object: WebViewClient() {

            // Counts every error this client has received since setup; it is not reset on page
            // start, so retries keep increasing it and each report carries the running total.
            private var errorCount = 0
            // Set when the main frame fails, so onPageFinished keeps the problem view shown.
            private var mainFrameFailed = false

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                // Clearing the flag at each start lets a retry that succeeds hide problemView
                // again in onPageFinished.
                mainFrameFailed = false
                setProgressVisibility(true)
                binding.problemView.setInvisibleOrGone()
            }

            // The progress bar is hidden here as well as on error.
            override fun onPageFinished(view: WebView?, url: String?) {
                setProgressVisibility(false)
                // When the load succeeded, the web view is made visible and any problemView left
                // by a subresource error is hidden.
                if (!mainFrameFailed) {
                    binding.webView.show()
                    binding.problemView.setInvisibleOrGone()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // The count goes up before reporting, so the first error is reported with 1; a
                // null error reports code 0, and a null request reports the url as the text null.
                errorCount++
                reportWebViewError(
                    url = request?.url.toString(),
                    errorCode = error?.errorCode ?: 0,
                    errorDescription = error?.description.toString(),
                    errorCount = errorCount,
                    fragmentIsAdded = isAdded,
                    fragmentIsVisible = isVisible,
                    fragmentIsRemoving = isRemoving,
                    fragmentLifecycleState = lifecycle.currentState,
                )
                setProgressVisibility(false)
                if (request?.isForMainFrame == true) mainFrameFailed = true
                // problemView is shown for every error, subresource ones included, but only a
                // main-frame failure keeps it visible once onPageFinished runs.
                binding.problemView.show()
            }
        }
    }

    private fun setClickListeners(binding: FragmentDeliveryTariffsWebViewBinding) = with(binding)  {
        image.setOnClickListener { navigateBack() }
        // Retry rebuilds the address, so configuration, language and dark mode are read again at
        // that moment.
        problemView.setOnActionButtonClickListener { reloadPage() }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun reloadPage() {
        binding.webView.loadUrl(buildTariffsUrl())
    }

    private fun setProgressVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.progressBarContainer.visibility = visibility
    }

    private companion object {
        private const val TERMS_PROD_URL = "https://send.delivery.example/distance-based-tariffs?lang="
        private const val TERMS_STAGING_URL = "https://send-staging.delivery.example/distance-based-tariffs?lang="
    }
}
