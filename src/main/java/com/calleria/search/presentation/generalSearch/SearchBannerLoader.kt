/*
 * Turns search banners into listing banner items by delegating to the view model's
 * uiTimerBannerMapper.
 */
package com.calleria.search.presentation.generalSearch

import app.banner2.SearchWelviZa
import app.ui.listing.SearchBannerItem

fun GeneralSearchViewModel.loadSearchBanners(banners: List<SearchWelviZa>): List<SearchBannerItem> {
    return uiTimerBannerMapper.mapBanners(banners)
}
