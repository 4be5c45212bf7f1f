/*
 * Draws an IconItem as a Material Icon with an animated tint and an optional circle clip. It uses
 * the local resource when there is one; otherwise it loads the URL through Coil.
 */
package app.ui.icon

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter

@Composable
fun IconItemView(
    item: IconItem,
    modifier: Modifier = Modifier,
    useSelectedTint: Boolean = true
) {
    // With useSelectedTint on, selectedIconTintRes wins and falls back to iconTintRes; for
    // example, a null selected tint and a set iconTintRes give iconTintRes either way.
    val currentTintRes =
        if (useSelectedTint) item.selectedIconTintRes ?: item.iconTintRes else item.iconTintRes

    val tintColor: androidx.compose.ui.graphics.Color? = currentTintRes?.let { colorResource(it) }

    // With no tint resource, the colour animates towards Color.Unspecified, which Icon treats as
    // no tint, so the artwork keeps its own colours.
    val animatedTint by (tintColor ?: Color.Unspecified).let { target ->
        androidx.compose.animation.animateColorAsState(
            targetValue = target, label = "tintAnim"
        )
    }

    val painter = if (item.iconRes != null) {
        painterResource(item.iconRes)
    } else {
        rememberAsyncImagePainter(model = item.iconUrl, contentScale = ContentScale.Fit)
    }

    Icon(
        painter = painter,
        contentDescription = null,
        modifier = if (item.isCircleItem) modifier.clip(CircleShape) else modifier,
        tint = animatedTint
    )
}
