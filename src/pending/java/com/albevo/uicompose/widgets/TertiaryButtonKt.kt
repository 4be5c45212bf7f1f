/*
 * Wraps a Material 3 Button in a private TertiaryButton that turns a ButtonStyle into colors,
 * border and shape. It fixes the height at 48 dp and hands the label, optional icons and loading
 * flag to ButtonContent. Because the function is private, only this file's preview calls it,
 * rendering several style and icon combinations.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme

/**
 * Only modifier, text and onClick are required. A Default style gets a transparent container, and
 * any other style fills the container with its own content color, the same color used for content.
 * Only Default and Delete styles get a 1 dp border in that color. When disabled, both container
 * and content use dark gray at 12% alpha.
 */
@Composable
private fun TertiaryButton(
    modifier: Modifier,
    text: String,
    leadingIcon: Painter? =null,
    trailingIcon: Painter? = null,
    style: ButtonStyle= ButtonStyle.Default(),
    loading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // height(48.dp) comes before defaultMinSize, so the fixed height wins over MinHeight. MinWidth
    // applies only if the caller's modifier leaves the width open.
    Button(
        modifier = modifier
            .height(48.dp)
            .defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = ButtonDefaults.MinHeight
            ),
        contentPadding = ButtonDefaults.ContentPadding,
        colors =  ButtonDefaults.buttonColors(
            containerColor = if (style is ButtonStyle.Default)  Color.Transparent else style.getContentColor(),
            disabledContainerColor = Color.DarkGray.copy(alpha = 0.12f),
            contentColor = style.getContentColor(),
            disabledContentColor = Color.DarkGray.copy(alpha = 0.12f)
        ),
        border = if (style is ButtonStyle.Default || style is ButtonStyle.Delete)
            BorderStroke(1.dp, style.getContentColor()) else null,
        onClick = onClick,
        shape = style.getShape(),
        enabled = enabled,
    ) {
        // loading only reaches ButtonContent. Clickability depends on enabled alone, so a loading
        // button still fires onClick.
        ButtonContent(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon ,
            style = style,
            loading = loading,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun TertiaryButtonPreview() {
    // AppTheme supplies the theme that the previewed buttons render under.
    AppTheme {
        val modifier =
            Modifier
                .background(Color.White)
                .padding(24.dp)

        // The white background with a 24 dp inset lets the transparent Default buttons show their
        // border against a known color.
        Column(
            modifier = modifier
        ) {

            // Default style with text only: a transparent fill with a border.
            TertiaryButton(
                modifier = Modifier.width(116.dp),
                text = "Be brave",
                style = ButtonStyle.Default(),
                loading = false,
                enabled = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Same Default style with a leading icon added before the text.
            TertiaryButton(
                modifier = Modifier.width(116.dp),
                text = "Be brave",
                leadingIcon = painterResource(R.drawable.icon),
                style = ButtonStyle.Default(),
                loading = false,
                enabled = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Same Default style with a trailing icon after the text.
            TertiaryButton(
                modifier = Modifier.width(116.dp),
                text = "Be brave",
                trailingIcon = painterResource(R.drawable.icon),
                style = ButtonStyle.Default(),
                loading = false,
                enabled = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(16.dp))
            TertiaryButton(
                modifier = Modifier.width(116.dp),
                text = "Be brave",
                trailingIcon = painterResource(R.drawable.icon),
                style = ButtonStyle.Default(),
                loading = false,
                enabled = true,
                onClick = { }
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Secondary is not Default, so the container takes the style's content color and no
            // border is drawn.
            TertiaryButton(
                modifier = Modifier.width(116.dp),
                text = "Be brave",
                style = ButtonStyle.Secondary(),
                loading = false,
                enabled = true,
                onClick = { }
            )


        }

    }
}
