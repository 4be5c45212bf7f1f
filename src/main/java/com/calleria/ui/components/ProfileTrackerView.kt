/*
 * Renders a profile completion card from a percentage. updateTracker picks one of three looks (not
 * started, finished, in progress) and sets the card tint, title, description, progress indicator,
 * and either a percentage label or an icon in one pass. Only 0 and 100 are matched exactly, so
 * every other integer, including negatives and values above 100, gets the in-progress look with
 * the raw number. The shouldUpdate flag only decides whether the indicator's track color is reset.
 * The finished branch never touches the track color or the percentage text, so those keep whatever
 * an earlier call left.
 */
package com.calleria.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calleria.layoutInflaterOf
import com.calleria.setBackgroundTint
import com.calleria.utils.ContextColors
import databinding.ProfileTrackerViewBinding
import app.base.viewmodel.ColorAndDrawableIds
import app.base.viewmodel.StringIds

class ProfileTrackerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProfileTrackerViewBinding.inflate(
        layoutInflaterOf(),
        this
    )

    /**
     * When shouldUpdate is false, the track color stays as the layout or a previous call set it.
     */
    fun updateTracker(progress: Int, shouldUpdate: Boolean) {
        when(progress) {
            // 0%: the indicator still shows a small amount of progress
            0 -> {
                binding.root.setBackgroundTint(
                    colorRes = ColorAndDrawableIds.trackerBackground
                )

                binding.titleText.text = context.getString(StringIds.trackerTitle)
                binding.titleText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerTitle
                    )
                )
                binding.descriptionText.text = context.getString(StringIds.trackerDescription)
                binding.descriptionText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerDescription
                    )
                )
                // All three branches dim the description to the same 0.55 alpha, so a change to it
                // has to be made in each branch to stay consistent.
                binding.descriptionText.alpha = 0.55f

                // A fixed value of 3 is used here, while the label below still reads 0%.
                binding.progressIndicator.progress = 3
                binding.progressIndicator.setIndicatorColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerIndicator
                    )
                )
                if (shouldUpdate) {
                    binding.progressIndicator.setTrackColor(
                        ContextColors.getColor(
                            this,
                            ColorAndDrawableIds.trackerTrack
                        )
                    )
                }

                // This is a literal string, not the trackerPercentage format used for other
                // values.
                binding.tvTrackerPercentages.text = "0%"
                binding.tvTrackerPercentages.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerTitle
                    )
                )
                // Both visibilities are set in this branch because a previous call with 100 may
                // have hidden the label and shown the icon.
                binding.tvTrackerPercentages.isVisible = true
                binding.trackerIcon.isVisible = false
            }
            // 100%: completed state shows the icon instead of the percentage
            100 -> {
                binding.root.setBackgroundTint(
                    colorRes = ColorAndDrawableIds.trackerCompletedBackground
                )

                binding.titleText.text = context.getString(StringIds.trackerCompletedTitle)
                binding.titleText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerCompletedTitle
                    )
                )
                binding.descriptionText.text = context.getString(StringIds.trackerCompletedDescription)
                binding.descriptionText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerCompletedDescription
                    )
                )

                binding.descriptionText.alpha = 0.55f

                // The indicator switches to the progressActive color, the same id
                // ProfileProgressView uses for its filled segments.
                binding.progressIndicator.progress = 100
                binding.progressIndicator.setIndicatorColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.progressActive
                    )
                )

                // The percentage text is not updated here. It keeps its last value until a later
                // call with another progress sets it and shows it again.
                binding.tvTrackerPercentages.isVisible = false
                binding.trackerIcon.isVisible = true
            }
            else -> {
                binding.root.setBackgroundTint(
                    colorRes = ColorAndDrawableIds.trackerBackground
                )

                binding.titleText.text = context.getString(StringIds.trackerTitle)
                binding.titleText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerTitle
                    )
                )
                binding.descriptionText.text = context.getString(StringIds.trackerDescription)
                binding.descriptionText.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerDescription
                    )
                )
                binding.descriptionText.alpha = 0.55f

                // The value passes through unchanged. For example, 42 fills the indicator to 42,
                // and the label below is formatted from the same 42.
                binding.progressIndicator.progress = progress
                binding.progressIndicator.setIndicatorColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerIndicator
                    )
                )
                // As in the 0 branch, the track color is reset only on request.
                if (shouldUpdate) {
                    binding.progressIndicator.setTrackColor(
                        ContextColors.getColor(
                            this,
                            ColorAndDrawableIds.trackerTrack
                        )
                    )
                }

                binding.tvTrackerPercentages.text = context.getString(
                    StringIds.trackerPercentage,
                    progress
                )
                binding.tvTrackerPercentages.setTextColor(
                    ContextColors.getColor(
                        this,
                        ColorAndDrawableIds.trackerTitle
                    )
                )
                binding.tvTrackerPercentages.isVisible = true
                binding.trackerIcon.isVisible = false
            }
        }
    }
}
