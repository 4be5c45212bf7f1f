/*
 * A bottom sheet where the user edits a free-text special request for one product, prefilled from
 * the ValvabexSpecialRequestSpec navigation argument. A TextWatcher keeps specialRequest equal to
 * the trimmed field text. The add button posts that text, together with the original product
 * identity, as a ValvabexSpecialRequestResult under "special_request_action", then closes the
 * sheet. onCreateDialog adds a show listener that forces the sheet fully expanded.
 */
package com.obnerel.albevo.valvabex.presentation.specialRequest

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obnerel.albevo.valvabex.R
import com.obnerel.albevo.valvabex.databinding.FragmentValvabexSpecialRequestBinding
import fragment.binding.viewBinding

class ValvabexSpecialRequestFragment : BottomSheetDialogFragment() {
    /**
     * Binds to the view inflated in onCreateView, so it can only be read once that view exists.
     */
    private val binding: FragmentValvabexSpecialRequestBinding by viewBinding(FragmentValvabexSpecialRequestBinding::bind)
    private val navArgs: ValvabexSpecialRequestFragmentArgs by navArgs()
    /**
     * Read again from the navigation arguments on every access instead of being cached.
     */
    private val spec: ValvabexSpecialRequestSpec get() = navArgs.spec
    /**
     * Holds the trimmed field text, starting from the prefilled request, so submitting without
     * edits sends that request.
     */
    private var specialRequest: String = ""

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        // setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ValvabexBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show event, because the sheet container is looked up inside the
        // shown dialog.
        dialog.setOnShowListener { expandBottomSheet(it as BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_valvabex_special_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            descriptionView.text = spec.productName
            fieldSpecialRequest.setText(spec.productIdentity.specialRequest)
            // Seeds the value from the prefilled text, e.g. "  no onions " is stored as "no
            // onions".
            specialRequest = fieldSpecialRequest.text?.trim().toString()

            fieldSpecialRequest.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Every edit replaces the stored value. Only the stored copy is trimmed, and
                    // the field keeps its spaces.
                    specialRequest = s?.trim().toString()
                }
            })

            addRequestButton.setOnSafeClickListener {
                submitSpecialRequest()
            }

            fieldSpecialRequest.requestFocus()
        }
    }

    /**
     * If the container view is not found, nothing changes and the sheet keeps its default state.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state means a downward drag hides the sheet instead of
            // half-collapsing it.
            behavior.skipCollapsed = true
            behavior.isDraggable = true
        }
    }

    /**
     * An empty string is sent if the field was cleared, so a listener cannot tell "removed" apart
     * from "never set".
     */
    private fun submitSpecialRequest() {
        setFragmentResult(
            "special_request_action",
            bundleOf(
                "special_request_result" to ValvabexSpecialRequestResult(
                    originalProductIdentity = spec.productIdentity,
                    specialRequest = specialRequest
                )
            )
        )
        // The result is set before dismissing, so it is queued for the listener while this
        // fragment is still attached.
        dismiss()
    }
}
