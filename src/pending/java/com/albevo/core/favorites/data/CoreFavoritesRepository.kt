package com.albevo.core.favorites.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.CrashLogger
import com.albevo.feature.FavoritesFeature
import com.albevo.featuretoggle.FeatureManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import util.createLazy

/**
 * Core Favorites Repository
 * 
 * Publishes merchant favorite state changes through a SharedFlow.
 * 
 * Respects the FavoritesFeature feature toggle to skip work when disabled.
 */
class CoreFavoritesRepository(
    private val featureManager: FeatureManager
) {
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later notifications still
     * launch. The handler catches what escapes a launched coroutine.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default +
        SupervisorJob() +
        CoroutineExceptionHandler { _, error ->
            if (error !is CancellationException) {
                // Cancellation is normal coroutine shutdown, not a crash, so only other errors are
                // recorded.
                CrashLogger.record(error)
            }
        }
    )

    /**
     * SharedFlow for merchant favorite state changes, as (businessUnitId, isFavorite) pairs.
     * Has an extra buffer capacity of 50.
     */
    val favoriteStates = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 50)

    /**
     * Cached feature toggle state, read lazily on first use.
     */
    private val favoritesEnabled by createLazy {
        // Read once and cached, so a toggle change after first use has no effect on this instance.
        featureManager.getFeature(FavoritesFeature::class.java).isEnabled
    }

    /**
     * Notify that a merchant's favorite state has changed.
     * 
     * @param businessUnitId The business unit ID
     * @param isFavorite The new favorite state
     */
    fun notifyMerchantFavoriteStateChanged(businessUnitId: String, isFavorite: Boolean) {
        // Skip work when FavoritesFeature feature is disabled
        if (!favoritesEnabled) {
            // When disabled, nothing is emitted and no coroutine is started.
            return
        }
        
        // Emitting from a coroutine keeps the caller from suspending. Starting undispatched runs
        // emit in call order, so two quick calls for the same id arrive in the order made.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // With 50 extra buffer slots, emit suspends only when collectors fall more than 50
            // values behind.
            favoriteStates.emit(businessUnitId to isFavorite)
        }
    }
}
