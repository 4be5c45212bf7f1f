/*
 * Shows one quest's details in a bottom sheet, using the Quest carried in the navigation
 * arguments. onCreate injects the analytics sender from the hosting activity before the base class
 * is created. onViewCreated then sends a view event, loads the badge and sponsor images through
 * Glide, fills the text views and sets up the action button. A claimable quest's button opens the
 * reward screen. Any other quest's button opens its deeplink, and the dialog is popped when there
 * is no deeplink or the link fails to open.
 */
package com.calleria.forefront.account.presentation.loyalty.quest.details

import analytics.events3.ViewQuestDetailEvent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.presentation.loyalty.quest.reward.QuestRewardSpec
import com.calleria.forefront.databinding.FragmentQuestDetailsBinding
import com.calleria.setStartDrawable as setCompoundDrawable
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.dpToPxInt
import com.calleria.utils.safeNavigate
import com.calleria.utils.setOnSafeClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsSender
import app.quest.formatQuestDates
import javax.inject.Inject
import logging.Logger
import fragment.binding.viewBinding

class QuestDetailsFragment : ConfigurableBottomSheetDialog(
    LayoutRes.fragmentQuestDetails,
    false,
    false,
    false,
    true
) {
    /**
     * Set by injectQuestDetailsFragment in onCreate, so it can only be read from onCreate onward;
     * an earlier read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsSender: AnalyticsSender

    private val binding by viewBinding(FragmentQuestDetailsBinding::bind)

    /**
     * Parsed from the fragment arguments through QuestDetailsFragmentArgs.fromBundle, which throws
     * if "spec" is missing or null.
     */
    private val navArgs: QuestDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).accountComponent.injectQuestDetailsFragment(this)
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // A local function, so it can be passed as a function reference; the button argument
            // is not used.
            fun onCloseClicked(button: View) {
                findNavController().popBackStack()
            }

            closeButton.setOnSafeClickListener(onSafeClick = ::onCloseClicked)

            val quest = navArgs.spec.quest
            // This runs on every onViewCreated, so a recreated view sends the event again.
            sendQuestViewedEvent(quest = quest)

            // The quest's background color fills the badge until the image arrives. DATA caches
            // the downloaded source data rather than the decoded result.
            Glide.with(binding.badgeIcon)
                .load(quest.imageSrc)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(ColorDrawable(quest.backgroundColor))
                .into(binding.badgeIcon)

            // Visibility is set on both branches, so a quest without a sponsor hides the text
            // instead of keeping an earlier state.
            questDetailsSponsorText.visibility = if (quest.sponsor == null) View.GONE else View.VISIBLE
            quest.sponsor?.also { sponsor ->
                Glide.with(questDetailsSponsorText)
                    .load(sponsor.logo)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(RoundedCorners(dpToPxInt(value = 12)))
                    .into(
                        SponsorTarget(
                            dialogBinding = binding,
                            width = dpToPxInt(value = 24),
                            height = dpToPxInt(value = 24)
                        )
                    )

                questDetailsSponsorText.text = sponsor.name
            }

            // Views and fields are paired as written: subtitle shows the formatted dates, note
            // shows the title, period shows the subtitle and title shows the description.
            subtitle.text = quest.formatQuestDates(context = requireContext())

            note.text = quest.title

            period.text = quest.subtitle

            title.text = quest.description

            // Claimable quests go to the reward screen. Others show deeplinkLabel, or the default
            // action string when it is null.
            if (quest.isClaimable) {
                actionButton.text = getString(ResourceIds.claimReward)
                actionButton.setOnClickListener { onRewardClicked(quest = quest) }
            } else {
                actionButton.text = quest.deeplinkLabel ?: getString(ResourceIds.defaultQuestAction)
                actionButton.setOnClickListener { onQuestActionClicked(quest = quest) }
            }

            // The tint uses the same color as the badge placeholder, so the sheet and the badge
            // match while the image loads.
            root.backgroundTintList = ColorStateList.valueOf(quest.backgroundColor)
        }
    }

    private fun onRewardClicked(quest: Quest) {
        // Only the id and title go on to the reward screen, wrapped in a QuestRewardSpec.
        navigateToQuestReward(questId = quest.id, title = quest.title)
    }

    private fun onQuestActionClicked(quest: Quest) {
        try {
            // startActivity returns Unit, which is non-null, so the elvis branch runs only when
            // deeplink is null. That closes the dialog instead of doing nothing.
            quest.deeplink?.let { dl ->
                startActivity(
                    DeeplinkUtils.createDeeplinkIntent(
                        context = requireContext(),
                        deeplink = dl
                    )
                )
            } ?: findNavController().popBackStack()
        } catch (ex: Exception) {
            // Any exception from building the intent or starting the activity, such as no activity
            // matching it, is logged and sent to Crashlytics.
            Logger.logError(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)

            // the deeplink could not be opened, so close the dialog
            findNavController().popBackStack()
        }
    }

    private fun sendQuestViewedEvent(quest: Quest) {
        // The event copies the quest's id, text, dates and claim and completion flags as they were
        // when the view was created.
        analyticsSender.trackSilentEvent(
            ViewQuestDetailEvent(
                questId = quest.id,
                title = quest.title,
                description = quest.description,
                startDate = quest.startDate,
                endDate = quest.endDate,
                isRewardClaimed = quest.isRewardClaimed,
                isCompleted = quest.isCompleted,
            )
        )
    }

    private fun navigateToQuestReward(questId: Long, title: String) {
        // safeNavigate receives the directions object, whose arguments bundle holds the
        // QuestRewardSpec under "spec".
        QuestDetailsFragmentDirections.actionToQuestReward(
            spec = QuestRewardSpec(questId = questId, questTitle = title)
        ).also { dir ->
            findNavController().safeNavigate(directions = dir)
        }
    }

    /**
     * Holds the dialog binding so the loaded drawable can be attached to the sponsor text. Width
     * and height are pixel sizes passed to CustomTarget.
     */
    private class SponsorTarget(
        private val dialogBinding: FragmentQuestDetailsBinding,
        width: Int,
        height: Int,
    ) : CustomTarget<Drawable>(width, height) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            dialogBinding.questDetailsSponsorText.setCompoundDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // When Glide clears the request, the placeholder replaces the logo; it may be null,
            // which leaves no start drawable.
            dialogBinding.questDetailsSponsorText.setCompoundDrawable(placeholder)
        }
    }
}
