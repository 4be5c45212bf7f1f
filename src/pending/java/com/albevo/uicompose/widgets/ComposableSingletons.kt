package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R

/**
 * Holds composable lambdas as object-level vals, so each lambda is built once and the same
 * instance is reused on every read instead of being recreated.
 */
internal object ComposableSingletons {

    internal object CounterButtonKt {
        // Create singleton instances of composable lambdas
        val content: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // One counter drives every button below, so tapping any of them changes the value
                // shown by all; remember keeps it across recompositions, and it starts at 0.
                val (counter, setCounter) = remember { mutableIntStateOf(0) }
                val buttonStartModifier = CounterButtonAlignment.counterButtonStartAlignmentModifier()
                val buttonEndModifier = CounterButtonAlignment.counterButtonEndAlignmentModifier()
                // area 1: default buttons
                CounterButton(
                    counter = counter,
                    onCounterChange = setCounter,
                    alignmentModifier = buttonStartModifier,
                    isAtMin = counter == 0,
                    isAtMax = counter == 15,
                    isLoading = false,
                )
                CounterButton(
                    counter = counter,
                    onCounterChange = setCounter,
                    alignmentModifier = buttonEndModifier,
                    isAtMin = counter == 0,
                    isAtMax = counter == 15,
                    isLoading = false,
                )

                // area 2: colored buttons
                CounterButton(
                    counter = counter,
                    onCounterChange = setCounter,
                    isAtMin = counter == 0,
                    isAtMax = counter == 15,
                    alignmentModifier = buttonStartModifier,
                    isLoading = false,
                    contentColor = colorResource(R.color.counter_button_accent)
                )
                // This one builds a fresh end-alignment modifier in place instead of reusing
                // buttonEndModifier.
                CounterButton(
                    counter = counter,
                    onCounterChange = setCounter,
                    isAtMin = counter == 0,
                    isAtMax = counter == 15,
                    alignmentModifier = CounterButtonAlignment.counterButtonEndAlignmentModifier(),
                    isLoading = false,
                    contentColor = colorResource(R.color.counter_button_accent)
                )

                // This button gets a no-op change callback, so tapping it never changes the shared
                // counter; it only shows the value set by the others. It passes neither isAtMin
                // nor isAtMax.
                CounterButton(
                    counter = counter,
                    onCounterChange = {},
                    alignmentModifier = CounterButtonAlignment.counterButtonCustomAlignmentModifier(),
                    isLoading = false,
                    buttonSize = R.color.counter_button_background,
                    iconSize = R.color.counter_button_icon,
                )
                // Same range as the buttons above, 0 to 15: the button is marked at min when the
                // counter is 0 and at max when it is 15.
                CounterButton(
                    counter = counter,
                    onCounterChange = setCounter,
                    alignmentModifier = buttonStartModifier,
                    isAtMin = counter == 0,
                    isAtMax = counter == 15,
                    isLoading = false,
                    isCustomButton = true,
                    customButtonAlteration = 0.5f
                )
            }
        }
    }

    internal object CopyButtonKt {
        // Create singleton instances of composable lambdas
        val content: @Composable () -> Unit = {
            Column(
                modifier = Modifier.width(150.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 120.dp spacer pushes the copy button down inside the 150.dp-wide column.
                Spacer(modifier = Modifier.height(120.dp))
                // The third argument is passed by position, so it binds to CopyButton's third
                // parameter; naming it would keep it right if the parameter order changes.
                CopyButton(
                    textToCopy = "BeBrave",
                    onCopyClicked = {},
                    false
                )
            }
        }
    }

    internal object FloatingButtonKt {
        // Create singleton instances of composable lambdas
        val content: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                FloatingButton(
                    textToCopy = "BeBrave",
                    onCopyClicked = {}
                )
            }
        }
    }

    internal object GooglePayButtonKt {
        // Create singleton instances of composable lambdas
        val GooglePayButtonContent: @Composable () -> Unit = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified leaves the painter's own colours untinted.
                Icon(
                    painter = painterResource(R.drawable.ic_google_pay),
                    contentDescription = "Google pay icon",
                    tint = Color.Unspecified
                )
            }
        }

        /**
         * invoke has an empty body, so using this as a click handler does nothing.
         */
        object GooglePayButtonClick : Function0<Unit> {
            override fun invoke() {
            }
        }
    }
}
