/*
 * Shows a long Material Snackbar on the receiver view and restyles it for normal or error
 * messages. The error flag picks the text color for both the message and the action, and it also
 * tints the background. The leading icon pair gives a drawable id and a tint color id. Margins are
 * replaced with fixed side insets, plus a bottom gap that the caller's extra margin makes larger.
 */
package cart2

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.calleria.ActionItem
import com.calleria.isRtl
import com.calleria.setBackgroundTint
import com.calleria.utils.dpToPxInt
import com.google.android.material.snackbar.Snackbar
import logging.ErrorLogger
import product.nav.ColorRes
import product.nav.DrawableRes
import product.nav.ResourceIds
import product.nav.StyleRes

internal fun View.showBottomMessage(
    message: String,
    action: ActionItem? = null,
    leadingIcon: IntPair,
    additionalBottomMargin: Int,
    error: Boolean,
) {
    // Logs only the extra bottom margin, at info level, before the snackbar is built.
    ErrorLogger.i("showBottomMessage: $additionalBottomMargin")
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        val colorPrimary = ContextCompat.getColor(this@showBottomMessage.context, ColorRes.snackbarText)
        val colorError = ContextCompat.getColor(this@showBottomMessage.context, ColorRes.snackbarErrorText)
        val snackbarLayout = view
        // Finds the message TextView inside the Snackbar layout by id so it can be restyled
        // directly.
        val tvSnackbarText = snackbarLayout.findViewById<TextView>(ResourceIds.snackbar_text)
        tvSnackbarText.apply {
            gravity = Gravity.CENTER_VERTICAL
            setTextAppearance(StyleRes.snackbarMessage)
            setTextColor(if (error) colorError else colorPrimary)
            compoundDrawablePadding = 12.dpToPxInt()
            // leadingIcon.first is a drawable resource id; a null result skips tinting and leaves
            // the text without an icon.
            val transactionIcon = ContextCompat.getDrawable(context, leadingIcon.first)
            transactionIcon?.apply {
                // leadingIcon.second is a color resource id; SRC_ATOP keeps the icon's shape and
                // replaces its colors with the tint.
                setTint(ContextCompat.getColor(context, leadingIcon.second))
                setTintMode(PorterDuff.Mode.SRC_ATOP)
                // The icon sits on the start side of the text
                setCompoundDrawablesWithIntrinsicBounds(
                    if (isRtl) null else transactionIcon,
                    null,
                    if (isRtl) transactionIcon else null,
                    null
                )
            }
        }
        val tvSnackbarAction =
            snackbarLayout.findViewById<TextView>(ResourceIds.snackbar_action)
        tvSnackbarAction.setTextAppearance(StyleRes.snackbarAction)
        tvSnackbarAction.setTextColor(if (error) colorError else colorPrimary)
        // Sets the shadow elevation to 6 pixels.
        ViewCompat.setElevation(
            snackbarLayout,
            6f
        )
        (snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Replaces all four margins: 16dp at each side, none on top, and 100dp plus
            // additionalBottomMargin below. The extra value is added after the dp conversion, so a
            // caller passing 40 gets 100dp in pixels + 40.
            setMargins(
                16.dpToPxInt(),
                0.dpToPxInt(),
                16.dpToPxInt(),
                100.dpToPxInt() + additionalBottomMargin
            )
            // Reassigning the params makes the view apply the changed margins.
            snackbarLayout.layoutParams = this
        }
        snackbarLayout.background = ContextCompat.getDrawable(
            snackbarLayout.context,
            DrawableRes.snackbarBackground
        )
        // Non-error snackbars keep the background drawable's own colors.
        if (error) {
            snackbarLayout.setBackgroundTint(ColorRes.snackbarErrorBackground)
        }
        action?.let {
            // action.position is passed as the button text; a tap runs action.action().
            setAction(action.position) { action.action() }
            val button = snackbarLayout.findViewById<TextView>(
                ResourceIds.snackbar_action
            )
            // Fetches the action TextView again after setAction and turns off all-caps so its
            // label keeps the given case.
            button.isAllCaps = false
        }
    }.show()
}
