package com.albevo.uicompose.widgets.topbar

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * State for the title slot of a [TopBar].
 *
 * @property titleResId String resource id of the title.
 * @property textAlign Compose alignment for the title text. `null` falls back
 *   to [TextAlign.Unspecified].
 * @property style Optional Compose [TextStyle] override. `null` uses the
 *   theme's title style.
 */
data class TopBarTitleState(
    val titleResId: Int,
    val textAlign: TextAlign? = null,
    val style: TextStyle? = null,
)
