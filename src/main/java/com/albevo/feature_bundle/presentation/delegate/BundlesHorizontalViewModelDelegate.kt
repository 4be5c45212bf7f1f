package com.albevo.feature_bundle.presentation.delegate

import app.analytics.bundles.BundleMenuAnalytics
import app.featureflags3.ProductBundlesState
import bundle2.BundleFilter
import bundle3.BundlesHorizontalState
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * Delegate for managing bundles horizontal list state
 */
interface BundlesHorizontalViewModelDelegate {

  val state: StateFlow<BundlesHorizontalState>

  /**
   * Load bundles for the given filter
   */
  suspend fun loadBundles(filter: BundleFilter)

  /**
   * Observe cart summary updates and update bundle product counts in real-time
   */
  suspend fun observeCartCounts()

  /**
   * Track analytics event when a bundle product is clicked
   */
  fun trackMenuClick(menuData: MenuData, sourceType: String)

  /**
   * Base implementation of BundlesHorizontalViewModelDelegate
   */
  class Base(
    private val getBundlesUseCase: GetBundlesUseCase,
    private val featureManager: FeatureManager,
    private val bundleAnalytics: BundleMenuAnalytics,

    cartUseCase: CartUseCase
  ) : BundlesHorizontalViewModelDelegate {

    private val mutableState = MutableStateFlow(BundlesHorizontalState.EMPTY)
    override val state: StateFlow<BundlesHorizontalState> = mutableState


    /**
     * Flow of cart summary updates that automatically updates bundle product counts
     * This makes bundles reactive to cart changes while it is collected
     */
    private val cartStateFlow = cartUseCase.observeCartChanges()
      .onEach { cartSummary ->
        // Group cart items that belong to bundles by product id
        val bundlesByProductId = cartSummary.items
          .filter { it.hasBundleItems() }
          .groupBy { it.productIdText }

        // Update bundle product counts with real cart quantities
        // Always update, even if empty (to reset counts when cart becomes empty)
        mutableState.update { currentState ->
          val updatedItems = currentState.items.map { bundleProductCount ->
            val productId = bundleProductCount.item.bundleId
            // The count is the number of cart lines for the product, not their summed quantity; no
            // match gives 0. For example, two bundle lines with the same productIdText give 2.
            val realCount = bundlesByProductId[productId]?.size ?: 0
            bundleProductCount.copy(count = realCount)
          }
          // Only items change here, so a merchant or loading flag set by loadBundles is kept.
          currentState.copy(items = updatedItems)
        }
      }
    private val isBundlesEnabledLazy = lazyNone {
      // Blocks the calling thread on the first read only; the result is cached, so a later flag
      // change is not seen until a new instance exists.
      runBlocking { featureManager.getFeature(ProductBundlesState::class.java) }.isEnabled
    }


    override suspend fun loadBundles(filter: BundleFilter) {
      // Check feature flag
      if (!isBundlesEnabled()) {
        mutableState.value = BundlesHorizontalState.EMPTY
        return
      }

      // The previous items stay visible while loading, and only the flag changes.
      mutableState.value = mutableState.value.copy(isLoading = true)
      // Any failure, including an empty feature or network error, collapses to EMPTY, so the list
      // hides and no error state reaches the UI.
      mutableState.value = try {
        // Counts from the response may be stale until the next cart emission passes through
        // cartStateFlow.
        val result = getBundlesUseCase(filter)
        BundlesHorizontalState(
          items = result.items,
          totalItemsCount = result.totalCount,
          isLoading = false
        )
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Error loading bundles - return empty state
        BundlesHorizontalState.EMPTY
      }
    }

    fun isBundlesEnabled(): Boolean {
      return isBundlesEnabledLazy.value
    }

    // Suspends for as long as the cart flow emits, so it must run in its own coroutine, and
    // cancelling that coroutine stops the count updates.
    override suspend fun observeCartCounts() {
      // Collect cart state flow to update bundle counts reactively
      // This ensures bundles update whenever cart changes (add, remove, delete)
      cartStateFlow.collect()
    }

    override fun trackMenuClick(menuData: MenuData, sourceType: String) {
      bundleAnalytics.trackBundleAdded(menuData, sourceType)
    }
  }
}
