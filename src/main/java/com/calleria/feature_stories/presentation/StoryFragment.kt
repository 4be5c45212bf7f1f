/*
 * Shows a story as a web page in a WebView, taking its URL and metadata from a navigation
 * argument. onCreate injects the view-model factory; onViewCreated sends the spec analytics,
 * configures the WebView and loads the URL; onDestroyView resets the WebView. The page leaves the
 * screen either through the JavaScript bridge or when a main-frame load fails, and both paths,
 * like the back button, pop the navigation back stack. Every load error is reported, and a pop
 * that throws is logged with the fragment's state.
 */
package com.calleria.feature_stories.presentation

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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.feature_stories.R
import com.calleria.feature_stories.databinding.FragmentStoryBinding
import com.calleria.feature_stories.di.DaggerStoriesComponent
import com.calleria.feature_stories.di.StoryDependencies
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.exceptions.reportWebViewError
import com.calleria.utils.resetWebView
import com.calleria.utils.setLightStatusBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import fragment.binding.viewBinding

class StoryFragment : BaseFragment(R.layout.fragment_story) {

    @Inject
    lateinit var viewModelFactory: StoryArgsContract

    private val binding by viewBinding(FragmentStoryBinding::bind)

    private val navArgs by navArgs<StoryFragmentArgs>()

    /**
     * Read fresh from navArgs on each access.
     */
    private val screenSpec: StoryScreenSpec
        get() = navArgs.spec

    /**
     * Created lazily on first access, which comes after onCreate has injected viewModelFactory;
     * the spec is handed over as default args under the key "spec".
     */
    private val viewModel by viewModels<StoryScreenViewModel> {
        createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "spec" to screenSpec
            )
        )
    }

    override val loading = false

    /* ----------- lifecycle ----------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before anything can
        // create the view model.
        DaggerStoriesComponent
            .builder()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[StoryDependencies::class.java]
                    as StoryDependencies
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so analytics are sent again whenever the view is recreated.
        viewModel.sendSpecAnalytics()
        with(binding) {
            initUI(this)
            // The load starts only after initUI, so the client, settings and bridge already apply
            // to the first page.
            webView.loadUrl(screenSpec.url)
        }
        setupBackHandler()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment's resume and pause to the WebView.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        // Reset before super.onDestroyView while the binding still points at this view.
        binding.webView.resetWebView()
        super.onDestroyView()
    }

    /* ----------- setup ----------- */

    @SuppressLint("SetJavaScriptEnabled")
    private fun initUI(binding: FragmentStoryBinding) {
        val window = requireActivity().window
        // Changes the whole activity window, not only this fragment's view.
        window.statusBarColor = Color.BLACK
        window.setLightStatusBar(false)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The page calls back through this object, which wraps the fragment's closeOnboarding.
            addJavascriptInterface(OnboardingBridge(::closeOnboarding), "Android")
            webViewClient = object : WebViewClient() {
                // Belongs to this client, so it counts every error since initUI, including
                // subresource errors, and is never reset: the first failure reports 1, the second
                // 2.
                private var errorCount = 0

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The progress container hides when a page finishes and shows when one starts.
                    setProgressVisible(false)
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    setProgressVisible(true)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    super.onReceivedError(view, request, error)
                    // Every error, main-frame or not, is counted and reported before the code
                    // decides whether to leave. With a null request and error, the report gets url
                    // "null" and errorCode 0.
                    errorCount++
                    reportWebViewError(
                        url = request?.url.toString(),
                        errorCode = error?.errorCode ?: 0,
                        errorDescription = error?.description.toString(),
                        errorCount = errorCount,
                        fragmentIsAdded = isAdded,
                        fragmentIsVisible = isVisible,
                        fragmentIsRemoving = isRemoving,
                        fragmentLifecycleState = lifecycle.currentState
                    )
                    // Only an error on the main page closes the story
                    if (request?.isForMainFrame == true) try {
                        // Popping needs a NavController, and findNavController throws when none is
                        // found. Any throw is caught and logged with the fragment's state instead
                        // of escaping the callback.
                        this@StoryFragment.navigateBack()
                    } catch (e: Throwable) {
                        // Unlike the report above, this passes isDetached rather than isRemoving,
                        // along with the caught throwable.
                        logLoadError(
                            url = request?.url.toString(),
                            errorCode = error?.errorCode ?: 0,
                            errorDescription = error?.description.toString(),
                            errorCount = errorCount,
                            fragmentIsAdded = isAdded,
                            fragmentIsVisible = isVisible,
                            fragmentIsDetached = isDetached,
                            fragmentLifecycleState = lifecycle.currentState,
                            cause = e,
                        )
                    }
                }
            }
        }
    }

    /* ----------- navigation ----------- */

    private fun navigateBack() {
        // Every exit from this screen goes through here.
        findNavController().popBackStack()
    }

    private fun setupBackHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Because it is
        // enabled from creation, it replaces the default back behavior.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    /* ----------- helpers ----------- */

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun closeOnboarding() {
        // JavascriptInterface methods run on a WebView background thread, so navigation is
        // launched on lifecycleScope, which runs on the main thread and is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch {
            try {
                navigateBack()
            } catch (e: Throwable) {
                // A failed pop is only recorded, not rethrown.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /* ----------- bridge ----------- */

    // Exposed to the page's JavaScript as "Android"
    private class OnboardingBridge(
        private val closeOnboarding: () -> Unit,
    ) {
        /**
         * Only annotated methods are callable from the page, here as Android.closeOnboarding().
         */
        @JavascriptInterface
        fun closeOnboarding() {
            // Invokes the constructor lambda, the fragment's closeOnboarding, not this method
            // itself.
            closeOnboarding.invoke()
        }
    }
}
