/*
 * Binds a SuperAppBox into the shapeable image layout: title, description, an optional colored
 * label, a Glide image and a click handler that reports the box with its position. The key it
 * reports for list use is the box itself.
 */
package superapp.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import app.ui.binding6.ShapeableImageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calleria.forefront.R
import com.calleria.forefront.homepage.domain.entity.SuperAppBox
import com.calleria.utils.setOnSafeClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.ErrorLogger

class SuperAppBoxIndexedItem(
    val data: SuperAppBox,
    private var onItemClick: ((SuperAppBox, Int) -> Unit)? = null
) : AdapterItem(R.layout.item_shapeable_image) {

    override fun getKey(): Any = data

    override fun bind(view: View, position: Int, payloads: List<Any>?) =
        with(ShapeableImageItemBinding.bind(view)) {
            titleText.text = data.title
            subtitleText.text = data.description
            data.label?.let { labelData ->
                // The label stays hidden when its text is blank or its colors can't be parsed
                var isLabelShown = labelData.text.isNotBlank()
                // If either color fails to parse, the remaining setter is skipped and the label is
                // hidden. For example, when the text color parses but the background color
                // doesn't, the text color is already applied but the label still stays hidden.
                try {
                    labelText.setTextColor(Color.parseColor(labelData.textColor))
                    labelText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(labelData.backgroundColor))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    ErrorLogger.log(e)
                    isLabelShown = false
                }
                labelText.text = labelData.text
                labelText.isVisible = isLabelShown
            } ?: run { labelText.isGone = true }
            // Any exception thrown while starting the image load is swallowed, and the image view
            // is left as it was.
            runCatching {
                Glide.with(root).load(data.image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imageView)
            }
            // Reported positions are 1-based
            root.setOnSafeClickListener { view -> onItemClick?.invoke(data, position + 1) }
        }
}
