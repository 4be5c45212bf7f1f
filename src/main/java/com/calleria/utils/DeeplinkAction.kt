/*
 * The fixed set of deep-link actions; each constant's ordinal follows its declaration order, so
 * reordering changes ordinal values.
 */
package com.calleria.utils

enum class DeeplinkAction {
    OPEN_CATEGORY,
    OPEN_PRODUCT,
    OPEN_ORDER,
    OPEN_LOGIN,
    OPEN_LOCATION_ADD,
    OPEN_CREDIT_CARD,
    OPEN_WEB_VIEW,
    SNOOSEND_START,
    SNOOSEND_ORDER_TRACKING,
    OPEN_WALLET_HISTORY,
    SNOOSEND_APP_LINK,
    PRODUCT_REPLACEMENT,
    OPEN_SUBSCRIPTIONS,
    OPEN_CHAT,
    ALL_BUNDLES,
    BUNDLE_PAGE,
    OPEN_LOYALTY,
    OPEN_PICKS,
    OPEN_TERMS,
    OPEN_PRIVACY,
    OPEN_PROFILE_EDIT,
    DRIVE_THRU,
    TAKEAWAY,
    VIDEO_FEED,
    ACHIEVEMENT,
    FAVORITES_PAGE,
    FAVORITES_PRODUCTS,
    FAVORITES_MERCHANTS,
    MARKETPLACE_PRODUCT_REVIEW;
}
