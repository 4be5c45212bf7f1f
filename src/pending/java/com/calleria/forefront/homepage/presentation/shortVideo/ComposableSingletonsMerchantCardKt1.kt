/*
 * Draws a MerchantCard for a fixed, closed merchant that has one promotion. invoke forwards to
 * renderCard, which is the only path in. The work is skipped when Compose reports that nothing
 * changed, and the drawing is wrapped in trace events when tracing is active.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.Promotion
import com.calleria.core.merchant.entity.StatusMerchant
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import model.Merchant

/**
 * Composable lambda rendering a merchant card filled with sample data.
 */
internal object ComposableSingletonsMerchantCardKt1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return renderCard(composer, changed)
    }

    fun renderCard(composer: Composer, changed: Int) {
        // Skips the whole body when the change bits masked with 0xb equal 2 and the composer says
        // skipping is allowed; otherwise the card is rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Uses the same key that ComposableSingletonsMerchantCardKt passes to
                // composableLambdaInstance, so the trace events line up with that wrapper.
                traceEventStart(
                    -909705299,
                    changed,
                    -1,
                    "com.calleria.forefront.homepage.presentation.shortVideo.ComposableSingletons\$MerchantCardKt.lambda-1.<anonymous> (MerchantCard.kt:117)"
                )
            }
            MerchantCard(
                Merchant(
                    12345,
                    "Knife • Steak & Cigar",
                    "",
                    null,
                    "15–20",
                    "min",
                    15,
                    StatusMerchant.Closed,
                    ProductViewType.List,
                    "4829201018420",
                    null,
                    0,
                    true,
                    null,
                    null,
                    null,
                    listOf(
                        Promotion(
                            promotionType = 2,
                            text = "Free Delivery",
                        ),
                    ),
                ),
                true,
                composer,
                56,
            )
            // Closes the trace section opened above; this check reads isTraceInProgress again
            // rather than reusing the result of the first check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
