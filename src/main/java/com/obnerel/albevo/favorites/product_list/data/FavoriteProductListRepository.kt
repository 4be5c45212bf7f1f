/*
 * Builds the paged favorite-products flow and keeps a map of product id to favorite flag that
 * merges loaded pages with user toggles. Each new paging source cancels pending toggle jobs and
 * clears the map, then every loaded item is marked favorite. setFavoriteState updates the map at
 * once, sends the change to the backend after a 500 ms delay with one job per product, and then
 * overwrites the flag with the backend result.
 */
package com.obnerel.albevo.favorites.product_list.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.cart4.ValvabexProductCardInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import app.favorites.source.FavoritesSource
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.logging.Logger2

class FavoriteProductListRepository(
    private val favoritesUseCase: FavoritesSource,
    private val favoriteProductChangesUseCase: ProductFavoritesRepository
) {

    /**
     * SupervisorJob stops one failed toggle job from cancelling the others, and ExceptionHandler
     * logs their uncaught failures.
     */
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + ExceptionHandler(CoroutineExceptionHandler)
    )

    /**
     * Holds the pending toggle job for each product id so that a newer toggle can cancel an older
     * one.
     */
    private val jobsByProductId: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    // Central source-of-truth for favorite states across paged data and user actions.

    private val mutableFavoriteStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val favoriteStates: StateFlow<Map<String, Boolean>> = mutableFavoriteStates.asStateFlow()

    fun getFavoriteProductsPaged(
        collectionType: FavoriteItemsCollectionType
    ): Flow<PagingData<ValvabexProductCardInfo>> {
        // Pages hold 10 items, the initial load is 10, and prefetch starts 5 items from the end;
        // each refresh calls createPagingSource, which resets the state.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE * 1,
                prefetchDistance = (PAGE_SIZE * 0.5).toInt(),
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE * 1
            ),
            pagingSourceFactory = {
                createPagingSource(collectionType)
            }
        ).flow
    }

    fun updateFavoriteIfChanged(productId: String, isFavorite: Boolean): Boolean {
        // Only products already in the map are updated; unknown ids and unchanged values return
        // false.
        val existing = mutableFavoriteStates.value[productId] ?: return false
        if (existing == isFavorite) return false
        putFavoriteState(productId, isFavorite)
        return true
    }

    fun setFavoriteState(productId: String, businessUnitId: String, isFavorite: Boolean) {
        putFavoriteState(productId, isFavorite)
        // A pending job for the same product is cancelled, so rapid toggles within 500 ms send
        // only the last state.
        jobsByProductId[productId]?.also { job ->
            Logger2.logDebug("Cancel favorite state job (productId=$productId)")
            job.cancel()
            jobsByProductId.remove(productId)
        }

        val job = scope.launch {
            // The delay debounces taps, and delay itself throws on cancellation, so the isActive
            // check is a second guard.
            delay(500L)
            if (!isActive) {
                Logger2.logDebug("Favorite state job inactive (productId=$productId)")
                return@launch
            }

            if (!isFavorite) {
                val result = favoriteProductChangesUseCase.removeProductFromFavorites(
                    productId = productId,
                    source = FavoriteChangesSource.INTERNAL
                )
                Logger2.logDebug("REMOVE PRODUCT result: $result (productId=$productId)")
                // A true removal result stores false; otherwise the flag goes back to true.
                putFavoriteState(productId, result.not())
            } else {
                val result = favoriteProductChangesUseCase.addProductToFavorites(
                    productId = productId,
                    businessUnitId = businessUnitId,
                    source = FavoriteChangesSource.INTERNAL
                )
                Logger2.logDebug("ADD PRODUCT result: $result (productId=$productId)")
                putFavoriteState(productId, result)
            }
        }

        Logger2.logDebug("Store favorite state job (state=$isFavorite, productId=$productId, job=$job)")
        // The job is stored after launch, and removeJobOnCompletion removes it only while the map
        // still holds this same job, so a newer job for the product stays.
        jobsByProductId[productId] = job
        job.invokeOnCompletion { throwable -> removeJobOnCompletion(productId, job, throwable) }
    }

    private fun cancelAllStateJobs() {
        Logger2.logDebug("Reset favorite state jobs")
        jobsByProductId.forEach { (_, value) -> value.cancel() }
        jobsByProductId.clear()
    }

    private fun createPagingSource(
        collectionType: FavoriteItemsCollectionType
    ): FavoriteProductListPagingSource {
        cancelAllStateJobs()
        // The map is rebuilt only from pages that the new source loads.
        mutableFavoriteStates.update { emptyMap() }
        return FavoriteProductListPagingSource(
            collectionType = collectionType,
            favoritesUseCase = favoritesUseCase,
            onItemsLoaded = { items -> updateStatesFromItems(items) }
        )
    }

    private fun updateStatesFromItems(items: List<ValvabexProductCardInfo>) {
        // Every returned item is marked true and merged over existing entries, so a later page
        // overwrites a pending false for the same id.
        val itemsMap = LinkedHashMap<String, Boolean>(items.size.coerceAtLeast(16))
        items.forEach { itemsMap[it.productInfo.id] = true }
        mutableFavoriteStates.update { it + itemsMap }
    }

    private fun removeJobOnCompletion(productId: String, job: Job, exception: Throwable?) {
        // Cancelled jobs are skipped because setFavoriteState and cancelAllStateJobs already
        // remove them from the map.
        if (exception is CancellationException) {
            return
        }
        Logger2.logDebug("Clear favorite state job (productId=$productId). $exception")
        jobsByProductId.remove(productId, job)
    }

    private fun putFavoriteState(productId: String, isFavorite: Boolean) {
        mutableFavoriteStates.update { it + (productId to isFavorite) }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
