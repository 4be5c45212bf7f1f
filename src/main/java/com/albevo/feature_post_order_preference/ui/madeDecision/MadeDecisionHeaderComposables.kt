/*
 * Holds the header pieces of a lazy list as LazyItemScope lambdas, ready to be passed as the
 * content of lazy list items: a title with subtitle, and spacers. The lambdas read string, color,
 * dimension and typography values only when composed, so they follow the current theme and
 * configuration.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import designsystem.Colors
import themeids.Dimens
import designsystem.Strings
import theme.appTypography

/**
 * Each property is a fixed lambda held by a singleton, so the same instance can be reused across
 * recompositions without remembering it.
 */
object MadeDecisionHeaderComposables {

    /**
     * Two centered, full-width texts. The title gets medium top padding, and the accent-colored
     * subtitle gets small top and medium bottom padding, which together separate the header from
     * the items above and below.
     */
    val headerTitleComposable: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(Strings.headerTitle),
            style = appTypography().title().large(),
            color = colorResource(Colors.textPrimary),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimensionResource(Dimens.spacingMedium))
                .fillMaxWidth()
        )
        Text(
            text = stringResource(Strings.headerSubtitle),
            style = appTypography().body().small(),
            color = colorResource(Colors.accent),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(bottom = dimensionResource(Dimens.spacingMedium), top = dimensionResource(Dimens.spacingSmall))
                .fillMaxWidth()
        )
    }

    /**
     * Header spacer and trailing spacer render identically: both are a large square spacer.
     */
    val headerSpacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(dimensionResource(Dimens.spacingLarge)))
    }

    /**
     * Draws empty space of the large spacing size.
     */
    val trailingSpacerComposable: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(dimensionResource(Dimens.spacingLarge)))
    }

}
