/*
 * Creates the merchant page overflow popup, a focusable PopupWindow with a fixed width and content
 * height. One of two layouts is inflated into a padded FrameLayout wrapper, and that wrapper
 * becomes the popup's content. Each of the three buttons runs its own callback and then closes the
 * popup.
 */
package com.calleria.merchantPage.presentation.page.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calleria.utils.DimensUtils
import com.calleria.utils.setSafeClickListener
import res.LayoutIds
import res.ViewIds

internal object PopupWindowDelegate {

    fun createMerchantPagePopup(
        context: Context,
        onShareButtonClick: () -> Unit,
        onInfoButtonClick: () -> Unit,
        onFavoriteProductButtonClick: () -> Unit,
        useAltLayout: Boolean
    ): PopupWindow {
        val layoutInflater = LayoutInflater.from(context)
        val layoutResId = if (useAltLayout) LayoutIds.merchantPagePopupAlt else LayoutIds.merchantPagePopup
        val rootView = FrameLayout(context).apply {
            clipToPadding = false
            // Relative padding puts the wider 16dp gap on the end side, so it moves to the left in
            // right-to-left layouts.
            setPaddingRelative(
                DimensUtils.dpToPx(4),
                DimensUtils.dpToPx(4),
                DimensUtils.dpToPx(16),
                DimensUtils.dpToPx(4)
            )
        }

        // Inflating with a root attaches the layout to rootView and returns rootView, so view is
        // the padded wrapper and not the bare layout.
        return layoutInflater.inflate(layoutResId, rootView).let { view ->
            val width = DimensUtils.dpToPx(212)
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The true argument makes the popup focusable, so it takes input focus while shown.
            PopupWindow(view, width, height, true).also { popupWindow ->
                view.findViewById<LinearLayout>(ViewIds.shareButton)
                    .setSafeClickListener {
                        // The callback runs before dismissal, while the popup is still on screen.
                        onShareButtonClick.invoke()
                        popupWindow.dismiss()
                    }
                view.findViewById<View>(ViewIds.infoButton)
                    .setSafeClickListener {
                        onInfoButtonClick.invoke()
                        popupWindow.dismiss()
                    }
                view.findViewById<View>(ViewIds.favoriteProductButton)
                    .setSafeClickListener {
                        onFavoriteProductButtonClick.invoke()
                        popupWindow.dismiss()
                    }
            }
        }
    }

}
