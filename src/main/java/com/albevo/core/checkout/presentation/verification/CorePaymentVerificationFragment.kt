/*
 * Shows a bottom sheet with a WebView that runs a 3-D Secure verification page, loading either a
 * URL or supplied HTML depending on the navigation argument. The page's JavaScript calls a bridge
 * object registered as "Android3DS", which passes the outcome to process3DSResult. That method
 * posts a fragment result holding the success flag, the message and the order id from the
 * arguments, then dismisses the sheet. Errors while posting or dismissing are recorded in
 * Crashlytics instead of being thrown.
 */
package com.albevo.core.checkout.presentation.verification

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import databinding.CorePaymentVerificationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import kotlinx.coroutines.launch

class CorePaymentVerificationFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: CorePaymentVerificationBinding
    private val navArgs by navArgs<CorePaymentVerificationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CorePaymentVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            // JavaScript must be on for the verification page to run and for it to reach the
            // bridge.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Page script reports back by calling window.Android3DS.on3DSResult(success, message);
            // only @JavascriptInterface methods are visible to it.
            addJavascriptInterface(ThreeDSBridge(::process3DSResult), "Android3DS")
        }
        // HTML is Base64-encoded before loadData so characters such as '#' or '%' in the markup
        // are not read as URL syntax, and NO_WRAP keeps line breaks out of the encoded data.
        when (val threeDSType = navArgs.threeDSType) {
            is ThreeDSType.ByUrl -> binding.webView.loadUrl(threeDSType.url)
            is ThreeDSType.ByHTML -> binding.webView.loadData(
                Base64.encodeToString(threeDSType.html.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=utf-8",
                "base64"
            )
        }
    }

    // Receives the 3-D Secure outcome reported by the page's JavaScript.
    private class ThreeDSBridge(private val process3DSResult: (Boolean, String?) -> Unit) {
        /**
         * WebView calls this from its own background thread, not the main thread.
         */
        @JavascriptInterface
        fun on3DSResult(isSuccess: Boolean, message: String?) {
            process3DSResult(isSuccess, message)
        }
    }

    private fun process3DSResult(isSuccess: Boolean, message: String?) {
        // Launching on lifecycleScope moves the work off the WebView's bridge thread onto the main
        // thread, where fragment results and dismiss belong.
        lifecycleScope.launch {
            runCatching {
                // A null message is sent as an empty string, and orderId is -1 when the caller did
                // not supply one.
                setFragmentResult(
                    REQUEST_KEY_PAYMENT_VERIFICATION_RESULT, bundleOf(
                        KEY_IS_SUCCESS to isSuccess,
                        KEY_MESSAGE to (message ?: ""),
                        KEY_ORDER_ID to navArgs.orderId,
                    )
                )
                dismiss()
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    /**
     * The caller listens under REQUEST_KEY_PAYMENT_VERIFICATION_RESULT and reads the bundle with
     * the other three keys.
     */
    companion object {
        const val REQUEST_KEY_PAYMENT_VERIFICATION_RESULT = "key_payment_verification_result"
        const val KEY_IS_SUCCESS = "key_is_success"
        const val KEY_MESSAGE = "key_message"
        const val KEY_ORDER_ID = "key_order_id"
    }
}
