/*
 * Renders one order as a tappable card row: a remote merchant image, then a column with the
 * merchant name and an id/status caption, then a trailing icon button. Both the card and the icon
 * button pass the order's id to onOrderItemSelected. The icon is read from IconSlots.iconContent,
 * so changing that slot changes the icon without editing this row.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.widgets.RemoteImage
import orders.Order
import resources.ColorRes
import resources.DrawableRes
import theme.getTypography

@Composable
fun OrderItem(order: Order, onOrderItemSelected: (Int) -> Unit) {
  // Modifiers apply in order: the shadow and background cover the full card, and padding comes
  // before clickable, so taps on the 16dp border do not fire the callback.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .shadow(
        elevation = 40.dp,
        shape = RoundedCornerShape(20.dp),
        spotColor = colorResource(ColorRes.shadow),
        ambientColor = colorResource(ColorRes.shadow),
      )
      .background(color = colorResource(ColorRes.cardBackground), shape = RoundedCornerShape(20.dp))
      .padding(16.dp)
      .clickable { onOrderItemSelected(order.id) },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The 68dp square image is clipped to the same 20dp corner radius as the card.
    val imageModifier = Modifier.width(68.dp)
      .height(68.dp)
      .clip(RoundedCornerShape(20.dp))
      .aspectRatio(1f)
    RemoteImage(
      order.merchantImageUrl,
      modifier = imageModifier,
      placeholder = DrawableRes.imagePlaceholder
    )
    // weight(1f) gives the text whatever width the image and button leave. For example, a 360dp
    // row minus 32dp of padding is 328dp, and minus 68dp and 24dp that leaves 236dp. After this
    // column's own 16dp side padding, the text gets 204dp.
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier
        .weight(1f)
        .align(Alignment.CenterVertically)
        .padding(horizontal = 16.dp)
    ) {
      Text(
        text = order.merchantName,
        color = colorResource(ColorRes.textPrimary),
        style = getTypography().body.regular,
      )
      Spacer(modifier = Modifier.height(4.dp))
      // For example, an id of 42 with a statusText of "Delivered" renders as "# 42, Delivered".
      Text(
        text = "# ${order.id}, ${order.status.statusText}",
        color = colorResource(ColorRes.textSecondary),
        style = getTypography().caption.regular,
      )
    }
    // This button reports the same id as the card's own click, so both tap targets lead to the
    // same selection.
    IconButton(
      onClick = { onOrderItemSelected(order.id) },
      modifier = Modifier.height(24.dp)
        .width(24.dp)
        .align(alignment = Alignment.CenterVertically)
    ) {
      IconSlots.iconContent()
    }
  }
}
