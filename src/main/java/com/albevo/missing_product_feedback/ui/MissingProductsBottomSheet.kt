/*
 * A bottom-sheet dialog that collects free-text feedback about a missing product and hands it to
 * MissingProductViewModel. onCreate builds the Dagger component from the navigation arguments and
 * looked-up dependencies, then injects the provider that the lazy view model factory reads. The
 * text watcher enables the send button only while the field has text. A click sends the text,
 * notifies the parent fragment and shows progress. The sheet dismisses itself once the view
 * model's state emits a non-null value.
 */
package com.albevo.missing_product_feedback.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.setOnSafeClickListener
import com.calleria.utils.setSpellCheckEnabled
import com.github.razir.progressbutton.showProgress
import com.albevo.missing_product_feedback.di.DaggerMissingProductComponent
import com.albevo.missing_product_feedback.di.MissingProductDependencies
import com.albevo.missing_product_feedback.di.MissingProductsComponent
import com.albevo.missing_product_feedback.presentation.MissedProductArguments
import com.albevo.missing_product_feedback.presentation.MissingProductViewModel
import databinding.FragmentMissingProductsFeedbackBinding
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navresult.ResultSender
import res.DeliveryApi
import res.LayoutIds
import res.ParentEvents
import res.ProgressStates
import fragment.binding.viewBinding

class MissingProductsBottomSheet : BaseBottomSheetDialog() {

    /**
     * Binds to the view returned by onCreateView, so it is usable only from onViewCreated onward.
     */
    private val binding: FragmentMissingProductsFeedbackBinding by viewBinding(FragmentMissingProductsFeedbackBinding::bind)
    private val navArgs: MissingProductsBottomSheetArgs by navArgs()

    @Inject
    lateinit var viewModelProvider: Provider<MissingProductViewModel>

    // The factory hands out the instance supplied by the injected provider
    private val viewModel: MissingProductViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds only because this delegate always requests
                // MissingProductViewModel, which is exactly what the provider returns.
                @Suppress("UNCHECKED_CAST")
                return viewModelProvider.get() as T
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel, since the factory reads the lateinit
        // provider and would throw if it were still unset.
        createComponent().inject(this)
        setStyle(DialogFragment.STYLE_NO_TITLE, DeliveryApi.theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutIds.missingProductsFeedback, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.feedbackField.setSpellCheckEnabled()
        binding.sendButton.setOnSafeClickListener { submitFeedback() }
        watchFeedbackField()
        observeResult()
    }

    /**
     * Skips the initial null state, collects only while the lifecycle is at least STARTED, and
     * dismisses on the first distinct non-null value, whatever that value is.
     */
    private fun observeResult() {
        viewModel.state
            .filterNotNull()
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { dismiss() }
            .launchIn(lifecycleScope)
    }

    private fun submitFeedback() {
        // The text is read once, at click time; later edits are not sent.
        val feedback = binding.feedbackField.text.toString()
        viewModel.sendFeedback(feedback)
        // The parent is told as soon as the request is issued, without waiting for the result in
        // state.
        notifyParent()
        // Progress stays shown until observeResult dismisses the sheet.
        binding.sendButton.showProgress { buttonTextRes = ProgressStates.loading }
    }

    /**
     * Copies the navigation arguments into the parameters the component is built with.
     */
    private fun createFeedbackInput(): MissedProductArguments {
        return MissedProductArguments(
            feedbackSource = navArgs.feedbackSource,
            searchRequest = navArgs.searchRequest,
            isSearchResultEmpty = navArgs.isSearchResultEmpty,
            businessUnitId = navArgs.businessUnitId,
            merchantId = navArgs.merchantId
        )
    }

    private fun createComponent(): MissingProductsComponent {
        return DaggerMissingProductComponent
            .builder()
            .params(createFeedbackInput())
            .dependencies(
                ComponentDependencyLookup.getComponentDependencies(this)
                    .get(MissingProductDependencies::class.java) as MissingProductDependencies
            )
            .build()
    }

    private fun notifyParent() {
        // With no parent fragment, no result is sent.
        parentFragment?.let { ResultSender.send(it, ParentEvents.submitted) }
    }

    private fun watchFeedbackField() {
        binding.feedbackField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables sending; whitespace still counts, so " " enables the
                // button.
                binding.sendButton.isEnabled = s != null && s.toString().isNotEmpty()
            }

        })
    }
}
