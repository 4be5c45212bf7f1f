/*
 * Lists the quick filter kinds: favourites, rating, promos, delivery, time, price and pickup.
 */
package com.calleria.core.merchant.ui.filter.widgets

enum class FastFilterType {
    FAVOURITE,
    TOP_RATED,
    PROMO,
    FREE_DELIVERY,
    UNDER_30_MIN,
    UNDER_1_HOUR,
    CHEAP_PRICE,
    NORMAL_PRICE,
    PREMIUM_PRICE,
    PICKUP
}
