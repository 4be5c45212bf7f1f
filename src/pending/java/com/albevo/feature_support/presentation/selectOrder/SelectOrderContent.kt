/*
 * Renders a panel with rounded top corners where the user picks one of their orders or asks for
 * support. The caller supplies a Resource wrapping the order list and three callbacks, and the
 * composable keeps no state of its own, so recomposing with a new Resource is what moves it
 * between states. The header with the close button and titles always shows. Below it, a success
 * shows a scrolling order list and a support button, loading shows a centred spinner, and any
 * other state shows nothing more.
 */
package com.albevo.feature_support.presentation.selectOrder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_support.presentation.widgets.CommonCircularProgressIndicator
import com.albevo.feature_support.presentation.widgets.OrderItemView
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.ButtonColorStyle
import com.albevo.uicompose.widgets.CommonButton
import model.OrderItem
import resources.Colors
import resources.Strings
import state.Resource

/**
 * Shows the content inside AppTheme with an empty success list, so the header and support button
 * appear with no rows, and every callback does nothing.
 */
@Composable
private fun PreviewDefault() {
    AppTheme {
        SelectOrderContent(
            Resource.Success(emptyList()),
            {},
            {},
            {},
        )
    }
}

@Composable
fun SelectOrderContent(
    resourceList: Resource<List<OrderItem>>,
    onClosePress: () -> Unit,
    onSupportPress: () -> Unit,
    onOrderItemSelected: (Int) -> Unit,
) {
    // The clip comes before the background so the colour is painted inside the rounded shape. The
    // padding comes last, so it insets the children without shrinking the coloured area.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                    ),
                ).background(color = colorResource(Colors.background))
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
    ) {
        Row(
            modifier =
                Modifier.fillMaxWidth(),
        ) {
            // The circle comes from the CircleShape given to the background, and the button is a
            // fixed 40 by 40 dp.
            IconButton(
                onClick = onClosePress,
                modifier =
                    Modifier
                        .height(40.dp)
                        .width(40.dp)
                        .background(
                            color = colorResource(Colors.iconButtonBackground),
                            shape = CircleShape,
                        ),
                content = {
                    Icon(
                        imageVector = o.d_2.a(m.b_2.a.a()),
                        contentDescription = "content description",
                        tint = colorResource(Colors.iconTint),
                    )
                },
            )
            // The weight gives the titles all the row width that is left between the two fixed 40
            // dp elements.
            Column(
                modifier =
                    Modifier
                        .weight(1.0f),
            ) {
                Text(
                    text = stringResource(Strings.selectOrderTitle),
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally),
                    style = getLocalTypography().heading().regular(),
                    color = colorResource(Colors.textPrimary),
                )
                Text(
                    text = stringResource(Strings.selectOrderSubtitle),
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally),
                    style = getLocalTypography().body().regular(),
                    color = colorResource(Colors.textSecondary),
                )
            }
            // Balances the 40 dp close button so both titles sit at the row's true centre. Without
            // it the title column's centre would move 20 dp to the right.
            Spacer(
                modifier =
                    Modifier
                        .height(40.dp)
                        .width(40.dp),
            )
        }
        Spacer(
            modifier =
                Modifier.height(12.dp),
        )
        // The branch taken follows the Resource subtype, so each state change swaps the body under
        // the fixed header.
        when (resourceList) {
            is Resource.Success<List<OrderItem>> -> {
                val orders = resourceList.data
                // Weighting the list in the outer column gives it only the height left after the
                // header, spacers and button. This keeps the support button below the list instead
                // of pushing it out of view.
                LazyColumn(
                    modifier =
                        Modifier
                            .weight(1.0f)
                            .fillMaxWidth()
                            .background(color = colorResource(Colors.background)),
                ) {
                    // Rows are built by index over the list. Each row is followed by a 16 dp gap,
                    // including the last one, so the list ends with a 16 dp gap above the button.
                    items(orders.size) { index ->
                        OrderItemView(
                            orders[index],
                            onOrderItemSelected,
                        )
                        Spacer(
                            modifier =
                                Modifier.height(16.dp),
                        )
                    }
                }
                // This 6 dp gap and the one after the button frame the button evenly.
                Spacer(
                    modifier =
                        Modifier.height(6.dp),
                )
                CommonButton(
                    text = stringResource(Strings.contactSupport),
                    colorStyle = ButtonColorStyle.Primary(false),
                    modifier =
                        Modifier.fillMaxWidth(),
                    onClick = onSupportPress,
                )
                Spacer(
                    modifier =
                        Modifier.height(6.dp),
                )
            }
            is Resource.Loading -> {
                // Width comes before padding, so the 16 dp inset is taken from inside the 64 dp
                // box, leaving 64 − 2 × 16 = 32 dp for the drawn spinner.
                CommonCircularProgressIndicator(
                    modifier =
                        Modifier
                            .width(64.dp)
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                )
            }
            else -> {}
        }
    }
}
