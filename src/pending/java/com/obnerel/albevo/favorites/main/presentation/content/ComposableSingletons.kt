/*
 * Holds fixed-input composable blocks that draw the favorites screen in its loading, loaded, empty
 * and error states, the favorites data grid with two sample collections, and the loading
 * placeholders. Each nested object creates its blocks with composableLambdaInstance when the
 * object is first accessed, and each block is called with a Composer and a changed bitmask. On
 * each call a block either skips its group or builds its inputs and calls one composable, with
 * optional trace events around that call. The sample inputs are rebuilt inside the block on every
 * run, and no state is shared between blocks.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import favorites.FavoritesTypeBinder
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obnerel.albevo.favorites.common.SquareItemLoadingStub
import com.obnerel.albevo.favorites.main.presentation.FavoritesState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType

/**
 * Preview content lambdas for the favorites screens, held as singletons.
 */
object ComposableSingletons {
    /**
     * Each of the four screen blocks calls FavoritesScreen with the same trailing arguments and
     * differs only in which FavoritesState case the constant State returns.
     */
    object FavoritesScreenKt {
        /**
         * Shows the Loaded case with one ALL_ITEMS collection whose itemsCount is 4 while
         * galleryItems is empty, so the count here does not come from the list size.
         */
        val screenContent1: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = 1731418600,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        // Runs when the changed bits masked with 0x0B equal 2 and the composer
                        // reports skipping. The group is skipped, so no inputs are rebuilt and
                        // FavoritesScreen is not called again.
                        composer.skipToGroupEnd()
                    } else {
                        // Starts a trace section only while tracing is active, using the same key
                        // that was given to composableLambdaInstance. The matching traceEventEnd
                        // after the call is guarded by the same check, so the start and end calls
                        // stay paired.
                        if (isTraceInProgress()) { traceEventStart(1731418600, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesScreenKt.lambda-1.<anonymous> (FavoritesScreen.kt:84)") }

                        // The anonymous State returns a fixed value and never changes, so it never
                        // triggers recomposition. The empty callbacks make every interaction a
                        // no-op, and the null and trailing integers are passed through unchanged.
                        FavoritesScreen(
                            object : State<FavoritesState> {
                                // A val override may narrow its type to the Loaded subtype because
                                // State exposes value only for reading.
                                override val value: FavoritesState.Loaded =
                                    FavoritesState.Loaded(
                                        favoritesTypes =
                                            listOf(
                                                FavoritesTypeBinder(
                                                    id = FavoriteCollectionType.ALL_ITEMS,
                                                    title = "All items",
                                                    subtitle = null,
                                                    itemsCount = 4,
                                                    galleryItems = emptyList(),
                                                ),
                                            ),
                                    )
                            },
                            {},
                            { _: FavoritesTypeBinder -> },
                            {},
                            null,
                            composer,
                            3504,
                            16,
                        )

                        // Closes the trace section opened before the call. It runs only on the
                        // non-skipping path, the same path that opened the section.
                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
        /**
         * Same call shape as screenContent1, but the State always returns the Loading object.
         */
        val screenContent2: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = 101254499,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(101254499, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesScreenKt.lambda-2.<anonymous> (FavoritesScreen.kt:110)") }

                        FavoritesScreen(
                            object : State<FavoritesState> {
                                override val value: FavoritesState.Loading = FavoritesState.Loading
                            },
                            {},
                            { _: FavoritesTypeBinder -> },
                            {},
                            null,
                            composer,
                            3504,
                            16,
                        )

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
        /**
         * Same call shape as the other screen blocks, but the State always returns the Empty
         * object, so no collection list is built.
         */
        val screenContent3: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = -856735522,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(-856735522, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesScreenKt.lambda-3.<anonymous> (FavoritesScreen.kt:126)") }

                        FavoritesScreen(
                            object : State<FavoritesState> {
                                override val value: FavoritesState.Empty = FavoritesState.Empty
                            },
                            {},
                            { _: FavoritesTypeBinder -> },
                            {},
                            null,
                            composer,
                            3504,
                            16,
                        )

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
        val screenContent4: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = -1246045678,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(-1246045678, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesScreenKt.lambda-4.<anonymous> (FavoritesScreen.kt:142)") }

                        FavoritesScreen(
                            object : State<FavoritesState> {
                                // Builds an Error state with the argument 3 on every run of the
                                // block.
                                override val value: FavoritesState.Error = FavoritesState.Error(3)
                            },
                            {},
                            { _: FavoritesTypeBinder -> },
                            {},
                            null,
                            composer,
                            3504,
                            16,
                        )

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
    }

    /**
     * Holds one block that renders FavoritesDataContent directly, without a FavoritesState
     * wrapper.
     */
    object FavoritesDataContentKt {
        val favoritesDataContent: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = 1537861049,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(1537861049, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesDataContentKt.lambda-1.<anonymous> (FavoritesDataContent.kt:85)") }

                        // A new LazyGridState is created on each run of the block, not remembered,
                        // so the grid starts at the first item every time. Two collections are
                        // passed, ALL_ITEMS with 4 items and MERCHANTS with 3, both with empty
                        // gallery lists, together with 0f and a no-op selection callback.
                        FavoritesDataContent(
                            LazyGridState(),
                            listOf(
                                FavoritesTypeBinder(
                                    id = FavoriteCollectionType.ALL_ITEMS,
                                    title = "All items",
                                    subtitle = null,
                                    itemsCount = 4,
                                    galleryItems = emptyList(),
                                ),
                                FavoritesTypeBinder(
                                    id = FavoriteCollectionType.MERCHANTS,
                                    title = "Restaurants & Shops",
                                    subtitle = null,
                                    itemsCount = 3,
                                    galleryItems = emptyList(),
                                ),
                            ),
                            0f,
                            { _: FavoritesTypeBinder -> },
                            composer,
                            3136,
                            4,
                        )

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
    }

    /**
     * Holds the single placeholder item used by the loading grid and a block that renders the
     * whole loading content.
     */
    object FavoritesLoadingContentKt {
        /**
         * Takes an extra leading Int, which is why it uses a three-argument function type and a
         * different skip mask (0x51 compared with 16) than the two-argument blocks.
         */
        val loadingStubItem: (Int, Composer, Int) -> Unit =
            composableLambdaInstance(
                key = 1138664439,
                tracked = false,
                block = { _: Int, composer: Composer, changed: Int ->
                    if ((changed and 0x51) == 16 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(1138664439, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesLoadingContentKt.lambda-1.<anonymous> (FavoritesLoadingContent.kt:28)") }

                        // The leading Int is discarded, so every call draws the same
                        // SquareItemLoadingStub whatever value is passed.
                        SquareItemLoadingStub(composer, 0)

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Int, Composer, Int) -> Unit
        /**
         * Renders the whole loading content by passing 4 and 0f, with fixed trailing integers, to
         * favoritesLoadingContent.
         */
        val loadingContent: (Composer, Int) -> Unit =
            composableLambdaInstance(
                key = -925092203,
                tracked = false,
                block = { composer: Composer, changed: Int ->
                    if ((changed and 0x0B) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) { traceEventStart(-925092203, changed, -1, "com.obnerel.albevo.favorites.main.presentation.content.ComposableSingletons\$FavoritesLoadingContentKt.lambda-2.<anonymous> (FavoritesLoadingContent.kt:46)") }

                        favoritesLoadingContent(4, 0f, composer, 6, 2)

                        if (isTraceInProgress()) { traceEventEnd() }
                    }
                },
            ) as (Composer, Int) -> Unit
    }
}
