/*
 * Shows a string as a row of characters, giving each position its own `AnimatedContent`, so that
 * only positions whose character changed slide and fade. The previous string is kept in remembered
 * state and updated after each composition, so during composition it still holds the last value
 * shown. The layout is forced to left-to-right so character order and slide direction stay the
 * same in right-to-left locales.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun AnimatedCounter(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color
) {
    // Holds the text from the previous composition so each index can be compared against what was
    // shown before.
    var oldCount by remember { mutableStateOf(text) }
    // `SideEffect` runs only after a composition is applied, so the comparisons below still see
    // the old string and the update waits for the next change.
    SideEffect { oldCount = text }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Changing "12" to "13" leaves index 0 at '1' with no animation and animates index 1 from
        // '2' to '3'.
        text.forEachIndexed { index, char ->
            // Characters that did not change keep the previous value so only changed ones animate
            val oldChar = oldCount.getOrNull(index)
            val newChar = if (oldChar == char) oldCount[index] else char
            // The incoming character slides in from one full width to the right while the outgoing
            // one slides out to the left, with both fading.
            AnimatedContent(
                targetState = newChar,
                transitionSpec = {
                    (slideInHorizontally { height -> height } + fadeIn()).togetherWith(
                        slideOutHorizontally { height -> -height } + fadeOut())
                },
                contentAlignment = Alignment.Center,
                label = "animatedTextCounter",
                content = { char ->
                    Text(
                        text = char.toString(),
                        color = color,
                        softWrap = false,
                        style = style
                    )
                }
            )
        }
    }
    }
}
