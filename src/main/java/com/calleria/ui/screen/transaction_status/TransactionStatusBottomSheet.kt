/*
 * Shows a bottom sheet whose title, description, date, icon and button label all come from the
 * TransactionStatusBehavior passed in the navigation arguments. The button pops the back stack.
 * Every dismissal publishes a fragment result under the key DISMISSED that carries whether the
 * outcome was a success and the order id, so the caller can react once the sheet closes.
 */
package com.calleria.ui.screen.transaction_status

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.viewmodel.R
import com.calleria.ToastUtils
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.ui.databinding.FragmentTransactionStatusBinding
import com.calleria.utils.setOnSafeClickListener
import fragment.binding.viewBinding

class TransactionStatusBottomSheet : BaseBottomSheetDialog() {
    private val binding by viewBinding(FragmentTransactionStatusBinding::bind)
    private val args by navArgs<TransactionStatusBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate binds to this inflated view when it is first accessed.
        return inflater.inflate(R.layout.fragment_transaction_status, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.ThemeOverlay_Generic_Shape_MaterialAlertDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = args.behavior
        with(binding) {
            title.text = model.getTitle(requireContext())
            title.isVisible = model.isTitleVisible()
            subtitleView.text = model.getDescription(requireContext())
            val formattedDate = model.getFormattedDate(requireContext())
            dateOfTransaction.text = formattedDate
            // The date row is hidden when the behavior returns null or an empty string.
            dateOfTransaction.isVisible = !formattedDate.isNullOrEmpty()
            imageView.setImageResource(model.getIcon())
            btnAction.text = model.getActionText(requireContext())
            btnAction.setOnSafeClickListener {
                findNavController().popBackStack()
            }
        }

        ToastUtils.configureSheet(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result is sent before the superclass handles the dismissal.
        sendDismissResult()
        super.onDismiss(dialog)
    }

    private fun sendDismissResult() {
        setFragmentResult(
            "DISMISSED",
            bundleOf(
                "DISMISSED" to args.behavior.isSuccess(),
                "ORDER_ID" to args.behavior.getOrderId()
            )
        )
    }
}
