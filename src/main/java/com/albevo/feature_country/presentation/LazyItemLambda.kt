/*
 * Holds a composable lambda for a lazy-list row that shows a centered loading indicator across the
 * list's width.
 */
package com.albevo.feature_country.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.albevo.feature_support.presentation.widgets.LoadingIndicator

internal object LazyItemLambda {

    /**
     * The LazyItemScope receiver is needed because fillParentMaxWidth exists only inside that
     * scope.
     */
    private val renderLazyItem: @Composable LazyItemScope.() -> Unit =  {
        val modifier = Modifier
            .fillParentMaxWidth()
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    }
}
