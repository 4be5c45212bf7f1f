/*
 * Holds a single prebuilt composable for a lazy list item that draws a circular progress spinner,
 * tinted from the app's progress indicator colour, inside a padded box.
 */
package com.albevo.uicompose.widgets.pagination

import resources.ColorResources
import units.DpUnits
import res.Colors
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Composable lambdas of PaginatedList.kt
private object PaginatedListLambdas {
    /**
     * The opt-in is required because animateItemPlacement is experimental, and that modifier
     * exists only on LazyItemScope, so this lambda can run only as an item inside a lazy list.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = { Box(modifier = Modifier.h().padding(DpUnits.dp(8)).animateItemPlacement(), contentAlignment = Alignment.Companion.e()) { CircularProgressIndicator(color = ColorResources.get(Colors.progressIndicator)) } }
}
