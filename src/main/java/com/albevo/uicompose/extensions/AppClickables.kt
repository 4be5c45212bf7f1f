package com.albevo.uicompose.extensions

import androidx.compose.ui.Modifier

/** The app's usual click: the theme's indication, taps repeated within 500 ms ignored. */
fun Modifier.appClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    debouncedClickable(enabled = enabled, onClick = onClick)

/** A click with no visual feedback, for rows that draw their own pressed state. */
fun Modifier.plainClickable(enabled: Boolean = true, onItemClick: () -> Unit): Modifier =
    clickableWithoutRipple(enabled = enabled, onClick = onItemClick)

/** A list row's click: the app's usual click on the whole row. */
fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    appClickable(enabled = enabled, onClick = onClick)
