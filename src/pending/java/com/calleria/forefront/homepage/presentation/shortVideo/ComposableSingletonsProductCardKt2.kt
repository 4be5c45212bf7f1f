/*
 * Renders ProductCardContent with a second fixed Product whose titleAr and description hold
 * escaped Unicode text, so the card can be checked with that text beside an English titleEn.
 * invoke forwards to renderCard. The body runs only when Compose cannot skip it, and trace events
 * surround it only while tracing is active.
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
 * Composable lambda rendering a product card filled with Arabic sample data.
 */
internal object ComposableSingletonsProductCardKt2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return renderCard(composer, changed)
    }

    fun renderCard(composer: Composer, changed: Int) {
        // Skips rebuilding when the masked change bits equal 2 and the composer allows skipping,
        // in the same way as the other sample lambdas.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Uses the key given to lambda2 in ComposableSingletonsProductCardKt, so this
                // section is traced under that wrapper rather than under lambda1's.
                traceEventStart(
                    -442893814,
                    changed,
                    -1,
                    "com.calleria.forefront.homepage.presentation.shortVideo.ComposableSingletons\$ProductCardKt.lambda-2.<anonymous> (ProductCard.kt:273)"
                )
            }
            // Apart from titleAr, titleEn and description, every argument matches the sample in
            // ComposableSingletonsProductCardKt1, so any difference between the two cards comes
            // from the text alone.
            ProductCardContent(
                Product(
                    displayOrder = 136596,
                    maxQuantity = 4926,
                    titleAr = "\u0628\u064a\u062a\u0632\u0627 \u0633\u0628\u0627\u064a\u0633\u064a \u062a\u0634\u064a\u0643\u0646 \u0631\u0627\u0646\u0634",
                    titleEn = "Spicy Chicken Ranch Pizza",
                    description = "\u0635\u0648\u0635 \u0627\u0644\u0631\u0627\u0646\u0634 \u0627\u0644\u062a\u064a \u0644\u0627 \u062a\u0642\u0627\u0648\u0645 \u0645\u0639 \u0627\u0644\u062f\u062c\u0627\u062c \u0627\u0644\u0645\u0634\u0648\u064a \u060c \u0627\u0644\u0641\u0637\u0631 \u060c \u0627\u0644\u0637\u0645\u0627\u0637\u0645 \u060c \u0647\u0644\u0627\u0628\u064a\u0646\u0648 \u0645\u0639 \u0645\u0632\u064a\u062c \u062e\u0627\u0635 \u0644\u0630\u064a\u0630 \u0645\u0646 \u062c\u0628\u0646\u0629 \u0627\u0644\u0645\u0648\u0632\u0627\u0631\u064a\u0644\u0627 \u0648\u062c\u0628\u0646\u0629 \u0627\u0644\u0642\u0634\u0642\u0648\u0627\u0646. \u064a\u0632\u064a\u0646 \u0628\u0635\u0648\u0635 \u0627\u0644\u0631\u0627\u0646\u0634 \u0628\u0639\u062f \u0627\u0644\u062e\u0628\u0632.",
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
            // Ends the trace section only if tracing is still active at this point, mirroring the
            // start check above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
