/*
 * Renders a vertical list of tariff notices, spaced by a shared dimension and aligned to the
 * start. Each message becomes a full-width text block with its own background. Only the two alert
 * types produce output; any other type is skipped and takes no space.
 */
package ui.tariff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ids2.ColorIds
import app.ids2.DimenIds
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType
import com.albevo.uicompose.widgets.backgroundText
import ordering.TariffInfoMessage
import vectorres.DimenResolver

@Composable
fun TariffInfoMessages(
    items: List<TariffInfoMessage>,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(DimenIds.spacing)),
    horizontalAlignment = Alignment.Start
) {
    // Items are drawn in list order; an empty list yields an empty Column.
    items.forEach {
        // Used as a statement, this `when` needs no else branch, so unmatched message types
        // silently draw nothing.
        when (it.messageType) {
            TariffInfoMessageType.MAX_DISTANCE_ALERT,
            TariffInfoMessageType.OUT_OF_ZONE_ALERT -> backgroundText(
                modifier = Modifier.fillMaxWidth(),
                text = it.message,
                textColorId = ColorIds.textColor,
                backgroundColorId = ColorIds.backgroundColor,
                paddingId = DimenIds.spacing
            )
        }
    }
}
