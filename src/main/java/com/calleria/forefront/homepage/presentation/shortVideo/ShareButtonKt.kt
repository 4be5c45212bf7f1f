/*
 * Renders a share control as an icon stacked over a centered label, inside a rounded, clickable
 * column. A tap calls onShareClick with the same video the button was composed with. Clicks are
 * disabled while isInPipMode is true.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.calleria.forefront.AppIcons
import com.calleria.forefront.ResourceIds
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.debouncedClickableWithIndication
import app.merchant.VideoItemState
import theme.getTypography

@Composable
fun ShareButton(
    video: VideoItemState,
    isInPipMode: Boolean,
    onShareClick: (VideoItemState) -> Unit
) {
    val indication = ripple(bounded = false)
    // The interaction source is remembered so the same instance survives recomposition and the
    // click modifier keeps one stream of press interactions.
    val interactionSource = remember { MutableInteractionSource() }

    // The click modifier comes after the clip, so it is applied within the rounded shape. Its
    // enabled flag turns false in picture-in-picture mode.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(dimensionResource(AppDimens.shareButtonCornerRadius)))
            .debouncedClickableWithIndication(
                indication = indication,
                interactionSource = interactionSource,
                enabled = !isInPipMode,
                onClick = {
                    onShareClick(video)
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is always tinted white, whatever the drawable's own colors, while the label
        // takes the primary text color resource.
        Icon(
            painter = painterResource(AppIcons.share),
            contentDescription = null,
            tint = Color.White,
        )
        HeightSpacer(dimenRes = AppDimens.smallSpacing)
        Text(
            text = stringResource(ResourceIds.share),
            color = colorResource(AppColors.primaryText),
            textAlign = TextAlign.Center,
            style = getTypography().body().primary(),
        )
    }
}
