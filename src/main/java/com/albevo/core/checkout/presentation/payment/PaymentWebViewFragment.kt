/*
 * Hosts a payment gateway page in a full-screen dialog WebView and turns the gateway's redirect
 * URLs into a result for the caller. Each URL reported on page finish or progress change goes
 * through handlePaymentUrl. That method sets paymentSuccess and gatewayResponded, then exits at
 * once, after a 3-second timer, or on the next resume. Exits go through exitPayment or
 * finishWithOoredooUrl, which share the resultSent flag to block repeat exits until the leave
 * dialog clears it. The back key and toolbar navigation exit with an optional leave-confirmation
 * dialog.
 */
package com.albevo.core.checkout.presentation.payment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.featureflags3.OoredooPaymentMethodState
import checkout.R
import com.calleria.createIconDialogForFragment
import com.calleria.store.UserStore
import com.calleria.utils.getColorFromResource
import com.calleria.utils.findComponentDependencies
import com.calleria.utils.lazyNone
import com.calleria.utils.setInvisibleOrGone
import com.calleria.utils.show
import com.calleria.utils.utcToUtcPlus3
import com.albevo.analytics.constants.AnalyticsConstants.Events.CheckoutErrorOccurred.Params.Endpoints
import com.albevo.core.checkout.databinding.FragmentPaymentWebViewBinding
import com.albevo.core.checkout.di.CheckoutDependencies
import com.albevo.core.checkout.di.DaggerCheckoutComponent
import com.albevo.featuretoggle.FeatureManager
import fragment.binding.viewBinding
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import locale.LocaleManager

class PaymentWebViewFragment : DialogFragment(R.layout.fragment_payment_web_view) {
    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Read through the lazyNone delegate, so the feature is fetched on first use; runBlocking
     * holds the calling thread until getFeature returns.
     */
    private val paymentModalsEnabled: Boolean by lazyNone() {
        runBlocking { featureManager.getFeature(OoredooPaymentMethodState::class.java).paymentModalsEnabled }
    }

    /**
     * Gates the two branches in handlePaymentUrl that match the "responseDesc=" text in the URL's
     * last segment; fetched the same way as paymentModalsEnabled.
     */
    private val ooredooPaymentEnabled: Boolean by lazyNone() {
        runBlocking { featureManager.getFeature(OoredooPaymentMethodState::class.java).isEnabled }
    }

    private val binding by viewBinding(FragmentPaymentWebViewBinding::bind)

    private val args: PaymentWebViewFragmentArgs by navArgs()

    private val launcher: PaymentWebViewLauncher
        get() = args.launcher

    /**
     * True only after a success URL was matched; sendPaymentResult picks the success or failure
     * bundle from it.
     */
    private var paymentSuccess = false
    /**
     * Set by any matched gateway URL, success or failure; a failure without it is reported as
     * DEBIT_CARD_CLOSE, meaning the user left before any gateway redirect.
     */
    private var gatewayResponded = false
    /**
     * Set before the timer starts, so an exit missed while paused or stopped (onStop cancels the
     * timer) still happens in onResume.
     */
    private var pendingExitOnResume = false
    /**
     * Makes exitPayment and finishWithOoredooUrl run once, although handlePaymentUrl fires
     * repeatedly for the same URL; showLeaveDialog's second callback resets it.
     */
    private var resultSent = false
    private var errorMessage: String? = null
    /**
     * Defaults to when the fragment was created and is kept if the gateway sends no parsable
     * "Date".
     */
    private var transactionDate: LocalDateTime = LocalDateTime.now()

    /**
     * One 3000 ms countdown with a single tick interval; onFinish exits only while resumed,
     * otherwise pendingExitOnResume finishes the job.
     */
    private val finishTimer =
        object : CountDownTimer(3000, 3000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                if (isResumed) {
                    exitPayment(askConfirmation = false)
                }
            }
        }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so userStore and featureManager are set before
        // onViewCreated and the feature lookups read them.
        DaggerCheckoutComponent.factory()
            .create(findComponentDependencies(this)[CheckoutDependencies::class.java] as CheckoutDependencies)
            .injectPaymentWebViewFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps onFinish from calling exitPayment after the view is gone.
        finishTimer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's own processing together with the fragment; onResume restarts it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Covers a success or failure URL whose timer was cancelled by onStop, or that arrived
        // while the fragment was not resumed.
        if (pendingExitOnResume) {
            exitPayment(askConfirmation = false)
        }
    }

    override fun onStop() {
        super.onStop()
        finishTimer.cancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupStatusBar(requireActivity())
        LocaleManager.applyLocale(requireActivity(), userStore.getLanguageCode())

        // Returning false on ACTION_UP lets the dialog's default back handling go on after
        // exitPayment runs. Returning true for ACTION_DOWN of back consumes it; other keys go on
        // to the WebView.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                exitPayment(askConfirmation = true)
                false
            } else {
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }

        // setupWebView loads the URL right away, so the chrome and page clients must be attached
        // in it before loadUrl.
        setupWebView(binding)
        setClickListeners(binding)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: FragmentPaymentWebViewBinding) {
        binding.webView.settings.apply {
            // The gateway page is allowed to run scripts and use DOM storage.
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
        }
        binding.webView.webViewClient = PaymentWebViewClient(binding)
        binding.webView.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    super.onProgressChanged(view, newProgress)
                    // Progress callbacks fire many times per page, so a result URL can be caught
                    // before onPageFinished; the resultSent guard absorbs the repeats.
                    handlePaymentUrl(view?.url)
                }
            }
        binding.webView.loadUrl(launcher.url)
    }

    private inner class PaymentWebViewClient(private val webBinding: FragmentPaymentWebViewBinding) :
        WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            // Clears the error overlay left by a failed load, including after the retry button's
            // reload.
            webBinding.errorContainer.setInvisibleOrGone()
            webBinding.progressBarContainer.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            webBinding.progressBarContainer.setInvisibleOrGone()
            handlePaymentUrl(url)
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            webBinding.progressBarContainer.setInvisibleOrGone()
            webBinding.errorContainer.show()
            webBinding.errorText.setText(R.string.payment_load_failed)
        }
    }

    private fun setupStatusBar(activity: FragmentActivity) {
        // OR-ing in the light status bar flag keeps any flags already set on the decor view.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.statusBarColor =
            getColorFromResource(
                R.color.status_bar,
            )
    }

    private fun setClickListeners(binding: FragmentPaymentWebViewBinding) {
        binding.retryButton.setOnClickListener {
            // onPageStarted hides the error container again when the reload begins.
            binding.webView.reload()
        }
        binding.toolbar.setNavigationOnClickListener {
            exitPayment(askConfirmation = true)
        }
    }

    private fun handlePaymentUrl(url: String?) {
        val segments = url?.split("/", limit = 10) ?: emptyList()
        // More than three parts means at least one path segment after the host; shorter or null
        // URLs are ignored.
        if (segments.size > 3) {
            val uri = Uri.parse(url)
            // The gateway's "Date" query parameter is optional; an unparsable value is ignored
            runCatching {
                uri.getQueryParameter("Date")?.let {
                    // The value must be 14 digits in day, month, year, hour, minute, second order;
                    // a parsed value is passed through utcToUtcPlus3.
                    transactionDate =
                        LocalDateTime
                            .parse(it, DateTimeFormatter.ofPattern("ddMMyyyyHHmmss"))
                            .utcToUtcPlus3()
                }
            }
            val indexFive = segments.getOrNull(5)
            val lastSegment = segments.lastOrNull()

            // Order matters: the index-5 checks take priority over the responseDesc checks, and
            // success is tested before failure for each gateway.
            when {
                indexFive?.contains("success") == true -> {
                    paymentSuccess = true
                    gatewayResponded = true
                    if (launcher.skipPaymentResult) {
                        exitPayment(askConfirmation = false)
                    } else {
                        // Set even when paymentModalsEnabled exits at once; exitPayment's guard
                        // makes a later resume harmless.
                        pendingExitOnResume = true
                        if (paymentModalsEnabled) {
                            exitPayment(askConfirmation = false)
                        } else {
                            // Each repeated callback for this URL restarts the countdown, so the
                            // exit comes 3 s after the last one.
                            restartTimer()
                        }
                    }
                }

                ooredooPaymentEnabled && lastSegment?.contains("responseDesc=Success") == true -> {
                    paymentSuccess = true
                    gatewayResponded = true
                    // The Ooredoo path ignores skipPaymentResult and the timer, and hands the full
                    // URL to the caller.
                    finishWithOoredooUrl(url.orEmpty())
                }

                indexFive?.contains("payment_failed") == true -> {
                    paymentSuccess = false
                    gatewayResponded = true
                    if (launcher.skipPaymentResult) {
                        exitPayment(askConfirmation = false)
                    } else if (paymentModalsEnabled) {
                        exitPayment(askConfirmation = false)
                    } else {
                        pendingExitOnResume = true
                        restartTimer()
                    }
                }

                ooredooPaymentEnabled &&
                    lastSegment?.contains("responseDesc=") == true &&
                    !lastSegment.contains("responseDesc=Success") -> {
                    paymentSuccess = false
                    gatewayResponded = true
                    finishWithOoredooUrl(url.orEmpty())
                }
            }
        }
    }

    private fun restartTimer() {
        finishTimer.cancel()
        finishTimer.start()
    }

    companion object {}

    private fun finishWithOoredooUrl(url: String) {
        // Shares the guard with exitPayment, so whichever path runs first wins.
        if (resultSent) return
        resultSent = true
        sendPaymentResult(ooredooUrl = url)
        findNavController().popBackStack()
    }

    /**
     * Defaults to no confirmation. Confirmation is asked only when the launcher sets
     * showErrorOnBackPressed; the result is posted in both branches with the flags as they are
     * now.
     */
    private fun exitPayment(askConfirmation: Boolean = false) {
        if (resultSent) return
        resultSent = true
        if (askConfirmation && launcher.showErrorOnBackPressed) {
            showLeaveDialog()
        } else {
            findNavController().popBackStack()
        }
        sendPaymentResult()
    }

    private fun sendPaymentResult(ooredooUrl: String? = null) {
        // Success and failure use the same request key and differ in their extra keys.
        // payment_ooredoo_url is null unless finishWithOoredooUrl supplied it.
        if (paymentSuccess) {
            setFragmentResult(
                "payment_fragment_result",
                bundleOf(
                    "payment_status" to paymentSuccess,
                    "payment_order_id" to launcher.orderId,
                    "payment_tracking_hash" to launcher.trackingHash,
                    "payment_total_price" to launcher.totalPrice,
                    "payment_transaction_date" to transactionDate,
                    "payment_ooredoo_url" to ooredooUrl,
                ),
            )
        } else {
            val reason =
                if (gatewayResponded) {
                    Endpoints.DEBIT_CARD_FAIL.toString()
                } else {
                    Endpoints.DEBIT_CARD_CLOSE.toString()
                }
            setFragmentResult(
                "payment_fragment_result",
                bundleOf(
                    "payment_status" to paymentSuccess,
                    "payment_order_id" to launcher.orderId,
                    "payment_error_message" to (errorMessage ?: resources.getString(R.string.payment_error_default)),
                    "payment_wallet_used" to launcher.walletUsed,
                    "payment_wallet_amount" to launcher.walletAmount,
                    "payment_failure_reason" to reason,
                    "payment_transaction_date" to transactionDate,
                ),
            )
        }
    }

    private fun showLeaveDialog() {
        val title = getString(R.string.payment_cancel_title)
        // The message appears only when a wallet was used; otherwise the dialog shows the title
        // alone.
        val body = if (launcher.walletUsed) getString(R.string.payment_wallet_cancel_message) else null

        val dialog =
            createIconDialogForFragment(
                iconId = R.drawable.ic_warning,
                title = title,
                message = body,
                function1 = {
                    it.dismiss()
                    findNavController().popBackStack()
                },
                function2 = {
                    it.dismiss()
                    resultSent = false
                },

                yesText = getString(R.string.payment_leave),
                noText = getString(R.string.payment_stay),
            )
        dialog.show()
    }
}
