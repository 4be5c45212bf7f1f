package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The play mark shown over a paused short video (the feed shows it while the player stands still).
 */
@Composable
fun PlayPauseIcon() {
    Icon(
        imageVector = Icons.Filled.PlayArrow,
        contentDescription = null,
        tint = Color.White,
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.4f), CircleShape)
            .padding(12.dp)
            .size(40.dp)
    )
}
