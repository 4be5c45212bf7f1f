/*
 * Shows a full-screen status message on the surface colour. The title and description are resolved
 * from string resource ids, and the icon id is passed straight to TitleWithDescription.
 */
package ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.TitleWithDescription
import app.ui.constants.AppColors
import app.ui.constants.Dimens
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.StringResolver

@Composable
fun drawStatus(titleRes: Int, descriptionRes: Int, iconRes: Int) {
    // contentAlignment is TopStart, but the child overrides it with align(Center), so the message
    // sits in the middle of the screen.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = ColorResolver.resolve(AppColors.Surface)),
        contentAlignment = Alignment.TopStart) {
        TitleWithDescription(
            title = StringResolver.resolve(stringResId = titleRes),
            description = StringResolver.resolve(stringResId = descriptionRes),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    horizontal = DimenResolver.resolve(Dimens.PaddingHorizontal),
                    vertical = 0.dp
                ),
            iconRes = iconRes

        )
    }
}
