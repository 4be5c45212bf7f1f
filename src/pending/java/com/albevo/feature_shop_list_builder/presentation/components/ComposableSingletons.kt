/*
 * Holds toolbar composable lambdas as vals of nested objects, so each one is built once when its
 * object is first used and then reused. lambda-3 builds a Scaffold whose content is lambda-2, and
 * lambda-2 draws an enabled toolbar.
 */
package com.albevo.feature_shop_list_builder.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.albevo.uicompose.theme.currentTheme
import shoplist.Colors
import shoplist.Strings

@Suppress("ktlint:standard:package-name")
internal object ComposableSingletons {
    object ShopBuilderToolbarKt {
        // Label of the toolbar button
        val `lambda-1`: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(Strings.ButtonLabel),
                color = colorResource(Colors.ButtonText),
                style = currentTheme().typography.button,
            )
        }

        /**
         * The Scaffold's padding argument is ignored, so the toolbar is not inset by it.
         */
        val `lambda-2`: @Composable (PaddingValues) -> Unit = { _ ->
            shopBuilderToolbar(isEnabled = true)
        }

        /**
         * Passes lambda-2 as the Scaffold's only content slot.
         */
        val `lambda-3`: @Composable () -> Unit = {
            Scaffold(
                content = `lambda-2`,
            )
        }
    }
}
