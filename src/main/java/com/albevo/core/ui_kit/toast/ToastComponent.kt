package com.albevo.core.ui_kit.toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * The toast of the compose screens: a dark bar with [text] and an [actionText] button. It is
 * dismissed when the action is tapped or after [durationMillis] (the view toast's 6 s default).
 */
@Composable
fun ToastComponent(
    text: String,
    actionText: String,
    onToastDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Long = 6000L,
) {
    LaunchedEffect(text) {
        delay(durationMillis)
        onToastDismiss()
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xE61F2024), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = Color.White, modifier = Modifier.weight(1f))
        Text(
            text = actionText,
            color = Color(0xFF2DBE60),
            modifier = Modifier.padding(start = 12.dp).clickable(onClick = onToastDismiss),
        )
    }
}
