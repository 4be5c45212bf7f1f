/*
 * Shows a card verification page in a full-height bottom sheet. The HTML from the navigation
 * arguments is loaded into a JavaScript-enabled WebView, and the outcome is reported through the
 * "VERIFY_CARD_DATA" fragment result before the sheet pops itself off the back stack. An outcome
 * can arrive by two routes: a page navigation whose URL contains "success=1", or a call from page
 * script into the "Android3DS" bridge. isResultSent lets only the first of these two send a
 * result. The back button reports the card as unknown, while system back asks for confirmation and
 * leaves without any result.
 */
package com.albevo.core.credit_card.presentation.verification

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.calleria.createYesNoDialog
import com.calleria.store.UserStore
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.resetWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.albevo.core.credit_card.di.CreditCardDependencies
import com.albevo.core.credit_card.di.DaggerCreditCardComponent

import databinding.FragmentCardVerifyBinding

import javax.inject.Inject

import locale.LocaleUtils

import res.Layouts
import res.Strings
import res.Styles

import fragment.binding.viewBinding

class CardVerifyFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Marks an unconfirmed outcome: true for the back button and for a failed bridge result,
         * false for a successful bridge result, and absent entirely when success is detected from
         * the URL.
         */
        private const val KEY_RESULT_UNKNOWN = "KEY_RESULT_UNKNOWN"
    }

    @Inject
    lateinit var userStore: UserStore

    private val args: CardVerifyFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentCardVerifyBinding::bind)

    /**
     * Checked and set by the success-URL and bridge paths, so whichever fires second returns
     * without sending another result or popping the back stack again.
     */
    private var isResultSent = false

    override fun getTheme(): Int {
        return Styles.bottomSheetTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so userStore is set before onViewCreated reads the
        // language code. The looked-up object is cast to CreditCardDependencies, which throws if
        // it is anything else.
        DaggerCreditCardComponent
            .builder()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)
                    .get(CreditCardDependencies::class.java)
                        as CreditCardDependencies
            )
            .injectCardVerifyFragment(this@CardVerifyFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(Layouts.fragmentCardVerify, container, false)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view and therefore the binding still exist.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment lifecycle so the WebView pauses its page work while in the
        // background; onResume reverses it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. The sheet is expanded and the language applied first, and initViews
        // installs the settings, the bridge and the client before the HTML loads, so the first
        // page start is already observed.
        setupBottomSheet()
        LocaleUtils.applyLanguage(requireActivity(), userStore.getLanguageCode())
        initViews()
        with(binding) {
            // With a null base URL the document loads as about:blank, so relative links in
            // args.spec.body resolve against no server.
            webView.loadDataWithBaseURL(
                /* baseUrl = */ null,
                /* data = */ args.spec.body,
                /* mimeType = */ "text/html",
                /* encoding = */ "utf-8",
                /* historyUrl = */ null
            )
        }
        (dialog as BottomSheetDialog).onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Confirming pops the sheet without setting any fragment result; declining only
                // closes the question.
                override fun handleOnBackPressed() {
                    this@CardVerifyFragment
                        .createYesNoDialog(
                            title = this@CardVerifyFragment.getString(
                                Strings.cancelVerificationQuestion
                            ),
                            onClickYes = {
                                it.dismiss()
                                this@CardVerifyFragment.findNavController().popBackStack()
                            },
                            onClickNo = {
                                it.dismiss()
                            }
                        )
                        .show()
                }
            }
        )
        // Sends the card with KEY_RESULT_UNKNOWN true, so the receiver treats the outcome as
        // unconfirmed rather than as a failure.
        binding.backButton.setOnClickListener {
            with(this@CardVerifyFragment) {
                setFragmentResult(
                    requestKey = "VERIFY_CARD_DATA",
                    result = bundleOf(
                        "KEY_DATA" to args.spec.card,
                        KEY_RESULT_UNKNOWN to true
                    )
                )
                findNavController().popBackStack()
            }
        }
    }

    private fun setupBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val behavior = bottomSheetDialog.behavior
        behavior.isDraggable = true
        // With skipCollapsed and a peek height of 0, the sheet opens fully expanded and goes
        // straight to hidden when dragged down, instead of stopping at a collapsed height.
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        with(binding) {
            with(webView) {
                // JavaScript must be on for page script to reach the Android3DS bridge; DOM
                // storage lets that script use web storage.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Add JS bridge that receives events from the 3DS page
                addJavascriptInterface(
                    ThreeDSResultBridge(::process3DSResult),
                    "Android3DS"
                )

                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        super.onPageStarted(view, url, favicon)
                        // For example, any loaded URL with "success=1" anywhere in it counts as
                        // success. The result then carries only KEY_DATA, with no
                        // KEY_RESULT_UNKNOWN entry.
                        if (url?.contains("success=1") == true) {
                            // Returning here also skips showing the progress bar for a repeated
                            // success URL.
                            if (isResultSent) return
                            isResultSent = true
                            // Step verification success, back to verify card
                            setFragmentResult(
                                requestKey = "VERIFY_CARD_DATA",
                                result = bundleOf(
                                    "KEY_DATA" to args.spec.card
                                )
                            )
                            findNavController().popBackStack()
                        } else {
                            // Show progress bar
                            setProgressVisible(true)
                        }
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        // Hide progress bar
                        setProgressVisible(false)
                        super.onPageFinished(view, url)
                    }
                }
            }
        }
    }

    /**
     * WebView calls bridge methods off the main thread, so the work is posted to the main looper.
     * By the time it runs the fragment may be detached, and !isAdded stops getString and
     * navigation from being used then.
     */
    private fun process3DSResult(success: Boolean, message: String?) {
        Handler(Looper.getMainLooper()).post {
            if (isResultSent || !isAdded) return@post
            isResultSent = true
            if (!success) {
                // For example, success false with a null or empty message shows the
                // verificationError string; any other message from the page is shown as given.
                val text = if (message.isNullOrEmpty()) getString(Strings.verificationError) else message
                activity?.let {
                    Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
                }
            }
            // KEY_RESULT_UNKNOWN mirrors the outcome here: false after a confirmed success and
            // true after a failure.
            setFragmentResult(
                requestKey = "VERIFY_CARD_DATA",
                result = bundleOf(
                    "KEY_DATA" to args.spec.card,
                    KEY_RESULT_UNKNOWN to !success
                )
            )
            findNavController().popBackStack()
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        with(binding) {
            vProgress.isVisible = isVisible

        }
    }

    private class ThreeDSResultBridge(
        private val process3DSResult: (success: Boolean, message: String?) -> Unit
    ) {
        @JavascriptInterface
        fun on3DSResult(success: Boolean, message: String?) {
            process3DSResult(success, message)
        }
    }
}
