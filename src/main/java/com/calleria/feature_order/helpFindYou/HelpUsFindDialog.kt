/*
 * Bottom sheet where a customer types a description that is sent for an order. The view model is
 * built by a Dagger component injected in onCreate and returned through a factory. The send button
 * checks the trimmed text, and the view model's locationResult drives progress, the button state,
 * the error text and dismissal. The binding lives only between onCreateView and onDestroyView.
 */
package com.calleria.feature_order.helpFindYou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.result2.Result2
import com.calleria.feature_order.R
import com.calleria.feature_order.databinding.DialogHelpUsFindBinding
import com.calleria.feature_order.helpFindYou.di.HelpUsFindComponent
import com.calleria.feature_order.helpFindYou.di.HelpUsFindDependencies
import com.calleria.utils.findComponentDependencies
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Provider

/**
 * "Help us find you": while an order is on its way the customer tells the courier how to find
 * them (gate, building, landmark). An empty description is refused on the field; a sent one closes
 * the sheet, a failed one leaves it open to try again.
 */
class HelpUsFindDialog : BottomSheetDialogFragment() {

    /**
     * Filled by inject in onCreate; the view-model factory below reads it.
     */
    lateinit var viewModelProvider: Provider<HelpUsFindViewModel>

    private val args: HelpUsFindDialogArgs by navArgs()

    private var binding: DialogHelpUsFindBinding? = null

    /**
     * The factory ignores modelClass and casts whatever the provider gives; viewModels keeps the
     * instance in the fragment's store, so the provider is only asked when the store has none.
     */
    private val viewModel: HelpUsFindViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the provider is set before anything later
        // resolves the view model.
        HelpUsFindComponent.builder()
            .create(findComponentDependencies(this)[HelpUsFindDependencies::class.java] as HelpUsFindDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogHelpUsFindBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the local copy so the listeners below hold this view's binding, not the field that
        // onDestroyView clears.
        val binding = binding ?: return
        binding.sendButton.setOnClickListener {
            // Trimmed first, so input of only spaces becomes "" and is refused below.
            val details = binding.detailsInput.text?.toString()?.trim().orEmpty()
            if (details.isEmpty()) {
                binding.detailsInput.error = getString(R.string.help_us_find_empty)
                return@setOnClickListener
            }
            viewModel.sendLocationInformation(args.orderId, details)
        }
        // Tied to the view's lifecycle, so the observer stops with the view and is added again for
        // a new one.
        viewModel.locationResult.observe(viewLifecycleOwner) { result ->
            binding.progressBar.isVisible = result is Result2.Loading
            // The button is off while a send is loading, so a second tap can't send the same text
            // twice.
            binding.sendButton.isEnabled = result !is Result2.Loading
            when (result) {
                is Result2.Success -> if (result.data) {
                    Toast.makeText(requireContext(), R.string.help_us_find_sent, Toast.LENGTH_SHORT).show()
                    dismiss()
                } else {
                    binding.errorText.isVisible = true
                }
                is Result2.Failure -> binding.errorText.isVisible = true
                else -> binding.errorText.isVisible = false
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once they are destroyed.
        binding = null
        super.onDestroyView()
    }
}
