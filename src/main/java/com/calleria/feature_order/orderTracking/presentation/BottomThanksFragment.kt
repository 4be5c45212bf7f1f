/*
 * Shows a thank-you bottom sheet that can be dismissed in any way. The close button, a back press
 * or an outside tap all end in onDismiss. onDismiss starts an activity from a fixed deeplink URI
 * with FLAG_ACTIVITY_CLEAR_TOP and then finishes the hosting activity.
 */
package com.calleria.feature_order.orderTracking.presentation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calleria.feature_order.R
import com.calleria.feature_order.databinding.FragmentBottomThanksBinding
import com.calleria.utils.createDeeplinkIntent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fragment.binding.viewBinding

class BottomThanksFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentBottomThanksBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_bottom_thanks, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireContext().createDeeplinkIntent("deliveryapp://other").run {
            // If the target activity already exists in the task, the activities above it are
            // closed instead of a new copy being stacked on top.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(this)
        }
        // This is called after startActivity, so the deeplink launch is already requested when
        // this activity closes and is not left behind.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onCloseClicked)
    }

    /**
     * dismiss() goes through onDismiss, so the close button uses the same deeplink-and-finish
     * path.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
