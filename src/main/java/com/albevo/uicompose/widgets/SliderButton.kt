/*
 * Draws a round slider icon button above a short label, spaced by a dimension resource, and hands
 * the caller's click handler straight to the button. The label's style and color come from the
 * theme accessors getLocalTypography and getLocalCustomColors. The preview wraps it in AppTheme.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography

@Composable
fun SliderButton(onClick: () -> Unit) {
    // Children stack top to bottom in call order: button, gap, label.
    Column {

        CircleButton(
            modifier = Modifier.centered(), btnIcon = R.drawable.ic_slider, onClick = onClick
        )
        // The gap height comes from a dimension resource, so it can change without touching code.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.slider_button_spacing))
        )

        // Only the button gets onClick, so taps on this label do nothing.
        Text(
            stringResource(id = R.string.slider_button_label),
            style = getLocalTypography().label.medium,
            color = colorResource(id = getLocalCustomColors().textSecondary)
        )
    }

}

@Preview("SliderButton_Preview")
@Composable
fun SliderButton_Preview() {
    AppTheme {
        // This trailing lambda is the empty onClick, since the preview only shows layout.
        SliderButton {

        }
    }

}
