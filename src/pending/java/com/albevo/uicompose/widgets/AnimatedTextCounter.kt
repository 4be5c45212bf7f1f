/*
 * Shows a string as a centered row with one AnimatedContent cell per character, so each changed
 * character rolls in from below while the old one leaves upward. displayText keeps the last
 * committed text: during a recomposition with new text it still holds the old value, and
 * SideEffect updates it afterwards. Layout direction is forced to LTR inside the row so characters
 * keep their order in right-to-left locales.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
    color: Color,
) {
    // When the value of displayText is updated, it will trigger recomposition for the UI
    var displayText by remember { mutableStateOf(text) }
    // Runs after the composition commits, so the loop below compares against the previous text;
    // this write then schedules one more recomposition in which both strings match.
    SideEffect {
        displayText = text
    }

    // Characters are always laid out left to right
    val layoutDirection = LocalLayoutDirection provides LayoutDirection.Ltr
    CompositionLocalProvider(layoutDirection) {
        Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            for (index in text.indices) {
                // This is null when the new text is longer, e.g. "9" to "10" at index 1, so the
                // new character is taken. For "12" to "13", index 0 keeps '1' from displayText and
                // index 1 takes '3', so only the second cell animates.
                val targetChar = displayText.getOrNull(index)
                AnimatedContent(
                    targetState = if (targetChar == text[index]) displayText[index] else text[index],
                    transitionSpec = {
                        (slideInVertically { it } +
                                fadeIn()) // Combine vertical slide and fade effects
                            .togetherWith(
                                slideOutVertically(
                                    targetOffsetY = { -it }
                                ) + fadeOut() // Slide out vertically and fade out
                            )
                    }, contentAlignment = Alignment.Center,
                    label = "animatedTextCounter"
                ) { targetCount ->
                    Text(
                        text = targetCount.toString(),
                        color = color,
                        softWrap = false,
                        style = style
                    )
                }
            }
        }
    }
}
