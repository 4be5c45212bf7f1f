/*
 * Binds a SuperAppBox into a row layout with title, badge text, an optional colored label and an
 * avatar image, and passes the box to the optional click callback. The label is shown only when
 * its text is not blank and both of its colors parse.
 */
package superapp.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import app.ui.binding6.ItemRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.R
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.utils.setOnSafeClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

class SuperAppBoxItem(override val data: SuperAppBox, private var onClick: ((SuperAppBox) -> Unit)? = null) :
    AdapterItem(R.layout.item_row) {

    override fun bind(view: View, position: Int, payloads: List<Any>?) = with(ItemRowBinding.bind(view)) {
        messageText.text = data.title
        dateText.text = data.badgeText
        data.label?.let { labelData ->
            // The label stays hidden when its text is blank or its colors can't be parsed
            var isLabelShown = labelData.text.isNotBlank()
            // If either color fails to parse, the label is hidden even when its text is not blank,
            // and the failure is recorded and logged.
            try {
                label.setTextColor(Color.parseColor(labelData.textColor))
                label.backgroundTintList = ColorStateList.valueOf(Color.parseColor(labelData.backgroundColor))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                ErrorLogger.log(e)
                isLabelShown = false
            }
            label.text = labelData.text
            label.isVisible = isLabelShown
        } ?: run { label.isGone = true }
        // Any exception thrown while starting the image load is swallowed.
        runCatching {
            Glide.with(root).load(data.image)
                .diskCacheStrategy(DiskCacheStrategy.c)
                .into(avatarImage)
        }
        root.setOnSafeClickListener { view -> notifyClick(view) }
    }

    /**
     * This does nothing when no callback was given, and the clicked view is not passed on.
     */
    private fun notifyClick(view: View) = onClick?.invoke(data)
}
