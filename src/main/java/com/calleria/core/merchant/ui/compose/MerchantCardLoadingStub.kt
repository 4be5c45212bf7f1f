/*
 * Draws a loading placeholder for a merchant card: a wide image block and then two short bars,
 * each filled with the shimmer brush and separated by vertical spacers. The preview shows the stub
 * inside AppTheme.
 */
package com.calleria.core.merchant.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.extensions.VerticalSpace
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.theme.AppTheme
import dimens.Dimens
import androidx.compose.ui.res.dimensionResource as dimenResource

@Composable
fun MerchantCardLoadingStub() {
    // The image box's height follows its width at 2.1 to 1, so a card 210 dp wide gets an image
    // 100 dp tall.
    Column(
        modifier = Modifier
    ) {

        // Image.
        Box(
            modifier = Modifier
                .aspectRatio(2.1f)
                .clip(RoundedCornerShape(dimenResource(Dimens.medium)))
                .background(brush = shimmerBrush())
        )

        VerticalSpace(id = Dimens.small)

        // Title/location stub.
        Box(
            modifier = Modifier
                .height(dimenResource(Dimens.space))
                .fillMaxWidth(fraction = .54f)
                .clip(RoundedCornerShape(50))
                .background(brush = shimmerBrush())
        )

        // RoundedCornerShape(50) is a percentage, so both bars get fully rounded pill ends, and
        // the bars take 54% and 23% of the available width.
        VerticalSpace(id = Dimens.extraSmall)

        // Extra info stub.
        Box(
            modifier = Modifier
                .height(dimenResource(Dimens.space))
                .fillMaxWidth(fraction = .23f)
                .clip(RoundedCornerShape(50))
                .background(brush = shimmerBrush())
        )

    }
}

@Preview
@Composable
private fun MerchantCardLoadingStub_Preview() {
    // Wrapping the stub in AppTheme lets the preview render under the app theme.
    AppTheme {
        MerchantCardLoadingStub()
    }
}
