/*
 * Shows one of two delivery web pages, terms or prohibited items, in a full-screen fragment with a
 * toolbar; the page is picked by the UrlType navigation argument. onViewCreated sets up the
 * WebView client and wires the toolbar and error placeholder buttons. It then sends a view
 * analytics event for the chosen page and loads an address built from the server configuration and
 * the user's language code. The client swaps between contentGroup with the progress container and
 * errorPlaceholder as loads start, finish and fail. The lifecycle callbacks pass pause, resume and
 * view destruction on to the WebView.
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
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.AppConfig
import com.calleria.configurations.ServerConfiguration
import com.calleria.feature_delivery.R
import com.calleria.feature_delivery.databinding.FragmentWebViewBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.store.UserStore
import com.calleria.utils.exceptions.reportWebViewError
import com.calleria.utils.resetWebView
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.show
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import app.analytics.events5.DeliveryAnalytics.ProhibitedItemsViewedEvent
import app.analytics.events5.DeliveryAnalytics.TermsServicesViewedEvent
import fragment.binding.viewBinding
import javax.inject.Inject
import locale.LocaleManager.applyLocale

class DeliveryWebViewFragment : Fragment(R.layout.fragment_web_view) {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureToggle: FeatureManager

    @Inject
    lateinit var appConfig: AppConfig

    private val binding by viewBinding(FragmentWebViewBinding::bind)

    /**
     * Read from the fragment arguments through DeliveryWebViewFragmentArgs.fromBundle, which
     * throws if url is missing or null.
     */
    private val navArgs: DeliveryWebViewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectDeliveryWebView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Reset before super.onDestroyView, while the view is still in place.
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
        applyLocale(requireActivity(), userStore.getLanguageCode())
        val urlType = navArgs.url
        with(binding) {
            setupWebView(this)
            setClickListeners(this)
            // The event is sent on each view creation, so coming back to a recreated view sends it
            // again, while retries do not.
            trackPageView(urlType)
            val url = buildUrl(urlType)
            webView.loadUrl(url)
        }
    }

    private fun buildUrl(type: UrlType): String {
        // Exhaustive over ServerConfiguration; STAGING and LOCAL both take the staging address of
        // the given type.
        val baseUrl = when (appConfig.loadConfiguration()) {
            ServerConfiguration.STAGING, ServerConfiguration.LOCAL -> type.stagingUrl
            ServerConfiguration.PRODUCTION -> type.prodUrl
        }
        // The language code is appended as is: for TERMS it becomes the last path segment after
        // page/term/, and for PROHIBITED it is the lang query value.
        return baseUrl + userStore.getLanguageCode()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: FragmentWebViewBinding) = with(binding) {
        // onNavigationClick takes a View so it matches the listener signature and can be passed as
        // a function reference.
        toolbar.setNavigationOnClickListener(::onNavigationClick)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webViewClient = object : WebViewClient() {

            // Counts every error since setup and is never reset, so retries keep adding to the
            // total that each report carries.
            private var errorCount = 0

            // Set when the main frame fails, so onPageFinished keeps the error placeholder shown.
            private var mainFrameFailed = false

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
            ) {
                super.onPageStarted(view, url, favicon)
                // Cleared at each start so a successful retry restores the content in
                // onPageFinished; contentGroup is shown again here after an earlier main-frame
                // error hid it.
                mainFrameFailed = false
                setProgressVisible(true)
                binding.contentGroup.show()
                binding.errorPlaceholder.setInvisibleOrGone()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                setProgressVisible(false)
                if (!mainFrameFailed) {
                    binding.contentGroup.show()
                    binding.errorPlaceholder.setInvisibleOrGone()
                }
                super.onPageFinished(view, url)
            }

            // This can fire for subresources as well as the main frame; it hides the progress and
            // reports, and shows errorPlaceholder only for main-frame errors.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Incremented before reporting, so the first report carries 1; a null error
                // reports code 0, and a null request reports the url as the text null.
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
                setProgressVisible(false)
                if (request?.isForMainFrame == true) {
                    mainFrameFailed = true
                    binding.contentGroup.setInvisibleOrGone()
                    binding.errorPlaceholder.show()
                }
            }
        }
    }

    private fun trackPageView(type: UrlType) {
        when (type) {
            UrlType.TERMS -> analyticsSender.sendEvent(TermsServicesViewedEvent())
            UrlType.PROHIBITED -> analyticsSender.sendEvent(ProhibitedItemsViewedEvent())
        }
    }

    private fun setClickListeners(binding: FragmentWebViewBinding) = with(binding)  {
        // The placeholder's back button navigates up like the toolbar, and retry reloads the same
        // page type.
        errorPlaceholder.setBackBtnClickListener(::onBackClick)
        errorPlaceholder.setRetryBtnClickListener(::onRetryClick)
    }

    private fun onNavigationClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onRetryClick() {
        // The address is rebuilt from the same navigation argument, so configuration and language
        // are read again at retry time.
        binding.webView.loadUrl(buildUrl(navArgs.url))
    }

    private fun setProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.progressBarContainer.visibility = visibility
    }

    /**
     * Each type carries its staging and production base addresses; as an enum it is Serializable
     * and can travel in the navigation bundle.
     */
    enum class UrlType(val stagingUrl: String, val prodUrl: String) {
        TERMS(
            stagingUrl = TERMS_STAGING_URL,
            prodUrl = TERMS_PROD_URL,
        ),
        PROHIBITED(
            stagingUrl = PROHIBITED_STAGING_URL,
            prodUrl = PROHIBITED_PROD_URL,
        )
    }

    private companion object {
        private const val TERMS_PROD_URL = "https://admin.delivery.example/page/term/"
        private const val TERMS_STAGING_URL = "https://admin.delivery.example/page/term/"
        private const val PROHIBITED_PROD_URL = "https://send.delivery.example/prohibited-items?lang="
        private const val PROHIBITED_STAGING_URL = "https://send-staging.delivery.example/prohibited-items?lang="
    }
}
