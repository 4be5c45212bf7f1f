/*
 * Shows a bottom sheet whose texts and icon come from the launcher in the navigation arguments,
 * and tells listeners through a fragment result when it closes. The layout is inflated in
 * onCreateView, bound lazily by viewBinding and filled in onViewCreated. The action button only
 * closes the sheet, and that close sends the dismissal result.
 */
package com.albevo.feature_group_order.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import com.albevo.feature_group_order.databinding.FragmentGroupOrderStatesBinding
import fragment.binding.viewBinding
import com.albevo.feature_group_order.R

internal class GroupOrderStatesBottomSheet : BaseBottomSheetDialog() {

    private val args by navArgs<GroupOrderStatesBottomSheetArgs>()
    private val binding by viewBinding(FragmentGroupOrderStatesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the bottom sheet theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_group_order_states,
            container,
            false
        )
    }

    /**
     * This runs on every dismissal, whether from the action button or any other way of closing the
     * sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty bundle is sent under the "DISMISSED" key, so listeners learn only that the
        // sheet closed.
        setFragmentResult("DISMISSED", Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When one of the nullable launcher fields is null, the view keeps the value set in its
        // layout; only the button text falls back to a string resource.
        with(args.launcher) {
            groupOrderId?.let {
                binding.descriptionView.text = it
            }
            merchantName?.let {
                binding.titleView.text = it
            }
            itemCount?.let {
                binding.iconView.setImageResource(it)
            }
            binding.btnAction.text = address ?: getString(R.string.default_action_text)
        }
        binding.btnAction.setOnSafeClickListener(::onActionClicked)
    }

    /**
     * The clicked view is ignored; dismiss() leads to onDismiss, which sends the result.
     */
    private fun onActionClicked(view: View) {
        dismiss()
    }
}
