/*
 * Builds a toolbar row from resource ids. The background colour and the icon are resolved during
 * composition, so an id of the wrong resource type fails there. The icon button takes the clicks,
 * and the title has no weight, so it sits right after the button.
 */
package com.albevo.core.ui_kit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/** A sheet's top row: the navigation icon that calls [onNavigationIconClick], then the title, on [backgroundColorId]. */
@Composable
fun ActionToolBar(
    title: String,
    navigationIconId: Int,
    backgroundColorId: Int,
    onNavigationIconClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(colorResource(backgroundColorId)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigationIconClick) {
            // A null description makes accessibility services skip the icon.
            Icon(painter = painterResource(navigationIconId), contentDescription = null)
        }
        // A long title is cut to one line instead of growing the row.
        Text(text = title, maxLines = 1)
    }
}
