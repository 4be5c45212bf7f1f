/*
 * Draws a vertical block with an icon, a title and a description, taking the icon, colors, spacing
 * and text styles from app resource resolvers.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver
import vectorres.DrawableResolver

/**
 * The caller's modifier applies only to the outer column. The icon defaults to the shared section
 * icon unless iconRes is given.
 */
@Composable
fun TitleWithDescription(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    iconRes: Int = AppIcons.sectionIcon
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns its children to the start, but the icon overrides this to sit
        // centered. A null contentDescription leaves it out of accessibility announcements.
        Image(
            painter = DrawableResolver.painter(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // The title and description both fill the width, so start alignment runs across the full
        // row. Each gets its own resolved top padding to space it below the element above.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DimenResolver.dimen(AppDimens.titleTopPadding)),
            color = ColorResolver.color(ColorIds.titleColor),
            textAlign = TextAlign.Start,
            style = getTypography().title.style
        )
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DimenResolver.dimen(AppDimens.descriptionTopPadding)),
            color = ColorResolver.color(ColorIds.descriptionColor),
            textAlign = TextAlign.Start,
            style = getTypography().body.style
        )
    }
}
