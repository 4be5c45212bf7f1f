/*
 * Bottom sheet offering two gender options, preselected from a navigation argument, that returns
 * the chosen Gender as a fragment result. The gender field holds the selection. onViewCreated
 * seeds it from the argument, each label tap updates it together with both check marks, and
 * btnSelect sends it under KEY_DIALOG_ACTION_RESULT before dismissing. When shown, the sheet is
 * collapsed, sized to its content and shifted down by a negative bottom margin.
 */
package com.calleria.forefront.account.presentation.edit

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ids.ViewIds
import com.calleria.forefront.AppDimens
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.store.Gender
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentGenderDialogBinding
import fragment.binding.viewBinding

class GenderDialog : ConfigurableBottomSheetDialog(
    LayoutRes.fragment_gender_dialog,
    true,
    false,
    false
) {

    private val navArgs by navArgs<GenderDialogArgs>()

    companion object {
        const val KEY_DIALOG_ACTION_RESULT = "gender_dialog_action"
        const val KEY_DIALOG_ACTION_ARGS_GENDER = "args_gender"
    }

    private val binding: FragmentGenderDialogBinding by viewBinding { view ->
        FragmentGenderDialogBinding.bind(view)
    }

    /**
     * Defaults to F, which matches the preselected first option when the argument is empty or
     * equals the female label.
     */
    private var gender = Gender.F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.GenderDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                findViewById<FrameLayout>(ViewIds.design_bottom_sheet)
                    ?.let {
                        BottomSheetBehavior.from(it).apply {
                            setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }
                        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                        // Wrapping the height sizes the sheet to its content. Reassigning
                        // layoutParams afterwards makes the view apply the changed height and
                        // margin.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Negative margin pulls the sheet below the bottom edge
                        layoutParams.bottomMargin = -it.resources.getDimensionPixelSize(AppDimens.bottom_sheet_offset)
                        it.layoutParams = layoutParams
                    }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val femaleString = getString(Gender.F.fullText)
            // The argument is compared with the localized display text of Gender.F, not with a
            // code. A null, empty or matching value selects the first option. Any other text, such
            // as the male label or an unknown string, selects the second option and sets M.
            if (navArgs.gender.isNullOrEmpty() || navArgs.gender == femaleString) {
                firstOption.setChecked(true)
                secondOption.setChecked(false)
            } else {
                firstOption.setChecked(false)
                secondOption.setChecked(true)
                gender = Gender.M
            }

            // Each tap checks one option and clears the other, keeping the check marks in step
            // with gender.
            tvFemale.setOnSafeClickListener {
                firstOption.setChecked(true)
                secondOption.setChecked(false)
                gender = Gender.F
            }

            tvMale.setOnSafeClickListener {
                secondOption.setChecked(true)
                firstOption.setChecked(false)
                gender = Gender.M
            }

            btnSelect.setOnSafeClickListener {
                setFragmentResult(
                    requestKey = KEY_DIALOG_ACTION_RESULT,
                    result = bundleOf(KEY_DIALOG_ACTION_ARGS_GENDER to gender),
                )
                dismiss()
            }
        }
    }
}
