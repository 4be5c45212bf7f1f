/*
 * Supplies composable lambdas for a shop list screen: a button label, and a body that renders a
 * header panel in preview mode. Each lambda is created once as a field of the object, so the
 * accessors hand back the same instance on every call. The private nested objects hold the drawing
 * code.
 */
package com.albevo.feature_shop_list_builder.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import resources.DeliveryApi
import resources.Palette
import theme.getTypography

object ShopListComponents {

    private val buttonContentLambda: @Composable (RowScope) -> Unit = @Composable { ShopListButtonContent.renderButtonLabel(it) }
    private val paddedContentLambda: @Composable (PaddingValues) -> Unit = @Composable { ShopListPaddedContent.renderPaddedContent(it) }
    private val scaffoldContentLambda: @Composable () -> Unit = @Composable { ShopListScaffoldContent.renderScaffold() }

    fun buttonContent(): @Composable (RowScope) -> Unit = buttonContentLambda

    fun paddedContent(): @Composable (PaddingValues) -> Unit = paddedContentLambda

    private object ShopListButtonContent {
        @Composable
        fun renderButtonLabel(it: RowScope) {
            // Text, color and style are all looked up during composition: a string resource, a
            // palette color resource and the theme's label style.
            Text(
                text = stringResource(DeliveryApi.c),
                color = colorResource(Palette.g),
                style = getTypography().textStyles().labelStyle()
            )
        }
    }

    private object ShopListPaddedContent {
        @Composable
        fun renderPaddedContent(padding: PaddingValues) {
            ScrollableHeaderPanel(
                isPreview = true
            )
        }
    }

    private object ShopListScaffoldContent {
        @Composable
        fun renderScaffold() {
            // Uses the stored padded-content lambda as the Scaffold body, so the scaffold shows
            // the header panel.
            Scaffold(
                content = paddedContentLambda
            )
        }
    }
}
