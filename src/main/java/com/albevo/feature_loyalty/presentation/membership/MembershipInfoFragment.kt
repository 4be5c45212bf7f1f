package com.albevo.feature_loyalty.presentation.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import databinding.FragmentMembershipInfoBinding
import res.LayoutIds
import res.StyleIds
import fragment.binding.viewBinding

class MembershipInfoFragment : BaseBottomSheetDialog() {
    /**
     * Binding is resolved from the view inflated in onCreateView, so it is only valid between
     * onViewCreated and view destruction.
     */
    private val binding by viewBinding(FragmentMembershipInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before super builds the dialog would be too late, so the theme must be set in
        // onCreate.
        setStyle(STYLE_NO_TITLE, StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(LayoutIds.membership_info, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The safe listener filters rapid repeat taps, which would otherwise queue several delayed
        // pops.
        binding.btnGotIt.setOnSafeClickListener { onGotItClicked(it) }
    }

    /**
     * Handle "Got it" button tap.
     *
     * Dismisses the bottom sheet after a short delay.
     *
     * @param button the clicked view.
     */
    private fun onGotItClicked(button: View) {
        // Pop is deferred 300 ms, presumably letting the tap feedback show; if the view is
        // destroyed first the posted action skips the pop.
        binding.btnGotIt.postDelayed({
            if (isAdded && view != null) findNavController().popBackStack()
        }, 300)
    }
}
