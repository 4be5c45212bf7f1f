/*
 * Bottom sheet dialog fragment whose expansion, sizing, dragging and dismissal come from
 * constructor flags and are applied once the dialog is shown. The show listener first may stretch
 * the sheet container to full height, then configures its BottomSheetBehavior, then sets the
 * dialog's cancel rules.
 */
package com.calleria.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ConfigurableBottomSheetDialog(
    @LayoutRes layoutRes: Int,
    private val cancelable: Boolean,
    private val fitToContents: Boolean = true,
    private val hideable: Boolean = true,
    private val fullScreen: Boolean = false,
    private val skipCollapsed: Boolean = true,
    private val isDraggable: Boolean = true,
    private val canceledOnTouchOutside: Boolean = cancelable
) : BottomSheetDialogFragment(layoutRes) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)

                if (fullScreen) {
                    bottomSheet?.apply {
                        // Setting the height to MATCH_PARENT and assigning the params back makes
                        // the sheet fill its parent.
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }

                bottomSheet?.apply {
                    val behavior = BottomSheetBehavior.from(this)
                    behavior.isFitToContents = fitToContents
                    behavior.skipCollapsed = skipCollapsed
                    // The sheet opens expanded at once. With skipCollapsed true, a drag down hides
                    // it instead of stopping at the peek height, but only when hideable is true.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isHideable = hideable
                    behavior.isDraggable = isDraggable
                }

                it.setCanceledOnTouchOutside(canceledOnTouchOutside)
                it.setCancelable(cancelable)
            }
        }
    }
}
