/*
 * Draws a round arrow button with a localized caption under it, styled from dimension, color and
 * typography resources. The caller's onClick is wired only to the button, since the caption has no
 * click handler. The caller's modifier applies to the outer column.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CircleButton
import com.albevo.uicompose.widgets.CircleButtonStyle
import resources.R

@Composable
fun SeeAllArrowItem(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Column stacks children top to bottom in call order, so the button sits above the caption,
    // and the passed modifier positions or sizes the pair as one unit.
    Column(modifier = modifier) {
        // Background and icon colors are passed as resource ids, while text, border and disabled
        // colors are read from the local custom color set; every size comes from a dimension
        // resource.
        CircleButton(
            CircleButtonStyle(
                size = dimensionResource(R.dimen.see_all_button_size),
                iconSize = dimensionResource(R.dimen.see_all_button_icon_size),
                borderWidth = dimensionResource(R.dimen.see_all_button_border_width),
                elevation = dimensionResource(R.dimen.see_all_button_elevation),
                padding = dimensionResource(R.dimen.see_all_button_padding),
                textStyle = getLocalTypography().label.small,
                backgroundColor = R.color.see_all_button_background,
                iconColor = R.color.see_all_button_icon,
                textColor = getLocalCustomColors().textPrimary,
                borderColor = getLocalCustomColors().border,
                disabledColor = getLocalCustomColors().disabled,
            ),
            R.drawable.ic_see_all_arrow,
            onClick = onClick,
        )
        // The caption shares the button's small label style, gets vertical padding from a
        // dimension resource, and takes its color from a resource rather than the custom color
        // set.
        Text(
            text = stringResource(R.string.see_all),
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.see_all_text_padding)),
            color = colorResource(R.color.see_all_text),
            style = getLocalTypography().label.small,
        )
    }
}
