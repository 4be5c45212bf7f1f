/*
 * Renders AddressInfo messages as a vertical column and picks a composable for each message
 * subtype: info boxes for own and scheduled delivery, a label, plain text, or a progress action
 * button for the delivery fee. Entries are spaced by Dimens.itemSpacing. Only the delivery fee
 * button can report taps, and it passes its own message back through onClick.
 */
package app.deliveryfee.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.delivery.messages.AddressInfo
import app.delivery.messages.DdfLimitReachedInfoMessage
import app.delivery.messages.DeliveryFeeInfoMessage
import app.delivery.messages.FreeDeliveryInfoMessage
import app.delivery.messages.OwnDeliveryInfoMessage
import app.delivery.messages.ScheduledDeliveryInfoMessage
import app.res.Dimens
import app.res.Drawables
import app.util.iteratorOf
import com.calleria.toSpannable
import com.calleria.ui.ResourceHolder
import com.obnerel.albevo.delivery_fee.ui.showActionButton
import com.obnerel.albevo.delivery_fee.ui.showLabel
import com.obnerel.albevo.delivery_fee.ui.showText
import app.common2.percentToFraction
import ui.infobox.BoxType
import ui.infobox.InfoBoxState
import ui.infobox.InfoLevel
import ui.infobox.view.InfoBox

@Composable
fun ItemList(
    items: List<AddressInfo>,
    modifier: Modifier = Modifier,
    onClick: ((AddressInfo) -> Unit)? = null
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.itemSpacing))) {
        // Items are drawn in list order, and an item whose type matches none of the branches below
        // produces no UI.
        for (item in iteratorOf(items)) {
            when (item) {
                is OwnDeliveryInfoMessage -> InfoBox(
                    state = InfoBoxState(
                        level = InfoLevel.Attention.instance,
                        type = BoxType.Primary.instance,
                        text = ResourceHolder.Str(item.message)
                    )
                )

                is FreeDeliveryInfoMessage -> showLabel(item.message)

                is DeliveryFeeInfoMessage -> with(item) {
                    // A fee whose details list is empty is still shown with its message and
                    // progress, but it cannot be tapped.
                    val clickable = deliveryFee.details.items.isNotEmpty()
                    // The message is turned into a spannable, and progressPercent goes through
                    // percentToFraction before it reaches the progress value. If the caller passes
                    // no onClick, a clickable button still appears, but a tap does nothing because
                    // of the safe call.
                    showActionButton(
                        toSpannable(deliveryFee.message),
                        percentToFraction(deliveryFee.progressPercent),
                        clickable = clickable,
                        // No click handler at all when there are no fee details to show
                        onClick = if (clickable) {
                            { onClick?.invoke(item) }
                        } else null
                    )
                }

                is ScheduledDeliveryInfoMessage -> InfoBox(
                    state = InfoBoxState(
                        level = InfoLevel.Warning.instance,
                        type = BoxType.Primary.instance,
                        text = ResourceHolder.Str(item.message),
                        startIcon = Drawables.scheduleIcon
                    )
                )

                is DdfLimitReachedInfoMessage -> showText(item.message)
            }
        }
    }
}
