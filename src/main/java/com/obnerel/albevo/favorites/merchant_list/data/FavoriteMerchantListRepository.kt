/*
 * Exposes a paged stream of favorite merchants together with a map from merchant ids to favorite
 * flags that the screen observes. Each page loaded by the paging source marks its merchants as
 * favorites in that map, and every new paging source first cancels pending jobs and clears the
 * map. A toggle updates the map at once, then a debounced job on the repository's own scope calls
 * the add or remove API and writes back the outcome. Jobs are keyed by merchant id, so a later
 * toggle cancels an earlier pending one.
 */
package com.obnerel.albevo.favorites.merchant_list.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import app.favorites.source.FavoritesSource
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.logging.Logger2

class FavoriteMerchantListRepository(
    private val favoritesUseCase: FavoritesSource,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository
) {
    // Own scope for the favorite state jobs, independent of any screen lifecycle.
    private val coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.Default +
                SupervisorJob() +
                CoroutineErrorHandler(
                    CoroutineExceptionHandler
                )
    )
    /**
     * Pending add or remove job per merchant id; at most one is kept for each id.
     */
    private val stateJobs = ConcurrentHashMap<String, Job>()
    /**
     * Maps merchant id to favorite flag; ids that were never loaded in a page or toggled are
     * absent from the map.
     */
    private val favoriteStates: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(
        emptyMap()
    )
    private val favoriteStatesFlow = favoriteStates.asStateFlow()

    fun getFavoriteStates(): StateFlow<Map<String, Boolean>> {
        return favoriteStatesFlow
    }

    /**
     * Pages hold 10 items, prefetching starts once 5 items remain, and there are no placeholders.
     */
    fun getFavoriteMerchantsPaged() = Pager(
        config = PagingConfig(
            pageSize = MERCHANT_FAVORITES_LIMIT,
            prefetchDistance = MERCHANT_FAVORITES_LIMIT / 2,
            enablePlaceholders = false,
            initialLoadSize = MERCHANT_FAVORITES_LIMIT
        ),
        pagingSourceFactory = {
            cancelAllJobs()
            // Remove existing favorite state before a new paging source starts loading.
            favoriteStates.update { emptyMap() }
            FavoriteMerchantListPagingSource(
                favoritesUseCase
            ) { items -> markFavorites(items) }
        }
    ).flow

    /**
     * Returns true only when the id is already in the map and its flag differs, and then writes
     * the new flag; unknown ids and equal flags return false with no change.
     */
    fun changeFavoriteStateIfPresent(businessUnitId: String, isFavorite: Boolean): Boolean {
        val currentState = favoriteStates.value[businessUnitId]
        return if (currentState != null) {
            if (currentState == isFavorite) {
                false
            } else {
                putFavoriteState(businessUnitId, isFavorite)
                true
            }
        } else false
    }

    fun setFavoriteStateAsync(businessUnitId: String, isFavorite: Boolean) {
        // Shows the new flag before any call is made, then replaces any pending job for this id,
        // so several toggles within 500 ms send only the last state.
        putFavoriteState(businessUnitId, isFavorite)
        stateJobs[businessUnitId]?.let { job ->
            Logger2.logDebug("Cancel favorite state job (businessUnitId=$businessUnitId)")
            job.cancel()
            stateJobs.remove(businessUnitId)
        }
        val job = coroutineScope.launch {
            delay(MERCHANT_STATE_UPDATE_SCHEDULE_DELAY)
            if (!isActive) {
                Logger2.logDebug("Favorite state job inactive (businessUnitId=$businessUnitId)")
                return@launch
            }
            if (!isFavorite) {
                favoriteMerchantChangesUseCase.removeMerchantFromFavorites(
                    businessUnitId,
                    FavoriteChangesSource.INTERNAL
                ).let { result ->
                    Logger2.logDebug("REMOVE MERCHANT result: $result (businessUnitId=$businessUnitId)")
                    // A successful removal leaves the flag false; a false result sets it back to
                    // true.
                    putFavoriteState(businessUnitId, !result)
                }
            } else {
                favoriteMerchantChangesUseCase.addMerchantToFavorites(
                    businessUnitId,
                    FavoriteChangesSource.INTERNAL
                ).let { result ->
                    Logger2.logDebug("ADD MERCHANT result: $result (businessUnitId=$businessUnitId)")
                    // The flag follows the add result, so a failed add reverts it to false.
                    putFavoriteState(businessUnitId, result)
                }
            }
        }
        Logger2.logDebug("Store favorite state job (state=$isFavorite, businessUnitId=$businessUnitId, job=$job)")
        stateJobs[businessUnitId] = job
        // Drops the map entry when the job ends other than by cancellation; the two-argument
        // remove keeps a newer job that is stored under the same id.
        job.invokeOnCompletion { e ->
            if (e !is CancellationException) {
                Logger2.logDebug("Clear favorite state job (businessUnitId=$businessUnitId). $e")
                stateJobs.remove(businessUnitId, job)
            }
        }
    }

    /**
     * Merges every loaded item as true, overwriting any flag already held for that id.
     */
    private fun markFavorites(items: List<MerchantItem>) {
        favoriteStates.update { oldState ->
            oldState + items.associate { item -> item.businessUnitId to true }
        }
    }

    private fun cancelAllJobs() {
        Logger2.logDebug("Reset favorite state jobs")
        stateJobs.entries.forEach { it.value.cancel() }
        stateJobs.clear()
    }

    /**
     * update retries its lambda when writes happen at the same time, so concurrent puts from jobs
     * and callers don't lose each other's entries.
     */
    private fun putFavoriteState(businessUnitId: String, state: Boolean) {
        favoriteStates.update { oldState -> oldState + (businessUnitId to state) }
    }

    // Logs uncaught failures of the shared scope.
    private class CoroutineErrorHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Cancellations are not logged
            if (exception !is CancellationException) Logger2.logError(exception)
        }
    }

    private companion object {
        private const val MERCHANT_FAVORITES_LIMIT = 10
        private const val MERCHANT_STATE_UPDATE_SCHEDULE_DELAY = 500L
    }
}
