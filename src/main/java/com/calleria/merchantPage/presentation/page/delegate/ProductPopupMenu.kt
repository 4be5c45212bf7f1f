/*
 * Builds a focusable, 212dp-wide PopupWindow with share, info and favourite actions, using a
 * separate layout for stocker products. The layout is inflated into a padded FrameLayout, and each
 * action runs its callback and then dismisses the popup.
 */
package com.calleria.merchantPage.presentation.page.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import res.ActionIds
import res.LayoutIds

object ProductPopupMenu {

    fun createPopup(
            context: Context,
            onShareButtonClick: () -> Unit,
            onInfoButtonClick: () -> Unit,
            onFavoriteProductButtonClick: () -> Unit,
            isStockerProduct: Boolean
    ): PopupWindow = LayoutInflater.from(context).let { inflater ->
        val layoutId = if (isStockerProduct) LayoutIds.stockerProductPopup else LayoutIds.productPopup

        @SuppressLint("InflateParams")
        val container = FrameLayout(context).apply {
            // Lets content draw into the 4/4/16/4 dp padding instead of being clipped at it.
            clipToPadding = false
            setPaddingRelative(4.dpToPxInt(), 4.dpToPxInt(), 16.dpToPxInt(), 4.dpToPxInt())
        }.let { container ->
            val popup = inflater.inflate(layoutId, container)
            PopupWindow(popup, 212.dpToPxInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                // Both layouts must contain all three button ids, since a missing one makes the !!
                // throw.
                popup?.findViewById<LinearLayout>(ActionIds.shareButton)!!.setOnSafeClickListener {
                    onShareButtonClick()
                    dismiss()
                }

                popup.findViewById<View>(ActionIds.infoButton)!!.setOnSafeClickListener {
                    onInfoButtonClick()
                    dismiss()
                }

                popup.findViewById<View>(ActionIds.favoriteButton)!!.setOnSafeClickListener {
                    onFavoriteProductButtonClick()
                    dismiss()
                }
            }
        }

        container
    }
}
