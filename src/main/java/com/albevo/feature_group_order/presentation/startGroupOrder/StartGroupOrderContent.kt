/*
 * Renders the screen for starting a group order as a panel with rounded top corners: a header
 * block with a close button, title and description, then a theme-dependent illustration with the
 * create button drawn over its bottom edge. The caller supplies a State holding
 * StartGroupOrderState, and only its isLoading flag is read, to drive the button's loading
 * display. Closing calls onCancelClick on the controller, and the button calls
 * onClickCreateGroupOrder.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.feature_group_order.R
import com.albevo.feature_group_order.presentation.CloseButton
import com.albevo.uicompose.widgets.PrimaryButton
import theme.getTypography

/**
 * Because state.value is read during composition, a change to isLoading recomposes this function
 * and updates the button.
 */
@Composable
fun StartGroupOrderContent(state: State<StartGroupOrderState>,controller: StartGroupOrderActions) {
    // Clip comes before background, so the background is painted only inside the shape with the
    // top two corners rounded. Top padding comes after the background, so the background still
    // fills that padded strip.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius),
                    topEnd = dimensionResource(R.dimen.corner_radius),
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(colorResource(R.color.background))
            .padding(
                top = dimensionResource(R.dimen.spacing),
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing)),
        horizontalAlignment = CenterHorizontally
    ) {
        // Horizontal padding applies only to this header block, so the illustration box below can
        // use the full width.
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = CenterHorizontally,
        ) {
            CloseButton(onCloseClicked = controller::onCancelClick)
            // This inner column has no spacedBy, so explicit spacers separate the close button,
            // title and description.
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing)))
            Text(
                text = stringResource(R.string.start_group_order_title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text_primary),
                style = getTypography().heading.bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.spacing)))
            Text(
                text = stringResource(R.string.start_group_order_description),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.text_primary),
                style = getTypography().body.regular,
                textAlign = TextAlign.Center
            )
        }

        // The box takes the remaining height and aligns its children to bottom center. Children
        // draw in order, so the button sits on top of the image.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = BottomCenter){

            // The image follows the system dark-mode setting rather than an app flag, and a null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                painter = if (isSystemInDarkTheme())
                    painterResource(R.drawable.start_group_order_dark) else painterResource(R.drawable.start_group_order_light),
                contentDescription = null
            )

            // The width is filled before padding is applied, so the button spans the full width
            // minus the spacing on each side and above the bottom edge.
            PrimaryButton(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(R.dimen.spacing),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing),
                ),
                title = stringResource(R.string.create_group_order),
                isLoading = state.value.isLoading, onClick = {
                    controller.onClickCreateGroupOrder()
                })

        }

    }


}
