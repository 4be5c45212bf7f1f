/*
 * Groups two composable lambdas for previews in one object. badgeContent takes an integer count.
 * It draws a small pill-shaped badge with the number only when the count is positive, and nothing
 * otherwise. searchFilterPreview renders the search filter component with fixed arguments and a
 * locally remembered query string.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import theme.getTypography

object WidgetPreviews {

    /**
     * Because of the AnimatedContentScope receiver, this lambda can serve as the content of
     * AnimatedContent keyed on a count. For example, a count of 3 shows "3", while 0 or any
     * negative count draws nothing.
     */
    val badgeContent: @Composable AnimatedContentScope.(Int) -> Unit = { targetState ->
        if (targetState > 0) {
            // The height is fixed at 16dp with a 16dp minimum width, so one digit gives a circle.
            // Longer numbers widen it into a pill, because CircleShape rounds to half the height.
            Badge(
                modifier = Modifier
                    .clip(CircleShape)
                    .height(16.dp)
                    .defaultMinSize(minWidth = 16.dp),
                backgroundColor = colorResource(ColorIds.badgeBackground),
            ) {
                Text(
                    text = targetState.toString(),
                    color = colorResource(ColorIds.badgeText),
                    textAlign = TextAlign.Center,
                    style = getTypography().caption.medium,
                )
            }
        }
    }

    /**
     * The query string is held with remember so it survives recomposition. The filter count of 1
     * and the hidden cancel button are fixed, and the click and search callbacks do nothing.
     */
    val searchFilterPreview: @Composable () -> Unit = {
        val query = remember { mutableStateOf("") }
        SearchFilterComponent(
            query = query.value,
            filterCount = 1,
            showCancel = false,
            focusRequester = FocusRequester(),
            modifier = Modifier,
            onFilterClick = {},
            onCancelClick = {},
            onQueryChange = { query.value = query.value },
            onSearch = {},
        )
    }
}
