/*
 * Shows the first delete-account screen, which only asks the user to go on or back out. Delete
 * opens the confirmation destination from DeleteAccountRoutes, and Cancel pops this screen off the
 * back stack; no account call is made here. Dependencies are injected in onCreate, before
 * onViewCreated sets up the toolbar and both buttons.
 */
package com.calleria.forefront.account.presentation.delete

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.AppColors
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.databinding.FragmentDeleteAccountBinding
import com.calleria.setStatusBarColor
import com.calleria.ui.base.BaseFragment
import com.calleria.utils.navigate
import com.calleria.utils.setOnSafeClickListener
import fragment.binding.viewBinding

class DeleteAccountFragment : BaseFragment(LayoutRes.deleteAccount) {

    private val binding by viewBinding(FragmentDeleteAccountBinding::bind)

    override val loading: Boolean
        get() = isDeleting

    private var isDeleting = false

    /**
     * The cast throws ClassCastException if the host activity is not a ForefrontActivity, because
     * injection needs that activity's account component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as ForefrontActivity).getAccountComponent().injectDeleteAccountFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(AppColors.primary)
        setupViews(binding)
    }

    private fun setupViews(binding: FragmentDeleteAccountBinding) {
        setupToolbar(binding.toolbar)
        binding.btnDelete.setOnSafeClickListener { onConfirmClicked(it) }
        binding.btnCancel.setOnSafeClickListener { onCancelClicked(it) }
    }

    // Basic, purely-presentational event handling functions.
    private fun onConfirmClicked(view: View) = showConfirmation()

    /**
     * Leaves without deleting anything; only the back stack changes.
     */
    private fun onCancelClicked(view: View) {
        findNavController().popBackStack()
    }

    // Basic, purely-presentational navigation code.
    private fun showConfirmation() = navigate(findNavController(), DeleteAccountRoutes.confirm())

}
