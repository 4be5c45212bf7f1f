/*
 * Card display types; ContentCard parcels each type by its constant name.
 */
package com.calleria.forefront.account.presentation.loyalty.picks

@Suppress("unused")
enum class ContentCardType {
    CAPTIONED_IMAGE,
    BANNER,
    TEXT_ANNOUNCEMENT,
    SHORT_NEWS,
}
