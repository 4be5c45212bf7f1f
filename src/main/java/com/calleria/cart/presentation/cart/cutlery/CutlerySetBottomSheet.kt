/*
 * Shows a dialog where the user picks a cutlery set count and reports the choice to the caller
 * through the fragment result API. The count lives in one Compose state that is built from the
 * launcher argument on first access. The content reads this state and change callbacks overwrite
 * it. Confirming publishes the given count, which may be null, under the companion's keys and then
 * dismisses.
 */
package com.calleria.cart.presentation.cart.cutlery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.cart.cutlery.CutlerySetBottomSheetArgs
import app.cart.cutlery.show
import com.calleria.utils.lazyNone
import com.albevo.uicompose.base.ComposeDialogFragment

internal class CutlerySetBottomSheet : ComposeDialogFragment() {

    private val args: CutlerySetBottomSheetArgs by navArgs()

    private val countState by lazyNone { createCountState() }

    @Composable
    override fun renderContent() {
        show(
            count = countState.value,
            maxCount = args.launcher.maxCount,
            onChangeCount = ::onCountChanged,
            onResult = ::onConfirm,
        )
    }

    private fun onCountChanged(count: Int) {
        countState.value = count
    }

    private fun onConfirm(count: Int?) {
        sendResult(count = count)
        dismiss()
    }

    private fun createCountState(): MutableState<Int> {
        // A missing initial count falls back to 1, so initialCount = null opens the picker at 1.
        val startCount = args.launcher.initialCount ?: 1
        return mutableStateOf(value = startCount)
    }

    private fun sendResult(count: Int?) {
        // The confirmed value comes from the callback, not from countState, so a null count is
        // stored in the bundle as null.
        val result = bundleOf(CUTLERY_SET_COUNT_ARG to count)
        setFragmentResult(CUTLERY_SET_COUNT_RESULT, result)
    }

    internal companion object {
        const val CUTLERY_SET_COUNT_RESULT = "cutlery_set_count_result"
        const val CUTLERY_SET_COUNT_ARG = "cutlery_set_count_arg"
    }
}
