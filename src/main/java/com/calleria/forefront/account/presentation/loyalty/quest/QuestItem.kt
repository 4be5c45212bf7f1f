/*
 * Binds one quest to a carousel card keyed by quest id, with an open and a closed look. Open
 * quests load their image and optional sponsor logo through Glide and use the quest's own
 * background color. They wire the card and claim button to the supplied callbacks and show
 * progress when it exists and the quest is not claimable. Closed quests clear any pending image
 * load, show a fixed icon in closed colors and drop the card click handler. Visibilities are set
 * on every bind, so none carry over from an earlier bind of the same view.
 */
package com.calleria.forefront.account.presentation.loyalty.quest

import app.carousel.AdapterItem
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppIcons
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestAggregation
import com.calleria.forefront.account.domain.loyalty.entity.QuestProgress
import com.calleria.setStartDrawable
import com.calleria.utils.dpToPxInt
import app.ui.binding6.ProgressDetailBinding
import app.quest.formatQuestDates
import com.bumptech.glide.request.transition.Transition

data class QuestItem(
    val data: Quest,
    private val onInfoClickListener: (Quest) -> Unit,
    private val onClaimRewardClickListener: (Quest) -> Unit,
) : AdapterItem(
    viewType = LayoutRes.questItem
) {

    /**
     * The key is the quest id alone; the listeners and other fields play no part in it.
     */
    override fun getKey(): Any = data.id

    /**
     * Picks the count or sum format string by aggregation and fills it with completed, then
     * target. The when is an exhaustive expression, so a new aggregation value needs its own
     * branch here.
     */
    private fun formatProgress(view: View, progress: QuestProgress): String {
        return when (progress.aggregation) {
            QuestAggregation.COUNT ->
                view.context.getString(ResourceIds.questProgressCount, progress.completed, progress.target)
            QuestAggregation.SUM ->
                view.context.getString(ResourceIds.questProgressSum, progress.completed, progress.target)
        }
    }

    private fun getColor(view: View, colorId: Int): Int =
        ContextCompat.getColor(view.context, colorId)

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        // The binding is rebuilt from the view on each call rather than stored, so the item keeps
        // no view reference.
        val binding = ProgressDetailBinding.bind(view)

        binding.headlineText.text = data.formatQuestDates(view.context)
        binding.valueText.text = data.title
        binding.labelText.text = data.subtitle

        binding.actionButton.visibility = if (data.isClaimable) View.VISIBLE else View.GONE
        binding.bodyText.visibility = if (data.isOpen && data.sponsor != null) View.VISIBLE else View.GONE
        binding.badgeImage.visibility = if (data.isOpen) View.VISIBLE else View.GONE

        // Progress shows only with progress data, an open quest and no claimable reward. E.g. an
        // open claimable quest shows the claim button but hides the bar, footnote and date
        // headline.
        val isActive = data.progress != null && data.isOpen && !data.isClaimable
        binding.headlineText.visibility = if (!data.isClaimable) View.VISIBLE else View.GONE
        binding.footnoteText.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isActive) View.VISIBLE else View.GONE
        if (data.isOpen) {
            // The placeholder is the quest's background color, so the card shows a flat color
            // until the image arrives; DATA caching keeps the downloaded source bytes on disk.
            Glide.with(binding.root)
                .load(data.imageSrc)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ColorDrawable(data.backgroundColor))
                .into(binding.iconImage)

            // The logo is rounded with a 10 dp radius and loaded at 20 by 20 dp into a custom
            // target that places it beside the sponsor name rather than in an ImageView.
            data.sponsor?.let { sponsor ->
                binding.bodyText.text = sponsor.name

                Glide.with(binding.root)
                    .load(sponsor.logo)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(RoundedCorners(dpToPxInt(10)))
                    .into(QuestSponsorTarget(binding, dpToPxInt(20), dpToPxInt(20)))
            }

            binding.contentContainer.backgroundTintList = ColorStateList.valueOf(data.backgroundColor)
            binding.headlineText.setTextColor(getColor(view, AppColors.questOpenText))
            binding.valueText.setTextColor(getColor(view, AppColors.questOpenText))
            binding.labelText.setTextColor(getColor(view, AppColors.questOpenText))

            binding.root.setOnClickListener {
                onInfoClickListener(data)
            }

            binding.actionButton.setOnClickListener {
                onClaimRewardClickListener(data)
            }

            // The bar uses target as its max and completed as its value; e.g. 3 of 5 fills three
            // fifths. Without progress data, isActive has already hidden the bar and footnote.
            data.progress?.let { progress ->
                binding.footnoteText.text = formatProgress(binding.footnoteText, progress)
                binding.progressBar.max = progress.target
                binding.progressBar.progress = progress.completed
            }

        } else {
            // Clearing cancels any Glide request still aimed at the icon from an earlier bind, so
            // a late load cannot replace the closed icon.
            Glide.with(binding.root).clear(binding.iconImage)
            binding.iconImage.setImageResource(AppIcons.questClosed)
            binding.contentContainer.backgroundTintList = ColorStateList.valueOf(getColor(view, AppColors.questClosedBackground))
            binding.headlineText.setTextColor(getColor(view, AppColors.questClosedText))
            binding.valueText.setTextColor(getColor(view, AppColors.questClosedText))
            binding.labelText.setTextColor(getColor(view, AppColors.questClosedText))

            // Only the card click is removed here; the claim button keeps any earlier listener but
            // stays hidden unless the quest is claimable.
            binding.root.setOnClickListener(null)
        }
    }

    // Shows the loaded sponsor logo as the start drawable of the sponsor text.
    private class QuestSponsorTarget(
        private val binding: ProgressDetailBinding,
        width: Int,
        height: Int
    ) : CustomTarget<Drawable>(width, height) {
        /**
         * Glide calls this when the request is cleared; the given drawable, possibly null,
         * replaces the logo.
         */
        override fun onLoadCleared(drawable: Drawable?) {
            binding.bodyText.setStartDrawable(drawable)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            binding.bodyText.setStartDrawable(resource)
        }
    }
}
