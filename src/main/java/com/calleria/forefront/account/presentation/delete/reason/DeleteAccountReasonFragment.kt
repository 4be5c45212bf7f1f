/*
 * Collects an optional free-text reason and passes it to DeleteAccountViewModel.deleteAccount. The
 * view model's factory returns whatever the injected provider supplies, so injection in onCreate
 * has to happen before viewModel is first read in onViewCreated. Each state update goes to the
 * base class's handleResult together with the progress bar and the container. onDeleteFailed, a
 * DeleteAccountNavigator callback, makes the container visible again.
 */
package com.calleria.forefront.account.presentation.delete.reason

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calleria.forefront.R
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.presentation.delete.DeleteAccountNavigator
import com.calleria.forefront.account.presentation.delete.DeleteAccountViewModel
import com.calleria.forefront.databinding.FragmentDeleteAccountReasonBinding
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.setOnSafeClickListener
import fragment.binding.viewBinding
import javax.inject.Provider

/**
 * The confirmation step of deleting the account: the customer may say why, then confirms. The
 * reason is optional; one longer than the field's 200 characters is refused on the field.
 */
class DeleteAccountReasonFragment : BaseFragment(R.layout.fragment_delete_account_reason),
    DeleteAccountNavigator {

    /**
     * Filled by the account component in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: Provider<DeleteAccountViewModel>

    private val binding by viewBinding(FragmentDeleteAccountReasonBinding::bind)

    /**
     * The lazy delegate calls the factory only on first access and keeps the result in this
     * fragment's ViewModelStore, so the provider is asked once per store, not once per view.
     */
    private val viewModel: DeleteAccountViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        }
    }

    /**
     * The cast throws ClassCastException when the host activity does not implement
     * ProfileScreenComponentHolder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectDeleteAccountReasonFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.btnDelete.setOnSafeClickListener { onDeleteClicked() }
        binding.btnCancel.setOnSafeClickListener { navigateBack() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleResult(state, binding.progressBar, binding.container)
        }
    }

    private fun onDeleteClicked() {
        // The text is trimmed before the length check, so leading and trailing spaces count
        // neither toward the limit nor as a reason. A blank field ends up as a null
        // DeletionReason, while a 201-character reason stops here with the field's error.
        val reason = binding.reasonField.editText.text?.toString()?.trim().orEmpty()
        if (reason.length > MAX_REASON_LENGTH) {
            binding.reasonField.setError(true, getString(R.string.delete_account_reason_too_long))
            return
        }
        binding.reasonField.setError(false)
        viewModel.deleteAccount(reason.takeIf { it.isNotEmpty() }?.let { DeleteAccountViewModel.DeletionReason(it) })
    }

    override fun onDeleteFailed(fragment: Fragment) {
        binding.container.visibility = View.VISIBLE
    }

    private companion object {
        const val MAX_REASON_LENGTH = 200
    }
}
