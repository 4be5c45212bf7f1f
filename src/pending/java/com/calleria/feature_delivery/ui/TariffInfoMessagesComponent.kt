/*
 * Renders tariff info messages as a vertical column of alert boxes, and provides a preview that
 * draws the sample list from ComposableSingletons. Only the two alert types produce a box; every
 * other type is skipped without leaving a gap.
 */
package com.calleria.feature_delivery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.MessageComponent
import dimens.DimenResources
import model.TariffInfoMessage
import values.AlertIcon
import values.FieldChangeListener

@Preview
@Composable
fun ValvabexInfoMessagesComponent_Preview() {
    // The preview lambda is passed as AppTheme's content, so it is drawn inside that theme.
    AppTheme(content = ComposableSingletons.previewContent)
}

@Composable
fun TariffInfoMessagesComponent(
    items: List<TariffInfoMessage>,
    modifier: Modifier = Modifier
) {
    // FieldChangeListener.spacing sets both the gap between boxes and each box's inner padding. An
    // empty list yields an empty column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DimenResources.dimension(FieldChangeListener.spacing))
    ) {
        items.forEach { item ->
            when (item.type) {
                TariffInfoMessageType.MAX_DISTANCE_ALERT, TariffInfoMessageType.OUT_OF_ZONE_ALERT -> {
                    MessageComponent(
                        modifier = Modifier
                            .h(),
                        text = item.message,
                        iconsContentDescription = AlertIcon.contentDescription,
                        iconId = AlertIcon.id,
                        padding = FieldChangeListener.spacing,
                    )
                }
                // Other message types are not shown here.
                else -> Unit
            }
        }
    }
}
