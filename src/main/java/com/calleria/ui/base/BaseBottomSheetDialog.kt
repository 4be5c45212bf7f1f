/*
 * Base bottom sheet dialog fragment that opens fully expanded, sends back presses to a subclass
 * hook, and applies the cancelable and hideable flags. onCreateDialog takes the Material dialog
 * from the superclass and adds a key listener and a show listener. The sheet behavior is set in
 * the show listener, where the design_bottom_sheet view is looked up on the shown dialog.
 */
package com.calleria.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialog(
    @LayoutRes private val layoutRes: Int = 0,
    private val cancelable: Boolean = true,
    private val hideable: Boolean = true
): BottomSheetDialogFragment(layoutRes) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Only the back key's ACTION_UP goes to handleBackPressed, and its result decides
            // whether the event is consumed. Every other key event returns false.
            setOnKeyListener { di, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    handleBackPressed()
                } else {
                    false
                }
            }

            setOnShowListener {
                val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.apply {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed, a drag down skips the collapsed height and goes straight
                    // to hidden when hideable allows it.
                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                    BottomSheetBehavior.from(bottomSheet).isFitToContents = true
                    BottomSheetBehavior.from(bottomSheet).isHideable = hideable
                }

                // The one cancelable flag covers both outside taps and the back-key cancel.
                it.setCanceledOnTouchOutside(cancelable)
                it.setCancelable(cancelable)
            }
        }
    }

    /**
     * Called on [KeyEvent.KEYCODE_BACK]
     * Returns false by default and BottomSheetDialog will be finished on back pressed
     * @return True if back press should be handled internally
     */
    protected open fun handleBackPressed(): Boolean {
        return false
    }
}
