/*
 * Wraps a ContentCard in one subclass per card type, so each type reaches the list adapter as its
 * own item class.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

sealed class ContentCardItem {
    class CaptionedImageItem(val card: ContentCard) : ContentCardItem()
    class BannerItem(val card: ContentCard) : ContentCardItem()
    class TextAnnouncementItem(val card: ContentCard) : ContentCardItem()
    class ShortNewsItem(val card: ContentCard) : ContentCardItem()
}
