/*
 * Bottom sheet that seeds a birthday picker from navigation args and, on confirm, posts the picked
 * value as a fragment result and closes. The style is applied in onCreate, and the sheet's
 * dragging is turned off once it shows. The view binding is usable only after onCreateView has
 * inflated the layout.
 */
package com.calleria.forefront.account.presentation.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.NavIds
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding6.BirthdayPickerCardBinding
import fragment.binding.viewBinding

class BirthdayDialog : BottomSheetDialogFragment() {

    private val navArgs by navArgs<BirthdayDialogArgs>()

    /**
     * Callers must listen on KEY_DIALOG_ACTION_RESULT and read the value under
     * KEY_DIALOG_ACTION_ARGS_BIRTHDAY from the result bundle.
     */
    companion object {
        const val KEY_DIALOG_ACTION_RESULT = "birthday_dialog_action"
        const val KEY_DIALOG_ACTION_ARGS_BIRTHDAY = "args_birthday"
    }

    private val binding: BirthdayPickerCardBinding by viewBinding { view ->
        BirthdayPickerCardBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.BirthdayDialogTheme)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet container is looked up only when the dialog shows. Disabling drag stops
            // swipe-down dismissal, while isCancelable still allows back presses or outside taps.
            // If the container is not found, nothing changes.
            setOnShowListener {
                findViewById<FrameLayout>(NavIds.design_bottom_sheet)
                    ?.let {
                        BottomSheetBehavior.from(it).apply {
                            setDraggable(false)
                        }
                    }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(LayoutRes.fragment_birthday_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            birthdayPicker.apply {
                setLocale(navArgs.locale)
                setCalendarData(navArgs.birthday)
            }

            confirmButton.setOnSafeClickListener {
                // The result is set before dismiss, so it is queued for the listener even as this
                // dialog goes away.
                setFragmentResult(
                    requestKey = KEY_DIALOG_ACTION_RESULT,
                    result = bundleOf(KEY_DIALOG_ACTION_ARGS_BIRTHDAY to birthdayPicker.getCalendarData()),
                )
                dismiss()
            }
        }
    }

}
