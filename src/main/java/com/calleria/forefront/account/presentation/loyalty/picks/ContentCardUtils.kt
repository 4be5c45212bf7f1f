/*
 * Converts Braze cards into the app's ContentCard model, orders them with pinned cards first, and
 * turns them into typed list items. On the Braze path the fragment runs these steps in order:
 * toContentCard on each card, then its own sort and pinnedFirst, then toListItems before handing
 * the items to the adapter. Cards passed through navigation skip the first two steps and only go
 * through toListItems.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard

// Maps the first [count] cards to adapter items according to their type.
fun List<ContentCard>.toListItems(count: Int = size): List<ContentCardItem> {
    val items = ArrayList<ContentCardItem>()
    // subList throws if count is negative or larger than the list, so callers must keep count
    // within size; the default converts every card.
    for (card in subList(0, count)) {
        when (card.type) {
            ContentCardType.CAPTIONED_IMAGE -> items.add(ContentCardItem.CaptionedImageItem(card))
            ContentCardType.BANNER -> items.add(ContentCardItem.BannerItem(card))
            ContentCardType.TEXT_ANNOUNCEMENT -> items.add(ContentCardItem.TextAnnouncementItem(card))
            ContentCardType.SHORT_NEWS -> items.add(ContentCardItem.ShortNewsItem(card))
        }
    }
    return items
}

/**
 * ImageOnlyCard becomes a BANNER with no title or subtitle, and TextAnnouncementCard gets no
 * image. Any other Braze card type returns null, and onContentCardsUpdated drops it through
 * mapNotNull.
 */
fun Card.toContentCard(): ContentCard? {
    return when (this) {
        is CaptionedImageCard -> ContentCard(
            type = ContentCardType.CAPTIONED_IMAGE,
            imageUrl = imageUrl,
            title = title,
            subtitle = description,
            linkUrl = url,
            expiry = expiresAt,
            highlighted = isPinned,
        )
        is ImageOnlyCard -> ContentCard(
            type = ContentCardType.BANNER,
            imageUrl = imageUrl,
            title = null,
            subtitle = null,
            linkUrl = url,
            expiry = expiresAt,
            highlighted = isPinned,
        )
        is TextAnnouncementCard -> ContentCard(
            type = ContentCardType.TEXT_ANNOUNCEMENT,
            imageUrl = null,
            title = title,
            subtitle = description,
            linkUrl = url,
            expiry = expiresAt,
            highlighted = isPinned,
        )
        is ShortNewsCard -> ContentCard(
            type = ContentCardType.SHORT_NEWS,
            imageUrl = imageUrl,
            title = title,
            subtitle = description,
            linkUrl = url,
            expiry = expiresAt,
            highlighted = isPinned,
        )
        else -> null
    }
}

// Puts the pinned cards before the others, keeping their order.
fun List<ContentCard>.pinnedFirst(): List<ContentCard> =
    filter { it.highlighted } + filter { !it.highlighted }
