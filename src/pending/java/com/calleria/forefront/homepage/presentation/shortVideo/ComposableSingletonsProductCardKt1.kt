/*
 * Renders ProductCardContent with a fixed sample Product that carries a single promotion. invoke
 * forwards to renderCard. The body is skipped when Compose reports unchanged inputs and the
 * composer allows skipping. Trace start and end calls surround it only while tracing runs.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calleria.core.merchant.entity.Promotion
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import model.Product

/**
 * Composable lambda rendering a product card filled with sample data.
 */
internal object ComposableSingletonsProductCardKt1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return renderCard(composer, changed)
    }

    fun renderCard(composer: Composer, changed: Int) {
        // When the change bits masked with 0xb equal 2 and composer.skipping is true, the content
        // emitted before stays and nothing is rebuilt.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key matches the one ComposableSingletonsProductCardKt gives lambda1, which
                // ties this trace section to that wrapper.
                traceEventStart(
                    -144874772,
                    changed,
                    -1,
                    "com.calleria.forefront.homepage.presentation.shortVideo.ComposableSingletons\$ProductCardKt.lambda-1.<anonymous> (ProductCard.kt:246)"
                )
            }
            // A new Product is built on every run that is not skipped; the catId, mercId and
            // imageUrl strings are fixed sample values.
            ProductCardContent(
                Product(
                    displayOrder = 136596,
                    maxQuantity = 4926,
                    titleAr = "Cheese Burger",
                    titleEn = "Jordan Vale",
                    description = "A delicious meal for feeding a crew over the holidays, or serve as leftove",
                    catId = "61616b8cae33d68fc4c20bbb",
                    mercId = "60dc6016f43cd5896d4b11c1",
                    imageUrl = "https://images.cdn.example/image_product/2021-10/QxLP8Ek5ow.png?format=webp&width=520",
                    maxPrice = 42.5,
                    minPrice = 45.5,
                    offerPrice = 42.5,
                    sellingPrice = 42.5,
                    isAvailable = true,
                    freeShipMinAmount = 30.0,
                    promotions = listOf(
                        Promotion(
                            promotionType = 2,
                            text = "Free delivery",
                        ),
                    ),
                ),
                true,
                composer,
                56,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
