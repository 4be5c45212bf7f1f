/*
 * Draws a small header made of a circular action button stacked above a caption label. The
 * button's sizes come from dimension resources, and its colors and typography come from resource
 * ids and theme getters. Tapping the button calls onClick directly. The caller's modifier applies
 * only to the outer Column.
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
import theme.getColors
import theme.getTypography
import resources.AppResources
import resources.DimenResources
import resources.DrawableRes
import resources.StringIds
import com.albevo.uicompose.widgets.ActionButton
import com.albevo.uicompose.widgets.CommonCircleButtonConfig

@Composable
fun ProductListHeader(
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	Column(modifier = modifier) {
		// Every size in the button config is read through dimensionResource, so it follows the
		// resource values for the current configuration.
		ActionButton(
			CommonCircleButtonConfig(
				size = dimensionResource(DimenResources.circleButtonSize),
				iconPadding = dimensionResource(DimenResources.circleButtonIconPadding),
				badgeTextOffset = dimensionResource(DimenResources.circleButtonBadgeTextOffset),
				badgeTextSize = dimensionResource(DimenResources.circleButtonBadgeTextSize),
				badgeTextValueLineHeight = dimensionResource(DimenResources.circleButtonBadgeLineHeight),
				iconColorResId = AppResources.circleButtonIcon,
				iconDisabledColorResId = AppResources.circleButtonIconDisabled,
				badgeTextAppearance = getTypography().caption().regular(),
				badgeTextValueColor = getColors().badgeText(),
				badgeBackgroundColor = getColors().badgeBackground(),
				backgroundColor = getColors().buttonBackground()
			),
			iconId = DrawableRes.headerButtonIcon,
			listener = onClick
		)
		// The label uses a fresh Modifier rather than the caller's, so only its vertical padding
		// applies. It shares the caption typography with the button's badge text.
		Text(
			text = stringResource(StringIds.headerButtonLabel),
			modifier = Modifier.padding(
				vertical = dimensionResource(DimenResources.headerLabelVerticalPadding)
			),
			color = colorResource(AppResources.headerLabelText),
			style = getTypography().caption().regular()
		)
	}
}
