/*
 * Draws a sheet-shaped quantity picker: a handle, a title with the limit text, a counter, then
 * confirm and clear buttons stacked at full width. The count is hoisted, so the counter only
 * reports new values through onChangeCount and shows whatever count the caller passes back on the
 * next composition. The final choice leaves through onResult, which gets the current count on
 * confirm or null on clear. maxCount feeds both the limit text and the counter's maximum flag.
 */
package app.cart.cutlery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.CounterButtonStyle
import com.albevo.uicompose.widgets.CounterButton
import com.albevo.uicompose.widgets.DefaultButtonStyle
import com.albevo.uicompose.widgets.drawTextButton
import com.albevo.uicompose.widgets.largeStyle

import resources.R
import theme.getTypography

@Composable
fun show(
    count: Int,
    maxCount: Int,
    onChangeCount: (Int) -> Unit,
    onResult: (Int?) -> Unit
) {
    // Clipping comes before the background so the fill follows the shape, which gives rounded top
    // corners over square bottom ones. The horizontal padding then insets every child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(colorResource(R.color.sheet_background))
            .padding(horizontal = 16.dp)
    ) {
        // Drag handle at the top of the sheet
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .height(4.dp)
                .width(48.dp)
                .background(colorResource(R.color.sheet_handle))
                .align(Alignment.CenterHorizontally)
        )
        // This gap adds to the handle's own 8 dp padding before the header row.
        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives this text column all the width the counter leaves, so long strings
            // are cut short on one line instead of pushing the counter aside.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = stringResource(R.string.quantity_title),
                    style = getTypography().headline.medium,
                    color = colorResource(R.color.text_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = stringResource(R.string.quantity_limit, maxCount),
                    style = getTypography().body.regular,
                    color = colorResource(R.color.text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The maximum flag uses equality, so with a maxCount of 5 it is set at a count of 5
            // and not at 4.
            CounterButton(
                count,
                onChangeCount,
                CounterButtonStyle.largeStyle(),
                isMaximum = count == maxCount
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Each composition builds this lambda anew, so a click reports the count shown at that
        // moment.
        drawTextButton(
            stringResource(R.string.quantity_confirm),
            DefaultButtonStyle,
            Modifier.fillMaxWidth(),
            onClick = { onResult(count) }
        )

        // A null result means no count was chosen
        drawTextButton(
            stringResource(R.string.quantity_clear),
            ButtonStyle2.L(true),
            Modifier.fillMaxWidth(),
            onClick = { onResult(null) }
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
