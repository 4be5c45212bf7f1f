package com.albevo.feature_bundle.presentation.all

import bundle2.BundlesMerchantInfo
import bundle3.BundleProductCount

sealed interface AllBundlesState {

  /**
   * Shown before the first page arrives; later reloads keep Loaded and use isRefreshing instead.
   */
  data object Loading : AllBundlesState

  /**
   * Result of loading bundles
   *
   * @property items List of bundles
   * @property isLoadingMore Whether more items are being loaded
   * @property lastLoadedPage Last loaded page number
   * @property totalCount Total number of bundles available
   * @property isRefreshing Whether data is being refreshed
   * @property merchantInfo Merchant information
   */
  data class Loaded(
    val items: List<BundleProductCount>,
    val isLoadingMore: Boolean,
    val lastLoadedPage: Int,
    val totalCount: Int,
    val isRefreshing: Boolean,
    val merchantInfo: BundlesMerchantInfo
  ) : AllBundlesState
}
