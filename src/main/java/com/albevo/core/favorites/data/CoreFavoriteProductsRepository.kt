/*
 * Turns product favorite toggles into ProductFavoriteChanges events on a shared flow.
 * notifyProductFavoriteStateChanged checks the favorites flag and, if it is on, emits the event
 * from a coroutine in the private scope. That scope's handler logs any failure other than
 * cancellation.
 */
package com.albevo.core.favorites.data

import app.common2.LazyFactory
import app.core.logging.Logger2
import app.favorites.changes.ProductFavoriteChanges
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

public class CoreFavoriteProductsRepository(
    private val featureManager: FeatureManager,
) {
    /**
     * The supervisor job isolates failures, so one failed emit does not stop later launches.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + FavoriteProductsErrorHandler())

    /**
     * Extra capacity of 50 lets emits proceed without suspending until 50 events are waiting on
     * slow collectors. Events sent with no collector are dropped.
     */
    public val favoriteChanges: MutableSharedFlow<ProductFavoriteChanges> = MutableSharedFlow(extraBufferCapacity = 50)

    private val isFavoritesEnabled by LazyFactory.createLazy {
        runBlocking {
            featureManager.getFeature(FavoritesFeatureState::class.java).isEnabled
        }
    }

    public fun notifyProductFavoriteStateChanged(productId: String, favorite: Boolean, source: FavoriteChangesSource) {
        // When the flag is off, the change is discarded rather than queued, so collectors never
        // receive it.
        if (!isFavoritesEnabled) return
        // Launching returns at once; emits from separate calls run concurrently, so their order is
        // not guaranteed.
        scope.launch {
            favoriteChanges.emit(
                value = ProductFavoriteChanges(productId, favorite, source)
            )
        }
    }

    private class FavoriteProductsErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                Logger2.e(exception)
            }
        }
    }
}
