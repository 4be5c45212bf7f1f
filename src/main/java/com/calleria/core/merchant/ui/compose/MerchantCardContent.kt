package com.calleria.core.merchant.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantPromotion
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import V4.Drawables

/**
 * A merchant's card in a list (the favourite merchants' list is its caller): its name, the delivery time (or the
 * distance for pick-up types), rating, tags and promotions, the status when it is not open, and a heart that
 * toggles the favourite when [isFavorite] is known.
 */
@Composable
fun MerchantCardContent(
    imageUrl: String?,
    title: String,
    deliveryType: DeliveryType,
    etaFrom: String,
    etaFromUnit: String,
    distance: Double?,
    rating: Double?,
    averageOrderValue: Int?,
    tags: List<String>,
    promotion: Boolean,
    promotions: List<MerchantPromotion>,
    cashback: Boolean,
    status: MerchantStatus,
    isFavorite: Boolean?,
    onCardClick: () -> Unit,
    onFavoriteStateChanged: (Boolean) -> Unit,
) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onCardClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title)
            val time = if (deliveryType == DeliveryType.DELIVERY || deliveryType == DeliveryType.SCHEDULED) {
                "$etaFrom $etaFromUnit"
            } else distance?.let { "%.1f km".format(it) }
            listOfNotNull(time, rating?.toString(), averageOrderValue?.let { "$".repeat(it) }).joinToString(" · ")
                .takeIf { it.isNotEmpty() }?.let { Text(it) }
            if (tags.isNotEmpty()) Text(tags.joinToString())
            if (promotions.isNotEmpty()) Text(promotions.joinToString { it.value })
            if (status != MerchantStatus.Opened) Text(status.apiValue)
        }
        if (isFavorite != null) {
            IconButton(onClick = { onFavoriteStateChanged(!isFavorite) }) {
                Icon(
                    painter = painterResource(if (isFavorite) Drawables.attr_favourite_filled else Drawables.attr_favourite_border),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
