/*
 * Lays out the send-as-gift section: a header row with gift icon, title, optional gradient badge
 * and a switch, followed by a details card when the section is on. drawSwitchRow reads everything
 * from a GiftSectionState and only forwards user actions: switch toggles go to onCheckedChange,
 * and the card's edit button goes to onEditClick. Neither function changes state, so the card
 * appears or disappears only when the caller recomposes with a new state. drawDetails can also be
 * used alone with any Details value.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.R
import com.albevo.core.ui_kit.switcher.SwitchComponent
import theme.getTypography

@Composable
internal fun drawSwitchRow(
    state: GiftSectionState,
    onEditClick: () -> Unit,
    onCheckedChange: ((Boolean) -> Unit),
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size or offset applies outside the 16dp horizontal
    // inset shared by the header and the card.
    Column(
        modifier
            .padding(16.dp, 0.dp)
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 15.5.dp)
            , horizontalArrangement = Arrangement.Start
            , verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_gift),
                null,
                colorFilter = ColorFilter.tint(colorResource(R.color.gift_icon_tint)),
            )
            Text(
                stringResource(R.string.send_as_gift_title),
                Modifier
                    .padding(start = 16.dp)
                ,
                colorResource(R.color.text_primary),
                style = getTypography().title.medium,
            )
            // Gradient badge shown next to the title
            if (state.showNewBadge) {
                Text(
                    stringResource(R.string.gift_new_badge),
                    Modifier
                        .padding(start = 4.dp)
                        .clip(RoundedCornerShape(92.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFF053CFF), Color(0xFFD54CEB)), tileMode = TileMode.Mirror))
                        .padding(8.dp, 5.dp)
                    ,
                    colorResource(R.color.gift_badge_text),
                    style = getTypography().label.small,
                )
            }
            // The weighted spacer takes the row's spare width, pushing the switch to the trailing
            // edge whatever the title and badge length.
            Spacer(Modifier.weight(1f))
            // The switch shows state.checkable and takes its colours from
            // SendAsGiftSwitchComponentConfig; a toggle only calls onCheckedChange.
            SwitchComponent(
                state.checkable,
                style = SendAsGiftSwitchComponentConfig,
                onCheckedChange = onCheckedChange,
            )
        }
        // Both conditions are required: a checked switch with null details shows no card, and
        // details on an unchecked section stay hidden.
        if (state.isChecked && state.details != null) {
            drawDetails(state.details, onEditClick, Modifier.fillMaxWidth())
        }
    }
}

@Composable
public fun drawDetails(
    details: GiftSectionState.Details,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes before clip and background, so its width (fillMaxWidth from
    // drawSwitchRow) sets the card size and the 16dp rounded background fills it.
    Row(
        modifier = Modifier
            .then(modifier)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.gift_details_background))
            .padding(16.dp, 12.dp)
        , horizontalArrangement = Arrangement.Start
        , verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width left after the edit button, so long text is
        // ellipsized rather than pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.Start
        ) {
            Text(
                details.giftTo,
                modifier = Modifier
                    .fillMaxWidth()
                ,
                color = colorResource(R.color.text_primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body.medium,
            )
            // An empty wish drops both the 4dp spacer and the second line, leaving only the
            // recipient line, vertically centred beside the button.
            if(details.wish.length > 0) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    details.wish,
                    modifier = Modifier
                        .fillMaxWidth()
                    ,
                    color = colorResource(R.color.text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().caption.medium,
                )
            }
        }
        IconButton(
            onClick = onEditClick,
            modifier = Modifier
                .padding(20.dp, 0.dp, 0.dp, 0.dp)
                .size(24.dp)
            ,
        ) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
    }
}
