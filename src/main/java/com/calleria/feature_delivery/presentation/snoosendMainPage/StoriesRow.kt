/*
 * Shows a horizontally scrolling row of story tiles and reports the web URL of the tapped story to
 * the caller. Each tile is a 96dp rounded square with a remote image behind a title. StoriesRow
 * sets the row's padding and spacing, then hands the list to addStoryItems, which builds one tile
 * per index. parseTitleColor turns each story's title colour string into a Compose colour. The
 * click callback is the only output, and no state is kept here.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import app.ids2.AlignmentSpec
import ordering.StoryEntity
import theme.getTypography

@Composable
fun StoriesRow(
    modifier: Modifier = Modifier,
    stories: List<StoryEntity>,
    onStoryItemClicked: (url: String) -> Unit,
) {
    // Horizontal contentPadding insets the first and last tiles while still letting scrolled tiles
    // reach the row's edges.
    LazyRow(
        modifier = modifier
            .wrapContentHeight()
            .padding(
                top = dimensionResource(id = AlignmentSpec.rowPadding),
                bottom = dimensionResource(id = AlignmentSpec.smallPadding)
            ),
        contentPadding = PaddingValues(horizontal = dimensionResource(id = AlignmentSpec.rowPadding)),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        addStoryItems(
            stories = stories,
            onStoryItemClicked = onStoryItemClicked
        )
    }
}

private fun parseTitleColor(value: String?): Color {
    // A null or empty string skips parsing and yields Color.Unspecified.
    if (value.isNullOrEmpty()) return Color.Unspecified
    // parseColor throws on strings it cannot read, and runCatching turns that into
    // Color.Unspecified instead of a crash during composition.
    return runCatching { Color(android.graphics.Color.parseColor(value)) }
        .getOrDefault(Color.Unspecified)
}

private fun LazyListScope.addStoryItems(
    stories: List<StoryEntity>,
    onStoryItemClicked: (url: String) -> Unit
) {
    // Items are addressed by index with no key, so a tile's identity follows its position in the
    // list.
    items(stories.size) {
        val story = stories[it]
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(shape = RoundedCornerShape(dimensionResource(id = AlignmentSpec.cornerRadius)))
                .paint(
                    painter = rememberAsyncImagePainter(
                        model = when {
                            // The square image wins when present, for example a story with both
                            // URLs loads imageUrlSquare; otherwise imageUrl is used.
                            story.imageUrlSquare != null -> story.imageUrlSquare
                            else -> story.imageUrl
                        },
                        contentScale = ContentScale.Crop,
                    ),
                    contentScale = ContentScale.FillBounds,
                )
                .clickable {
                    // The clip comes before clickable, so the click ripple follows the rounded
                    // corners.
                    onStoryItemClicked.invoke(story.webUrl)
                }
        ) {
            // The title colour comes from a string parsed at draw time; a string that
            // android.graphics.Color.parseColor cannot parse leaves the style's colour in place.
            Text(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = AlignmentSpec.smallPadding))
                    .padding(top = dimensionResource(id = AlignmentSpec.smallPadding)),
                text = story.title,
                style = getTypography().body().primary(),
                color = parseTitleColor(story.titleColor)
            )
        }
    }
}
