package components

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.appTypography

/**
 * The title row above a merchant page category block: the category's title on one line, inset by
 * the page's 16dp side padding; [color] is a colour resource (the theme's text colour when null).
 */
@Composable
fun LoadingOrEmptyView(
    title: String,
    modifier: Modifier = Modifier,
    @ColorRes color: Int? = null,
) {
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = if (color != null) colorResource(color) else androidx.compose.ui.graphics.Color.Unspecified,
        style = appTypography().title.bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
