/*
 * Renders a Google Pay button by handing the caller's modifier, style, enabled flag and click
 * handler to drawLoadingButton, with a fixed Google Pay image as its content. A themed preview and
 * an object with two preview lambdas, one enabled and one disabled, exercise it.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import resources.R

@Composable
fun GooglePayButton(
    modifier: Modifier = Modifier,
    style: ButtonTheme = DefaultButtonStyle,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // ContentScale.Fit scales the image to the 16dp height while keeping its aspect ratio, so its
    // width follows from the drawable's proportions.
    drawLoadingButton(
        modifier = modifier,
        config = style,
        enabled = enabled,
        content = {
            Image(
                painter = painterResource(R.drawable.ic_google_pay),
                contentDescription = "Google Pay Icon",
                modifier = Modifier.height(16.dp),
                contentScale = ContentScale.Fit
            )
        },
        onClick = onClick
    )
}

@Composable
@Preview(name = "Google Pay Button")
private fun GoogleButton_Preview() {
    AppTheme {
        GooglePayButton(
            onClick = {},
        )
    }
}

internal object GooglePayButtonSingletons {

    /**
     * Preview content: an enabled button with every other parameter left at its default.
     */
    val lambda1: @Composable () -> Unit = {
            GooglePayButton(
                enabled = true,
                onClick = {},
            )
        }

    // Preview content: a disabled button in a column, modifier and the second argument left at their defaults
    val lambda2: @Composable () -> Unit = {
            Column {
                GooglePayButton(
                    enabled = false,
                    onClick = {},
                )
            }
        }

}
