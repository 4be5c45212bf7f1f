/*
 * Lays out a tappable group-order card with an icon, a title over a subtitle, and a separate
 * action button, and sends each tap to its own callback. One rounded shape, sized from a dimension
 * resource, clips both the card and the button. Colours, spacing and type come from resources and
 * the theme. A themed preview and an object with one preview lambda render it with sample text.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.extensions.clickableWithIndication
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.theme.AppTheme
import theme.typography

@Composable
fun GroupOrderItemComponent(
    title: String,
    subtitle: String,
    actionButtonText:String,
    onClick: () -> Unit,
    onActionButtonClick:()->Unit
) {
    // Shared by the card and the action button
    val shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius))

    // Modifier order matters here. The shadow comes before the clip, so it is not cut to the
    // rounded shape. The clip comes before the click handler, so its ripple stays inside the
    // corners. Padding is last, so the inner content is inset while the whole card, padding
    // included, stays tappable.
    Row(
        modifier = Modifier.fillMaxWidth()
            .advanceShadow(
                colorResource(R.color.shadow),
                dimensionResource(R.dimen.shadow_corner_radius),
                blur = dimensionResource(R.dimen.shadow_blur_radius),
                offsetY = dimensionResource(R.dimen.shadow_offset_y),
                spread = 0f
            )
            .clip(shape)
            .clickableWithIndication(rippleColor = colorResource(R.color.text_primary), onClick = onClick)
            .background(colorResource(R.color.background_primary))
            .padding(dimensionResource(R.dimen.padding_medium)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //Icon
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_group_order),
            contentDescription = null,
            modifier = Modifier
                .size(size = dimensionResource(R.dimen.icon_size))
                .clip(CircleShape)
                .background(colorResource(R.color.accent_light))
        )
        // Fixed horizontal gap between the icon and the text column; the same dimension also
        // separates the column from the action button.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_horizontal)))

        // weight(1f) gives the column only the width left after the icon, spacers and action
        // button are measured. Long text therefore ellipsizes on its single line instead of
        // pushing the button off the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {

            //Title
            Text(
                text = title,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().title.large
            )
            // Vertical gap between title and subtitle.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_vertical)))

            //Subtitle
            Text(
                text = subtitle,
                color = colorResource(R.color.text_secondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography().body.small)

        }
        // The action button is a Text that is clipped to the card's shape, filled, and made
        // clickable before its padding. Its ripple follows the rounded fill and its padding counts
        // as tap area. Its taps go to onActionButtonClick, not to the card's onClick.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_horizontal)))

        //Btn
        Text(
            text = actionButtonText,
            modifier = Modifier
                .clip(shape)
                .background(colorResource(R.color.accent_light))
                .clickableWithIndication(rippleColor = colorResource(R.color.text_primary), onClick = onActionButtonClick)
                .padding(
                    horizontal = dimensionResource(R.dimen.button_padding_horizontal),
                    vertical = dimensionResource(R.dimen.button_padding_vertical)
                ),
            color = colorResource(R.color.text_primary),
        style = typography().caption.large)

    }
}

@ThemePreviews
@Composable
fun GroupOrderComponent_Preview() {
    AppTheme {
        // The named subtitle sits in its own position, which is what lets the positional action
        // text follow it.
        GroupOrderItemComponent(
            "Group Orders",
            subtitle = "Invite friends to add their items & save more on your orders ",
            "Learn More",
            onClick = {},
            onActionButtonClick ={})
    }
}

internal object GroupOrderItemComponentSingletons {

    val lambda1: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .width(350.dp)
                    .padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                GroupOrderItemComponent(
                    title = "Group order",
                    subtitle = "Invite friends",
                    actionButtonText = "Manage",
                    onActionButtonClick = {},
                    onClick = {},
                )
            }
        }

}
