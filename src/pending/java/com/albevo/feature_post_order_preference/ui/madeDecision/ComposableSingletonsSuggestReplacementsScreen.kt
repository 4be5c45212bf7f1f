/*
 * Keeps three composable lambdas, each created once and stored in a static field. Each takes a
 * LazyItemScope receiver and ignores it, which matches the content of a single lazy list item. The
 * first draws a centered title and subtitle from StringRes.suggestTitle and
 * StringRes.suggestSubtitle. The other two each draw a Spacer of DimenRes.spacingSmall height.
 * Sizes, colors and text all come from the resource objects, so these pieces follow any change
 * made there.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorRes
import resources.DimenRes
import resources.StringRes

/**
 * Memoized composable lambdas used for the items of [SuggestReplacementsScreen].
 */
object `ComposableSingletons$SuggestReplacementsScreenKt` {
    /**
     * Lambda 1 for [SuggestReplacementsScreen].
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -2117960843,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Text(
                text = stringResource(StringRes.suggestTitle),
                color = colorResource(ColorRes.textPrimary),
                style = getLocalTypography().titleMedium.textStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(DimenRes.spacingMedium),
                    )
                    .fillMaxWidth()
            )

            // The subtitle uses ColorRes.textSecondary and bodySmall, where the title above uses
            // textPrimary and titleMedium. Its top padding of spacingLarge separates it from the
            // title, and a bottom padding of spacingMedium leaves space under it. Padding only
            // sets top and bottom, so fillMaxWidth still takes the full width, which is what lets
            // TextAlign.Center center the lines across the row.
            Text(
                text = stringResource(StringRes.suggestSubtitle),
                color = colorResource(ColorRes.textSecondary),
                style = getLocalTypography().bodySmall.defaultStyle(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(DimenRes.spacingLarge),
                        bottom = dimensionResource(DimenRes.spacingMedium)
                    )
                    .fillMaxWidth()
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lambda 2 for [SuggestReplacementsScreen].
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = -236816930,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(
                modifier = Modifier.height(dimensionResource(DimenRes.spacingSmall))
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)

    /**
     * Lambda 3 for [SuggestReplacementsScreen].
     */
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 2055839037,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(
                modifier = Modifier.height(dimensionResource(DimenRes.spacingSmall))
            )
        }
    ) as (@Composable LazyItemScope.() -> Unit)
}
