/*
 * Draws a fixed 124 by 184 dp rounded tile showing an icon above a text label, both looked up from
 * resource ids, and passes taps to the caller's callback through debouncedClickable. The caller's
 * modifier comes first in the chain, and the tile's size, clip, background and click handling are
 * added after it.
 */
package app.ui.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.debouncedClickable
import design.Colors
import design.Dimens
import theme.appTypography

@Composable
fun ItemTile(
    iconRes: Int,
    labelRes: Int,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill follows the rounded corners instead of a square
    // box, and the click handler comes after both.
    Box(
        modifier = modifier
            .width(124.dp)
            .height(184.dp)
            .clip(RoundedCornerShape(dimensionResource(Dimens.tileCornerRadius)))
            .background(color = colorResource(Colors.tileBackground))
            .debouncedClickable {
                onItemClick()
            }
    ) {
        // The column fills the padded tile and centers its children vertically. Alignment.Start is
        // overridden by each child, which centers itself horizontally.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(
                    horizontal = dimensionResource(Dimens.tilePaddingHorizontal),
                    vertical = dimensionResource(Dimens.tilePaddingVertical),
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription leaves the icon out of accessibility; the label below
            // carries the meaning.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = colorResource(Colors.iconTint)
            )

            // align centers the text box in the column, while TextAlign.Center centers each
            // wrapped line inside that box.
            Text(
                text = stringResource(labelRes),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(Dimens.labelTopPadding)),
                color = colorResource(Colors.labelText),
                textAlign = TextAlign.Center,
                style = appTypography().label.regular
            )
        }
    }
}
