/*
 * Provides two shared composable lambdas that show merchant list screens. The first builds a fixed
 * category, three sample merchants and a single MerchantPage, then renders MerchantList with
 * callbacks that do nothing. The second only composes MerchantListScreen. Each lambda is created
 * once under its own key. Each checks the changed flags and the composer's skipping state to
 * decide whether to skip its body, and while tracing runs it wraps the body in start and end trace
 * events.
 */
package com.calleria.merchant.presentation.marketplace.merchant_list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.ProductViewType
import merchants.MerchantCategory
import merchants.MerchantListData
import merchants.MerchantPage

object ComposableSingletons {

    object MerchantListKt {

        /**
         * This lambda has no receiver and takes only the composer and the changed flags. Its
         * sample values are built again every time the body runs, because nothing here remembers
         * them between compositions.
         */
        val merchantListLambda: (Composer, Int) -> Unit = composableLambdaInstance(
            -1216858870,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // This branch runs when the changed flags show no relevant change and the composer
                // can skip. The merchant list is left exactly as it was last composed.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1216858870,
                        changed,
                        -1,
                        "com.calleria.merchant.presentation.marketplace.merchant_list.ComposableSingletons\$MerchantListKt.lambda-1.<anonymous> (MerchantList.kt:147)",
                    )
                }
                // The category and the merchants are literal values. The three merchants differ
                // only in merchantId, slug and slogan, so those are the fields that tell the rows
                // apart on screen.
                val category = MerchantCategory(
                    categoryId = 1,
                    name = "Merchants",
                    englishName = "Merchants English",
                )
                val list = listOf(
                    Merchant(
                        merchantId = 1,
                        imageUrl = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        imageUrlAdsPromotion = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        readyInMinutes = "30-40",
                        readyInMinutesWord = "min",
                        slug = "Xiaomi",
                        viewType = ProductViewType.List,
                        slogan = "Xiaomi english",
                        collectionId = "1",
                        collectionTerm = "https://sdfgdsf.ff",
                        website = "sdfsd",
                    ),
                    Merchant(
                        merchantId = 2,
                        imageUrl = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        imageUrlAdsPromotion = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        readyInMinutes = "30-40",
                        readyInMinutesWord = "min",
                        slug = "Samsung",
                        viewType = ProductViewType.List,
                        slogan = "Samsung english",
                        collectionId = "1",
                        collectionTerm = "https://sdfgdsf.ff",
                        website = "sdfsd",
                    ),
                    Merchant(
                        merchantId = 3,
                        imageUrl = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        imageUrlAdsPromotion = "https://cdn.pixabay.com/photo/2015/04/23/22/00/tree-736885_960_720.jpg",
                        readyInMinutes = "30-40",
                        readyInMinutesWord = "min",
                        slug = "Apple",
                        viewType = ProductViewType.List,
                        slogan = "Apple english",
                        collectionId = "1",
                        collectionTerm = "https://sdfgdsf.ff",
                        website = "sdfsd",
                    ),
                )
                // All three merchants go on one page. MerchantListData then pairs that page with
                // the category defined above.
                val page = MerchantPage(list, 1)
                // openMerchant and loadPage are empty lambdas and screenCallbacks is null, so
                // tapping a merchant or asking for another page has no effect here. The changed
                // values passed on are fixed numbers and do not come from this lambda's own
                // changed flags.
                MerchantList(
                    listData = MerchantListData(category = category, page = page),
                    openMerchant = {},
                    loadPage = { _, _, _ -> },
                    screenCallbacks = null,
                    composer = composer,
                    changed = 440,
                    changed1 = 8,
                )
                // This closes the trace event opened above, but only while tracing is still in
                // progress.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
    }

    object MerchantListViewKt {

        /**
         * This second shared lambda has its own key, so its group and its trace events stay
         * separate from those of the list lambda.
         */
        val viewLambda: (Composer, Int) -> Unit = composableLambdaInstance(
            894601092,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // The screen is skipped under the same rule as the list lambda: nothing relevant
                // changed and the composer is skipping.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        894601092,
                        changed,
                        -1,
                        "com.calleria.merchant.presentation.marketplace.merchant_list.ComposableSingletons\$MerchantListViewKt.lambda-1.<anonymous> (MerchantListView.kt:29)",
                    )
                }
                // All the work is handed to MerchantListScreen, with 0 passed as its changed
                // flags. Any data shown comes from that screen and not from this lambda.
                MerchantListScreen(composer, 0)
                // This ends the trace event opened before the screen was composed.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
    }
}
