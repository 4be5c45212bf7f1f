/*
 * Turns merchant favorite toggles into MerchantFavoriteChanges events on a shared flow that other
 * code collects. notifyMerchantFavoriteStateChanged checks the favorites feature flag and, if it
 * is on, launches a coroutine in the private scope to emit the event. Failures in that coroutine
 * go to the nested handler, which logs them.
 */
package com.albevo.core.favorites.data

import app.common2.LazyFactory
import app.core.logging.Logger2
import app.favorites.changes.MerchantFavoriteChanges
import app.featureflags3.FavoritesFeatureState
import com.albevo.core.favorites.domain.entity.FavoriteChangesSource
import com.albevo.featuretoggle.FeatureManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking

public class CoreFavoriteMerchantsRepository(
    private val featureManager: FeatureManager,
) {
    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later notifications still
     * launch.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + FavoriteMerchantsErrorHandler())

    /**
     * With no replay, events emitted while nobody collects are lost. The 50 extra slots let emit
     * return without waiting on slow collectors until the slots fill.
     */
    public val favoriteChanges: MutableSharedFlow<MerchantFavoriteChanges> =
        MutableSharedFlow(extraBufferCapacity = 50)

    private val isFavoritesEnabled by LazyFactory.createLazy {
        // runBlocking blocks the reading thread until getFeature returns.
        runBlocking {
            featureManager.getFeature(FavoritesFeatureState::class.java).isEnabled
        }
    }

    public fun notifyMerchantFavoriteStateChanged(
        businessUnitId: String,
        favorite: Boolean,
        source: FavoriteChangesSource,
    ) {
        if (!isFavoritesEnabled) return
        // Each call emits from its own coroutine on Dispatchers.Default, so the caller never
        // waits, and two quick calls may reach collectors in either order.
        scope.launch {
            favoriteChanges.emit(
                value = MerchantFavoriteChanges(
                    businessUnitId = businessUnitId,
                    isFavorite = favorite,
                    source = source
                )
            )
        }
    }

    private class FavoriteMerchantsErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so only other failures are logged.
            if (exception !is CancellationException) {
                Logger2.e(exception)
            }
        }
    }
}
