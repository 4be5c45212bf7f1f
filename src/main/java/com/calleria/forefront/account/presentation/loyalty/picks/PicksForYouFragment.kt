/*
 * Shows the loyalty picks as a full-height bottom sheet dialog holding a list of content cards.
 * Cards come either from the navigation arguments, shown as given, or from Braze when none were
 * passed. On the Braze path, subscribeToContentCards removes any earlier subscriber, registers a
 * new one and requests a refresh, and each update event is converted, sorted and passed to
 * showCards. showCards is the only shown code that fills the adapter and toggles the empty
 * placeholder. Tapping a card opens its link as a deep link, and the close button pops the
 * navigation back stack.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import analytics.events3.PicksPageViewed
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import decoration.SpaceItemDecoration
import app.ids.ViewIds
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.calleria.forefront.AppDimens
import com.calleria.forefront.DialogStyles
import com.calleria.forefront.LayoutRes
import com.calleria.forefront.account.di.ProfileScreenComponentHolder
import com.calleria.forefront.databinding.FragmentPicksForYouBinding
import com.calleria.ui.base.ConfigurableBottomSheetDialog
import com.calleria.utils.DeeplinkUtils
import com.calleria.utils.dpToPxInt
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.albevo.analytics.AnalyticsSender
import fragment.binding.viewBinding
import javax.inject.Inject

class PicksForYouFragment : ConfigurableBottomSheetDialog(
    layoutRes = LayoutRes.fragment_picks_for_you,
    cancelable = false,
    fitToContents = false,
    hideable = false,
) {

    private val binding by viewBinding(FragmentPicksForYouBinding::bind)
    private val navArgs: PicksForYouFragmentArgs by navArgs()

    @Inject
    lateinit var analyticsSender: AnalyticsSender

    /**
     * Each of the four delegates hands a tapped card to navigateToCard. The adapter is built with
     * the fragment, before any view exists, and is attached to the list in onViewCreated.
     */
    private val picksAdapter = DelegationAdapter(
        ContentCartListDelegates.captionedImageCardDelegate { navigateToCard(it) },
        ContentCartListDelegates.bannerCardDelegate { navigateToCard(it) },
        ContentCartListDelegates.textAnnouncementCardDelegate { navigateToCard(it) },
        ContentCartListDelegates.shortNewsCardDelegate { navigateToCard(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as ProfileScreenComponentHolder).getAccountComponent().injectPicksForYouFragment(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, DialogStyles.bottomSheetDialog)
    }

    // Auto-expands the dialog to full height when it's shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion waits for the show listener, where the sheet container can be looked up by id.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    // Braze new cards subscriber
    private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is sent on every view creation, so a recreated view reports another page view.
        analyticsSender.send(PicksPageViewed())

        binding.closeButton.setOnSafeClickListener {
            navigateBack(it)
        }

        binding.itemsList.apply {
            // The 16dp gap between items is converted to pixels for SpaceItemDecoration.
            val space = dpToPxInt(16)
            addItemDecoration(SpaceItemDecoration(1, space))
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = picksAdapter
        }

        // Only a missing list, or a list with null items, starts the Braze path. Cards passed
        // through navigation are shown in the order given, without sorting or a Braze
        // subscription.
        with(navArgs.contentCardList?.items) {
            if (this == null) {
                subscribeToContentCards()
            } else {
                showCards(navArgs.contentCardList!!.items)
            }
        }
    }

    /*
        Sets/updates subscriber to Braze's cards and requests the list manually.
     */
    private fun subscribeToContentCards() {
        // unsubscribe first
        Braze.getInstance(requireContext())
            .removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
        // create our events subscriber
        contentCardsSubscriber = IEventSubscriber { event -> onContentCardsUpdated(event) }
        // subscribe to update events
        Braze.getInstance(requireContext()).subscribeToContentCardsUpdates(contentCardsSubscriber!!)
        // and request them
        Braze.getInstance(requireContext()).requestContentCardsRefresh(true)
    }

    /*
        Braze cards updates receiver that contains the items to show and updates the view state.
     */
    private fun onContentCardsUpdated(event: ContentCardsUpdatedEvent) {
        // Unsupported card kinds become null and are dropped. For example, expiries 5, 9 and 2
        // sort ascending to 2, 5, 9 and reverse to 9, 5, 2. If only the card expiring at 2 is
        // pinned, pinnedFirst then gives 2, 9, 5.
        val cardList = event.allCards.mapNotNull { it.toContentCard() }
            .sortedWith(CardOrderComparator())
            .reversed()
            .pinnedFirst()

        showCards(cardList)
    }

    private fun showCards(cardList: List<ContentCard>) {
        val listItems: List<ContentCardItem> = cardList.toListItems()

        picksAdapter.items = listItems
        // The items are replaced rather than diffed, so the whole list is rebound.
        picksAdapter.notifyDataSetChanged()
        with(binding) {
            // The placeholder is visible only while there are no items, so a later Braze update
            // that brings cards hides it again.
            placeholder.isVisible = listItems.isEmpty()
        }
    }

    private fun navigateToCard(card: ContentCard) {
        // Cards without a link ignore taps.
        card.linkUrl?.let { url ->
            startActivity(DeeplinkUtils.createDeeplinkIntent(requireContext(), url))
        }
    }

    // region auxiliary
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // If the sheet container is not found, the dialog keeps its default size and state.
        bottomSheetDialog.findViewById<FrameLayout>(ViewIds.designBottomSheet)?.let {
            BottomSheetBehavior.from(it).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)
                // Dragging is turned off so the expanded sheet cannot be pulled to another state.
                setDraggable(false)
            }

            // makes height full to the top and shifts the bottom edge down by the margin size
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomMargin = -it.resources.getDimensionPixelSize(AppDimens.bottomSheetBottomMargin)
            }
        }
    }

    private fun navigateBack(view: View) {
        // This dialog is a navigation destination, so popping the back stack closes it.
        findNavController().popBackStack()
    }
    // endregion

    // region sorting
    // Orders cards by their expiry time (the card carries no creation time).
    private class CardOrderComparator : Comparator<ContentCard> {
        /**
         * sortedWith is stable, so cards with equal expiry keep Braze's order here and come out in
         * the opposite order after reversed().
         */
        override fun compare(a: ContentCard, b: ContentCard): Int {
            // Ascending by expiry; the caller reverses it to show the latest first.
            return compareValues(a.expiry, b.expiry)
        }
    }
    // endregion
}
