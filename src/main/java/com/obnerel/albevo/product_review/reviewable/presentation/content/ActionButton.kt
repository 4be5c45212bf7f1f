/*
 * Shows a full-screen box with one centred problem component, built from fixed icon, description
 * and button-text resources, whose action button forwards to onAction. No title resource is
 * passed, and topPadding pushes the whole content down.
 */
package com.obnerel.albevo.product_review.reviewable.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.problem.IconSize
import com.albevo.uicompose.widgets.problem.ProblemComponentState as IconButtonParams
import com.albevo.uicompose.widgets.problem.ProblemComponent as ProblemState
import vectorres.AppColors
import vectorres.Drawables
import vectorres.Spacing

@Composable
internal fun ActionButton(
    topPadding: Dp = 0.dp,
    onAction: () -> Unit,
) {
    // Padding is applied before background, so the top strip of height topPadding is left
    // unpainted. The coloured area and the centring below both use only the space under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding)
            .background(colorResource(AppColors.background))
    ) {
        // The component is centred inside the padded box, with horizontal spacing from the shared
        // dimension resource.
        ProblemState(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = dimensionResource(Spacing.horizontalPadding)),
            problemState = IconButtonParams(
                iconResId = Drawables.actionIcon,
                titleResId = null,
                descriptionResId = Drawables.actionTitle,
                iconSize = IconSize.BIG,
                actionButtonTextResId = Drawables.actionButton,
                onAction = onAction
            )
        )
    }
}
