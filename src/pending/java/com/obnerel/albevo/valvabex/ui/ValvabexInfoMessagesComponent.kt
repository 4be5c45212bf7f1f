/*
 * Renders a vertical stack of cart messages and picks a widget for each message subtype. Plain and
 * shop-closed messages become info boxes. Free-delivery and delivery-limit messages go to their
 * own delivery-fee components, and delivery-fee messages become a fee row that can be tapped.
 * Items are drawn in list order, and the only input besides the list is an optional tap callback
 * that is passed through.
 */
package com.obnerel.albevo.valvabex.ui

import amount.formatAmount
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.calleria.mapRichText
import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.delivery_fee.ui.DDFLimitReachedMessageContent
import com.obnerel.albevo.delivery_fee.ui.DeliveryFeeComponent
import com.obnerel.albevo.delivery_fee.ui.FreeDeliveryMessageComponent
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.TextStyle
import com.obnerel.albevo.valvabex.R
import com.albevo.core.ui_kit.infobox.widgets.InfoBoxContainer
import com.albevo.uicompose.theme.AppTheme

import deliveryfee.DeliveryFee
import deliveryfee.DeliveryFeeTier
import deliveryfee.DeliveryFeeTiers
import deliveryoptions.DeliveryOptionListState
import infobox.BannerStyle
import infobox.IconTint
import infobox.InfoBoxData
import multicartmessages.DdfLimitMessage
import multicartmessages.DeliveryFeeMessage
import multicartmessages.FreeDeliveryMessage
import multicartmessages.InfoMessage
import multicartmessages.MessageItem
import multicartmessages.ShopClosedMessage
import richtext.RichText
import richtext.TextSpan

/**
 * The callback gets the whole message item, not just its fee data. When the callback is left null,
 * a clickable fee row still shows as clickable but does nothing on tap.
 */
@Composable
internal fun ValvabexInfoMessagesComponent(
    items: List<MessageItem>,
    modifier: Modifier = Modifier,
    onDeliveryFeesClick: ((MessageItem) -> Unit)? = null
) {
    // Arrangement.spacedBy puts the resource spacing only between children, with no gap before the
    // first message or after the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.info_messages_spacing))
    ) {
        for (item in items) {
            // Any message subtype not matched below falls into the empty else branch and emits
            // nothing.
            when (item) {
                is InfoMessage -> {
                    // A general message is shown as a primary-styled banner whose text is the raw
                    // message string wrapped in ResourceHolder.Str.
                    InfoBoxContainer(
                        InfoBoxData(
                            iconTint = IconTint.IconTintPrimary,
                            style = BannerStyle.BannerStylePrimary,
                            text = ResourceHolder.Str(item.message)
                        )
                    )
                }

                is FreeDeliveryMessage -> {
                    FreeDeliveryMessageComponent(item.message)
                }

                is DeliveryFeeMessage -> {
                    // Clickability depends only on whether the tier list is non-empty. In the
                    // preview one tier exists, so the row is clickable. With zero tiers both the
                    // flag and the handler are turned off.
                    val deliveryFee = item.deliveryFee
                    // The delivery fee row is clickable only when there are fee tiers to show
                    val clickable = deliveryFee.tiers.tiers.isNotEmpty()
                    // feeText is a list of styled spans mapped to display text, while feeMax is a
                    // bare number passed through formatAmount.
                    DeliveryFeeComponent(
                        mapRichText(deliveryFee.feeText),
                        formatAmount(deliveryFee.feeMax),
                        isClickable = clickable,
                        onClick = if (clickable) {
                            { onDeliveryFeesClick?.invoke(item) }
                        } else {
                            // A null handler, rather than an empty lambda, tells the component
                            // there is nothing to call.
                            null
                        }
                    )
                }

                is ShopClosedMessage -> {
                    // This differs from the general message box only by its muted icon tint and a
                    // dedicated colour resource. The banner style stays the same.
                    InfoBoxContainer(
                        InfoBoxData(
                            iconTint = IconTint.IconTintMuted,
                            style = BannerStyle.BannerStylePrimary,
                            text = ResourceHolder.Str(item.message),
                            color = R.color.shop_closed_info_box
                        )
                    )
                }

                is DdfLimitMessage -> {
                    DDFLimitReachedMessageContent(item.message)
                }

                else -> {}
            }
        }
    }
}

/**
 * The preview builds one sample of each of the five subtypes that have a branch above.
 */
@Preview
@Composable
fun ValvabexInfoMessagesComponent_Preview() {
    AppTheme {
        // No onDeliveryFeesClick is given here, so the fee row shows as clickable because it has
        // one tier, but tapping it does nothing.
        ValvabexInfoMessagesComponent(
            items = DeliveryOptionListState.create(
                listOf<MessageItem>(
                    InfoMessage("Delivery will be by seller, therefore, driver tracking is not available and delivery time is approximate"),
                    FreeDeliveryMessage("Awesome! You’ve got free delivery!"),
                    DeliveryFeeMessage(
                        deliveryFee = DeliveryFee(
                            feeText = RichText(
                                listOf<TextSpan>(
                                    TextSpan("Delivery ", TextStyle.REGULAR),
                                    TextSpan("20 QR", TextStyle.BOLD),
                                    TextSpan(" • Add ", TextStyle.REGULAR),
                                    TextSpan("50 QR", TextStyle.BOLD),
                                    TextSpan(" to make it ", TextStyle.REGULAR),
                                    TextSpan("free", TextStyle.BOLD),
                                    TextSpan(".", TextStyle.REGULAR),
                                )
                            ),
                            feeMax = 50,
                            tiers = DeliveryFeeTiers(
                                tiers = listOf<DeliveryFeeTier>(DeliveryFeeTier("10 QR", "0 - 50 QR", false)),
                                selectedIndex = null
                            )
                        )
                    ),
                    ShopClosedMessage("Shop is closed now. We’ve scheduled the delivery for the nearest available time"),
                    DdfLimitMessage("Delivery is only 20 QR"),
                )
            )
        )
    }
}
