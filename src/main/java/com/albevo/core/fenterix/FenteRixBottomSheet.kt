/*
 * A bottom sheet dialog with a single action button whose label comes from a string resource.
 * Pressing the button dismisses the sheet and publishes an empty fragment result under a fixed
 * key. The caller learns of the press only through a result listener registered for that key.
 */
package com.albevo.core.fenterix

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.calleria.ui.base.BaseBottomSheetDialog
import com.albevo.core.fenterix.databinding.FragmentFenteRixBinding
import fragment.binding.viewBinding

class FenteRixBottomSheet: BaseBottomSheetDialog(RestrictedZoneLayouts.zoneLayoutRes) {

    private val binding by viewBinding(FragmentFenteRixBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate because DialogFragment applies its style when it builds the
        // dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, RestrictedZoneStyles.zoneStyleRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.text = getString(RestrictedZoneStrings.zoneStringRes)
        binding.actionButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        // Tells the caller that the sheet's action button was pressed
        setFragmentResult("restricted_zone_bottom_sheet_action", bundleOf())
    }

    companion object
}
