/*
 * Shows one profile voucher in a full-height bottom sheet that cannot be dragged, opened through
 * navigation. The voucher and an Arabic flag come from navigation arguments, and onViewCreated
 * fills in the title, description, expiry label and code from them. The sheet's expanded state and
 * size are applied from a show listener, so they act on the dialog's bottom sheet container after
 * the dialog is displayed. Three buttons either close the sheet or copy the code.
 */
package com.calleria.forefront.account.presentation.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.R
import app.ui.binding6.FragmentVoucherDialogBinding
import com.calleria.setTextOrHide
import com.calleria.showCopyTooltip
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fragment.binding.viewBinding
import com.google.android.material.R as MaterialR

class VoucherDialog : ConfigurableBottomSheetDialog(R.layout.fragment_voucher_dialog, false, false, false) {
    private val args: VoucherDialogArgs by navArgs()
    private val binding by viewBinding(FragmentVoucherDialogBinding::bind)

    /**
     * Reads args on every access, so the voucher comes from the navigation arguments each time a
     * field or the copy action needs it.
     */
    private val voucher get() = args.voucher

    // applying the bottom sheet dialog theme
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.bottomSheet)
    }

    // configuring the bottom sheet once the dialog is shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { configureBottomSheet(it) }
        return dialog
    }

    // setting the state to expanded, the height and the margin
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the Material container is not found, the let block is skipped and the sheet keeps its
        // default state and size.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let {
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.setDraggable(false)
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // A negative margin pulls the sheet past the bottom edge; for example, a
            // bottomSheetMargin of 16 px gives a bottomMargin of -16.
            lp.bottomMargin =
                -it.resources.getDimensionPixelSize(R.dimen.bottomSheetMargin)
            // Assigning layoutParams again is what applies the new height and margin, because
            // editing lp in place does not trigger a new layout.
            it.layoutParams = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The close button pops the navigation back stack, while the got-it button below calls
            // dismiss() directly.
            closeBtn.setOnSafeClickListener { findNavController().popBackStack() }
            if (args.isArabic) {
                // Only the Arabic case replaces the header, placing the title in double quotes
                // after the prefix; otherwise the layout's own header text stays.
                voucherHeader.text = "${context?.getString(R.string.voucher_header_arabic_prefix)}\"${context?.getString(R.string.voucher_header_arabic_title)}\""
            }
            voucherItemTitle.setTextOrHide(voucher.title)
            voucherItemDescription.setTextOrHide(voucher.description)
            voucherItemExpirationDate.setTextOrHide(voucher.activeToLabel)
            voucherItemCode.setTextOrHide(voucher.code)
            btnCopy.setOnSafeClickListener {
                // The tooltip is tied to the lifecycle owner found in the clicked button's view
                // tree.
                it.showCopyTooltip(
                    it.context.getString(R.string.copy_tooltip_message),
                    voucher.code,
                    it.context,
                    lifecycleOwner = it.findViewTreeLifecycleOwner(),
                    13f
                )
            }
            btnGotIt.setOnSafeClickListener {
                dismiss()
            }
        }
    }
}
