/*
 * Renders a panel with rounded top corners: a header with a close button and centered title and
 * subtitle, then content picked by the state of resourceList. On success the orders fill a
 * scrollable list above a full-width support button; while loading, a centered indicator shows
 * instead. All input leaves through the three callbacks, so the caller decides what closing,
 * support and selection do.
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_support.presentation.widgets.LoadingIndicator
import com.albevo.feature_support.presentation.widgets.OrderItem
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.drawTextButton
import app.result2.Result2
import orders.Order
import vectorres.R
import theme.typography

/**
 * Stateless: it only reads resourceList and forwards clicks, so a new Result2 value on
 * recomposition swaps the content.
 */
@Composable
fun SelectOrderContent(
    resourceList: Result2<List<Order>>,
    onClosePress: () -> Unit,
    onSupportPress: () -> Unit,
    onOrderItemSelected: (Int) -> Unit
) {

    // clip comes before background so the fill follows the rounded top corners; padding comes last
    // so the padded edge keeps the background color.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(
                colorResource(R.color.background)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
        ) {

            IconButton(
                modifier = Modifier
                    .height(40.dp)
                    .width(40.dp)
                    .background(colorResource(R.color.surface), CircleShape),
                onClick = onClosePress,
                content = { Icon(imageVector = Icons.Default.Close, contentDescription = null) }
            )

            // weight(1f) gives the titles all width between the button and the balancing spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.primary),
                    style = typography().title.regular
                )

                Text(
                    text = stringResource(R.string.subtitle),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = colorResource(R.color.secondary),
                    style = typography().body.regular
                )
            }
            // Balances the close button so the titles stay centered
            Spacer(modifier = Modifier.height(40.dp).width(40.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Success and Loading are checked on their own; any other Result2 state leaves only the
        // header and the 12dp gap.
        if (resourceList is Result2.Success) {
            val list = resourceList.data
            // With a bounded column height, weight(1f) gives the list only the space left over, so
            // a long list scrolls rather than pushing the support button off screen.
            LazyColumn(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(colorResource(R.color.background))
            ) {

                // this is the LazyListScope, passed explicitly because addOrderItems takes the
                // scope as a parameter rather than being an extension.
                addOrderItems(list, onOrderItemSelected, this)
            }

            Spacer(modifier = Modifier.height(6.dp))

            drawTextButton(
                text = stringResource(R.string.support),
                config = ButtonStyle2.L(false),
                onClick = onSupportPress,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(6.dp))
        }
        if (resourceList is Result2.Loading) {
            LoadingIndicator(modifier = Modifier
                .width(64.dp)
                .align(Alignment.CenterHorizontally)
                .padding(16.dp))
        }
    }
}


/**
 * Items are identified only by position; the callback reaches OrderItem unchanged, so which Int it
 * reports is decided there, not by index.
 */
private fun addOrderItems(
    list: List<Order>,
    onOrderItemSelected: (Int) -> Unit,
    lazyListScope: LazyListScope
) {
    lazyListScope.items(list.size) { index ->
        OrderItem(list[index], onOrderItemSelected)
        // The 16dp gap follows every item, the last one included.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
