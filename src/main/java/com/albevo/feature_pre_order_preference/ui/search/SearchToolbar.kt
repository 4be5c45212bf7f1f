/*
 * Builds the search screen's top bar as a row of three parts: a circular back button, a centred
 * title and an empty trailing spacer. Taps on the button go to the SearchListener passed in, and
 * onClearQuery is the only callback used. The trailing spacer matches the icon's size, so the
 * weighted title gets equal space on both sides.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.albevo.uicompose.extensions.safeClickWithNoIndication
import com.albevo.uicompose.theme.appTypography
import resources.Colors
import resources.Dimens
import resources.Drawables
import resources.Strings

@Composable
fun SearchToolbar(
    modifier: Modifier = Modifier,
    contract: SearchListener
) {

    Row(modifier = modifier) {


        // The Box layers its children in order, so the circular Spacer is drawn first and the back
        // icon sits centred on top of it.
        Box(
            contentAlignment = Alignment.Center
        ) {

            // clip comes before background, so the fill is drawn as a circle of the toolbar icon
            // size.
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(Dimens.toolbarIconSize))
                    .clip(CircleShape)
                    .safeClickWithNoIndication {
                        contract.onClearQuery()
                    }
                    .background(colorResource(Colors.toolbarIconBackground)))


            // The icon has its own click handler with the same callback as the spacer, so tapping
            // either the icon or the circle behind it calls onClearQuery.
            Icon(
                painter = painterResource(Drawables.back),
                contentDescription = null,
                modifier = Modifier.safeClickWithNoIndication { contract.onClearQuery() },
                tint = colorResource(Colors.toolbarIconTint)
            )

        }

        // weight(1f) gives the title all the width left after the icon box and the trailing
        // spacer.
        Text(
            stringResource(Strings.searchToolbarTitle),
            modifier = Modifier
                .padding(horizontal = dimensionResource(Dimens.defaultPadding))
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = colorResource(Colors.toolbarTitle),
            style = appTypography().headline.medium,
            textAlign = TextAlign.Center
        )

        // Same width as the leading icon so the title stays centered
        Spacer(modifier = Modifier.size(dimensionResource(Dimens.toolbarIconSize)))
    }
}
