package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.colors.AppDimens
import app.res.colors.AppIcons
import app.res.colors.StringIds
import theme.appColors
import theme.appTypography

/**
 * üéØ **ActionButtonWidgets** ‚Äì UI composable for displaying an action button with an icon and caption.
 *
 * üü¢ **Responsibilities**:
 * - Render a circular button with an icon.
 * - Display a caption below the button.
 *
 */
@Composable
fun actionButton(onClick: ()->Unit){
    // The column adds no padding or alignment, so the button and caption sit at its start edge
    // with only the spacer between them. Gap, caption style and colour all come from app
    // resources, so their look changes from the resource files, not here. The caller's onClick
    // goes to the button only; the caption text is not clickable.
    Column(
        modifier = Modifier
    ) {
        // ‚ù§Ô∏è Clickable button with icon
        ActionButton(
            config = CommonCircleButtonConfig(CircleButtonType.ACTION),
            icon = AppIcons.actionIcon,
            onClick = onClick
        )
        // üì¶ Gap between button and caption
        Spacer(modifier = Modifier.height(dimensionResource(id = AppDimens.actionCaptionSpacing)))
        // üìù Caption text below the button
        Text(
            text = stringResource(id = StringIds.actionCaption),
            style = appTypography().caption().medium(),
            color = colorResource(id = appColors().mutedContent())
        )
    }

}
