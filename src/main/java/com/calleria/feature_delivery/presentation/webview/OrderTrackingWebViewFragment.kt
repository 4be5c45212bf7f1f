/*
 * Shows a delivery order's tracking page in a WebView and lets that page call back into the app.
 * onViewCreated sets up the WebView and registers a JavaScript bridge whose callbacks copy text,
 * open support chat, dial the driver, close the screen or report an error. It then loads a URL
 * built from the tracking hash, language, theme and device id. A WebViewClient keeps the progress
 * bar, the WebView and the error placeholder in step with page loads, and the shared hasError flag
 * keeps the page hidden after a main-frame error. Bridge callbacks run through lifecycleScope, and
 * anything they throw is recorded to Crashlytics.
 */
package com.calleria.feature_delivery.presentation.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fragment.binding.viewBinding
import app.chat.launcher.ChatLauncher
import app.chat.launcher.ChatOpenRequest
import com.calleria.AppConfig
import com.calleria.ClipboardHelper
import com.calleria.DarkModeUtil
import com.calleria.DeviceIdentifier
import com.calleria.configurations.ServerConfiguration
import com.calleria.feature_delivery.R
import com.calleria.feature_delivery.databinding.FragmentOrderTrackingDeliveryBinding
import com.calleria.feature_delivery.di.DeliveryFlowComponentHolder
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.resetWebView
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.show
import com.calleria.utils.exceptions.reportWebViewError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import com.albevo.featuretoggle.FeatureManager
import app.analytics.events5.DeliveryAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import locale.LocaleManager.applyLocale
import app.webview.bridge.OrderTrackingBridge

class OrderTrackingWebViewFragment : BaseFragment(R.layout.fragment_order_tracking_delivery) {
    private companion object

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var chatLauncher: ChatLauncher

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var appIdentifiers: DeviceIdentifier

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    @Inject
    lateinit var featureToggles: FeatureManager

    @Inject
    lateinit var darkModeUtil: DarkModeUtil

    private val binding by viewBinding(FragmentOrderTrackingDeliveryBinding::bind)
    private val args by navArgs<OrderTrackingWebViewFragmentArgs>()
    private var hasError = false
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity() as DeliveryFlowComponentHolder).deliveryComponent.injectOrderTrackingWebView(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored language to the host activity before the views are set up and the URL
        // is built.
        with(requireActivity()) {
            applyLocale(this, userStore.getLanguageCode())
        }
        binding.run {
            initUI(this)
            setClickListeners(this)
            // initUI must run first so the bridge, the settings and the client are already in
            // place for the first page load.
            webView.loadUrl(buildTrackingUrl())
        }
    }

    override fun onDestroyView() {
        // The binding is only valid while the view exists, so the WebView is reset before the view
        // is torn down.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause to the WebView so the page stops extra processing while
        // the screen is hidden. onResume below undoes it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override val loading: Boolean get() = loaded

    private fun buildTrackingUrl(): String {
        val config = appConfig.loadConfiguration()
        // The staging and local configurations use the staging host, and every other configuration
        // uses the production host.
        val baseUrl = when (config) {
            ServerConfiguration.STAGING, ServerConfiguration.LOCAL -> "https://send-staging.delivery.example/tracking"
            else -> "https://send.delivery.example/tracking"
        }
        val theme = if (darkModeUtil.isDarkModeEnabled()) "dark" else "light"
        // For example, with dark mode on and language code "en", the query ends with
        // lang=en&theme=dark followed by the device id.
        return "$baseUrl?orderHash=${args.trackingHash}&from-app=1&lang=${userStore.getLanguageCode()}&theme=$theme&deviceId=${appIdentifiers.getDeviceId()}"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initUI(webPage: FragmentOrderTrackingDeliveryBinding) {
        // JavaScript is needed for the bridge and evaluateJavascript. DOM storage is needed for
        // the localStorage entry that injectMobileToken writes.
        webPage.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        // Page script sees the bridge as "Android". WebView calls bridge methods off the main
        // thread, which is why every target method wraps its work in executeOnMainThread.
        webPage.webView.addJavascriptInterface(
            OrderTrackingBridge(
                copyToClipboard = ::copyToClipboard,
                openSupportChat = ::openChat,
                callDriverInMobile = ::callDriver,
                closeScreen = ::navigateBack,
                onErrorCallback = ::onError
            ),
            "Android"
        )
        webPage.webView.webViewClient = object : WebViewClient() {
            // Counts every error this client receives across all loads and is never reset. The
            // pre-incremented value goes to reportWebViewError.
            private var errorCount: Int = 0
            override fun onPageFinished(view: WebView, url: String?) {
                setLoading(false)
                // The page is shown only if no error has been recorded since the last
                // onPageStarted.
                if (!hasError) {
                    binding.webView.show()
                    binding.errorPlaceholder.setInvisibleOrGone()
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                setLoading(true)
                // Each new load clears the error state and hides both the page and the placeholder
                // until the load finishes or fails.
                hasError = false
                binding.webView.setInvisibleOrGone()
                binding.errorPlaceholder.setInvisibleOrGone()
                // The token is written only when the URL's scheme and host match the tracking URL.
                if (isTrackingPage(url)) {
                    injectMobileToken()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Reports every resource error, including subresources, before deciding whether to
                // show the error screen.
                reportWebViewError(
                    request?.url.toString(),
                    error?.errorCode ?: 0,
                    error?.description.toString(),
                    ++errorCount,
                    isAdded,
                    isVisible,
                    isRemoving,
                    lifecycle.currentState
                )
                setLoading(false)

                // Only main-frame errors other than WebViewClient.ERROR_UNKNOWN (-1) switch to the
                // placeholder. A failed image or script leaves the page visible.
                if (error?.errorCode != -1 && request?.isForMainFrame == true) {
                    hasError = true
                    if (hasError) {
                        binding.errorPlaceholder.show()
                        binding.webView.setInvisibleOrGone()
                    }
                }
            }
        }

        // Handle hardware back button
        registerBackHandler()
    }

    private fun setClickListeners(binding: FragmentOrderTrackingDeliveryBinding) {
        binding.run {
            binding.errorPlaceholder.setBackBtnClickListener {
                navigateBack()
            }
            binding.errorPlaceholder.setRetryBtnClickListener {
                // Retry rebuilds the URL, so the current language, theme and configuration apply
                // to the new load.
                binding.webView.loadUrl(buildTrackingUrl())
            }
        }
    }

    /**
     * Compares only the scheme and host, ignoring case, so any path on the tracking host counts. A
     * redirect to another path on the same host still gets the token, a different host does not,
     * and a null URL gives false.
     */
    private fun isTrackingPage(url: String?): Boolean {
        if (url == null) return false
        val page = Uri.parse(url)
        val tracking = Uri.parse(buildTrackingUrl())
        return page.scheme.equals(tracking.scheme, ignoreCase = true) &&
            page.host.equals(tracking.host, ignoreCase = true)
    }

    /**
     * Stores the user's token in the page's localStorage under the key "mobileToken".
     */
    private fun injectMobileToken() {
        val token = userStore.token
        binding.webView.evaluateJavascript(
            "localStorage.setItem(\"mobileToken\", \"$token\")",
            null // optional result callback
        )
    }

    private fun copyToClipboard(text: String) {
        executeOnMainThread {
            ClipboardHelper.copyToClipboard(requireContext(), text, text)
        }
    }

    /**
     * The order id from the page is passed as the chat request's userId. The help-button analytics
     * event is sent when the chat is dismissed.
     */
    private fun openChat(orderId: Int) {
        executeOnMainThread {
            chatLauncher.openChat(
                ChatOpenRequest(
                    hostActivity = requireActivity(),
                    userId = orderId,
                    onDismiss = { analyticsSender.send(DeliveryAnalytics.HelpButtonEvent()) }
                )
            )
        }
    }

    private fun callDriver(phoneNumber: String) {
        executeOnMainThread {
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in and does not
            // place the call.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
            startActivity(intent)
        }
    }

    /**
     * Shared by the system back button, the placeholder's back button and the page's closeScreen
     * callback.
     */
    private fun navigateBack() {
        executeOnMainThread {
            // When finishActivity is set, a new instance of the same activity class is started and
            // the current one finished. Otherwise only this destination is popped.
            if (args.finishActivity) {
                // finish the activity. restart it
                startActivity(Intent(requireContext(), requireActivity().javaClass))
                requireActivity().finish()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Lets the page itself put the screen into the same error state that a main-frame load error
     * produces.
     */
    private fun onError() {
        executeOnMainThread {
            setLoading(false)
            hasError = true
            if (hasError) {
                binding.errorPlaceholder.show()
                binding.webView.setInvisibleOrGone()
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner so the callback is removed with the view. It is enabled from the
     * start, so system back always goes to navigateBack rather than through WebView history.
     */
    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    private fun setLoading(flag: Boolean) {
        binding.progressBar.isVisible = flag
    }

    /**
     * lifecycleScope dispatches on the main thread and is cancelled once the fragment is
     * destroyed, so late bridge calls are dropped. Throwables are caught here so a failing
     * callback is recorded instead of crashing.
     */
    private fun executeOnMainThread(call: () -> Unit) {
        lifecycleScope.launch {
            try {
                call()
            } catch (any: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(any)
            }
        }
    }
}
