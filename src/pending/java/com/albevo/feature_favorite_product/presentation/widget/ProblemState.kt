/*
 * Shows a problem state that fills its space. The background uses the error colour when
 * problemState.isError() is true and the normal background otherwise. ProblemStateContent receives
 * the same params and is centred with 64 dp of horizontal padding.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.problem.IconButtonParams
import app.ui.problem.ProblemStateContent
import resources.ColorPalette

@Composable
fun ProblemState(
    problemState: IconButtonParams,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(if (problemState.isError()) ColorPalette.errorBackground else ColorPalette.background))
    ) {
        // Padding comes after align, so it narrows the centred content.
        ProblemStateContent(
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 64.dp),
            problemState = problemState,
        )
    }
}
