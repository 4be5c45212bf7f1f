package com.albevo.uicompose.widgets.topbar

import androidx.compose.ui.graphics.Color

/**
 * State for the start / end icon slots of a [TopBar].
 *
 * @property iconResId Drawable resource id of the icon rendered inside the
 *   slot.
 * @property tintColor Compose [Color] used to tint the icon.
 * @property clickListener Invoked when the slot is tapped.
 */
data class TopBarCornerState(
    val iconResId: Int,
    val tintColor: Color = Color.Unspecified,
    val clickListener: () -> Unit,
)
