/*
 * Draws a tappable order tile as one row: a 60 dp rounded image, a text column, and a trailing
 * chevron. The column shows a one-line title above a details row that combines an optional
 * distance, a dot, the ETA and comma-joined tags. Private helpers each render one detail with
 * shared colors and typography, and each text is cut to one line with an ellipsis.
 */
package app.ui.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import app.res.colors.StringIds
import app.theme.getTypography
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.widgets.RemoteImage

@Composable
private fun TagRow(tags: List<String>) {
    // Joins with the default ", " separator, so ["Vegan", "Halal"] becomes "Vegan, Halal"; the
    // join reruns only when tags is unequal to the previous key, and an empty list gives empty
    // text.
    val text = remember(tags) { tags.joinToString() }
    Text(
        text,
        color = colorResource(ColorIds.textSecondary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = getTypography().body.small
    )
}

@Composable
private fun DistanceText(distance: Double) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        // A null content description marks the icon as decorative, so only the distance text
        // beside it carries meaning.
        Icon(imageVector = ImageVector.vectorResource(AppIcons.distanceIcon), null, tint = colorResource(ColorIds.iconTint))
        // The raw Double is the format argument of the string resource, so rounding and units come
        // from that resource's pattern.
        Text(
            stringResource(StringIds.distanceFormat, distance),
            color = colorResource(ColorIds.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().body.regular
        )
    }
}

@Composable
private fun EtaText(eta: String) {
    Text(
        eta,
        color = colorResource(ColorIds.textPrimary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = getTypography().body.regular
    )
}

@Composable
fun OrderCard(
    imageUrl: String?,
    title: String,
    distance: Double?,
    eta: String,
    tags: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is chained after the ripple click handler, so any size or padding it
    // adds sits inside the clickable area rather than around it.
    Row(
        Modifier
            .rippleClickable(rippleColor = colorResource(ColorIds.textPrimary), onClick = onClick)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Crop fills the 60 dp square under a 20 dp rounded clip whatever the image's aspect
        // ratio, and a null URL is passed straight to RemoteImage.
        RemoteImage(
            imageUrl,
            Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )
        // weight(1f) gives the column all width left after the image, the chevron and the 12 dp
        // gaps, so a long title ellipsizes instead of pushing the chevron out.
        Column(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                color = colorResource(ColorIds.textPrimary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().title.small
            )
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only the distance is skipped when null; the dot, ETA and tags still render, so
                // the row then starts with the dot.
                distance?.let { DistanceText(it) }
                // Small round dot separating the details
                Spacer(
                    Modifier
                        .size(2.dp)
                        .align(Alignment.CenterVertically)
                        .background(
                            colorResource(ColorIds.textPrimary),
                            CircleShape
                        )
                )
                EtaText(eta)
                TagRow(tags)
            }
        }
        // An unspecified tint draws the chevron in the vector's own colors instead of a theme
        // color.
        Icon(imageVector = ImageVector.vectorResource(AppIcons.chevronIcon), null, tint = Color.Unspecified)
    }
}
