/*
 * Holds composable lambdas that lay out fixed sample arrangements of this package's widgets, with
 * hard-coded labels, flags and no-op callbacks. Each lambda is built once, when its enclosing
 * object is first initialized. Callers read a lambda field, or for the search objects its getter,
 * and invoke it inside a composition. Where a sample needs changing input, the lambda keeps it in
 * remember'd state and hands a setter back to the widget. That value survives recomposition but
 * resets when the lambda leaves the composition. The @JvmField and plain var fields can be
 * reassigned, so the getters return whatever is currently stored.
 */
package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.getLocalTypography
import com.calleria.ui.base.adapter.ImageUrl
import drawables.DrawableIds
import resources.Colors
import resources.DrawableResources
import uistate.UiState
import units.DpUnits

/**
 * Each nested object compiles to its own class, so its lambdas are created when that nested object
 * is first accessed, not when ComposableSingletons is.
 */
internal object ComposableSingletons {
    internal object CounterButtonKt {
        // Create singleton instances of composable lambdas
        val content: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Destructuring the int state yields the current value and a setter. Every button
                // below reads the same counter, and all but the fifth write through setCounter, so
                // they step together.
                val (counter, setCounter) = remember { mutableIntStateOf(0) }
                // Both alignment modifiers are computed once per composition and reused by several
                // buttons. isAtMin and isAtMax compare the shared value against 0 and 15: at
                // counter 15, isAtMax is true for every bounded button at once.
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
                // This call builds its end modifier with a fresh factory call instead of reusing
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

                // isAtMin and isAtMax are omitted, so this button takes CounterButton's defaults.
                // Its change callback discards the new value, so tapping it leaves the shared
                // counter unchanged while it still displays it.
                CounterButton(
                    counter = counter,
                    onCounterChange = {},
                    alignmentModifier = CounterButtonAlignment.counterButtonCustomAlignmentModifier(),
                    isLoading = false,
                    buttonSize = R.color.counter_button_background,
                    iconSize = R.color.counter_button_icon,
                )
                // Uses the same bounds and start alignment as the first button, but enables the
                // custom variant with an alteration factor of 0.5f. What that factor does is
                // decided inside CounterButton.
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
                // A fixed 120dp spacer pushes the button down inside the 150dp-wide, horizontally
                // centered column.
                Spacer(modifier = Modifier.height(120.dp))
                // The third argument is passed positionally as false. The copy callback does
                // nothing, so only the widget's own behaviour is visible.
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
                // Same text and no-op callback as the copy sample, but with the column's default
                // alignment and no spacer.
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
                // Color.Unspecified disables tinting, so the drawable is drawn in its own colors
                // rather than the content color.
                Icon(
                    painter = painterResource(R.drawable.ic_google_pay),
                    contentDescription = "Google pay icon",
                    tint = Color.Unspecified
                )
            }
        }

        /**
         * A single shared instance with an empty body that can be passed anywhere a () -> Unit
         * click handler is expected.
         */
        object GooglePayButtonClick : Function0<Unit> {
            override fun invoke() {
            }
        }
    }

	object SearchComponentKt {
		@JvmField
		var lambda1: @Composable () -> Unit = {
			val searchText = remember { mutableStateOf("") }
			Box(modifier = Modifier.padding(16.dp)) {
				// The last argument writes each new text into searchText, which is read back as
				// the first argument. Typed text therefore shows up on the next recomposition. The
				// remaining positional values (-1, the booleans, 0 and the empty callback) are
				// fixed.
				SearchComponent(
					searchText.value,
					"Search in",
					"Type to search...",
					false,
					Modifier,
					FocusRequester(),
					-1,
					true,
					false,
					false,
					0,
					{},
					{ searchText.value = it }
				)
			}
		}

		@JvmField
		var lambda2: @Composable () -> Unit = {
			val isBackEnabled = remember { mutableStateOf("") }
			Box(modifier = Modifier.padding(16.dp)) {
				// Identical to lambda1 but with its own remembered state, so text typed in one
				// sample never appears in the other.
				SearchComponent(
					isBackEnabled.value,
					"Search in",
					"Type to search...",
					false,
					Modifier,
					FocusRequester(),
					-1,
					true,
					false,
					false,
					0,
					{},
					{ isBackEnabled.value = it }
				)
			}
		}

		/**
		 * Returns the field's current value, including any lambda assigned to it after
		 * initialization.
		 */
		fun getLambda1(): @Composable () -> Unit {
			return lambda1
		}

		fun getLambda2(): @Composable () -> Unit {
			return lambda2
		}
	}

	object SearchFilterComponentKt {
		// Badge with the count, shown only while the count is positive
		@JvmField
		var lambda1: @Composable AnimatedContentScope.(Int) -> Unit = { count ->
			if (count > 0) {
				// The AnimatedContentScope receiver and the Int parameter let this lambda serve as
				// AnimatedContent content keyed by the count. Height is fixed at 16dp and width
				// has only a 16dp minimum: a count of 3 gives a circle, while 120 may widen it. A
				// count of 0 or below renders nothing.
				Badge(
					modifier = Modifier
						.clip(CircleShape)
						.height(16.dp)
						.widthIn(min = 16.dp),
					backgroundColor = colorResource(Colors.badgeBackground)
				) {
					Text(
						text = count.toString(),
						color = colorResource(Colors.badgeText),
						textAlign = TextAlign.Center,
						style = getLocalTypography().caption.small
					)
				}
			}
		}

		/**
		 * The fourth-from-last of the four trailing callbacks... more precisely, the third of the
		 * four trailing callbacks stores new text into searchText, which is passed back as the
		 * first argument. The other three callbacks are no-ops.
		 */
		@JvmField
		var lambda2: @Composable () -> Unit = {
			val searchText = remember { mutableStateOf("") }
			SearchFilterComponent(
				searchText.value,
				1,
				false,
				FocusRequester(),
				Modifier,
				false,
				false,
				{},
				{},
				{ searchText.value = it },
				{}
			)
		}

		fun getLambda1(): @Composable AnimatedContentScope.(Int) -> Unit {
			return lambda1
		}

		fun getLambda2(): @Composable () -> Unit {
			return lambda2
		}
	}

    internal object SecondaryButtonKt {

        // Three secondary buttons stacked in a column, separated by 16dp spacers
        var `lambda-1`: @Composable () -> Unit = {
            Column {
                secondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Acme",
                    isLoading = false,
                    isRtl = false,
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(DpUnits.of(16f)))
                // The second variant adds secondary text and an end icon, and leaves isRtl at its
                // default.
                secondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Acme",
                    secondaryText = "Made with love",
                    endIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
                    isLoading = false,
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(DpUnits.of(16f)))
                // The third variant shows the loading state in right-to-left mode and passes the
                // icon through dirIcon instead of endIcon.
                secondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Acme",
                    secondaryText = "Made with love",
                    dirIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
                    isLoading = true,
                    isRtl = true,
                    onClick = {}
                )
            }
        }
    }

    internal object SliderButtonKt {

        /**
         * The trailing lambda is the widget's last parameter and does nothing here.
         */
        var `lambda-1`: @Composable () -> Unit = {
            SliderButton {}
        }
    }
}

/**
 * Cache of all compose lambdas used within components to avoid recreating
 * lambdas every time their containing composable is run.
 */
internal object SearchComponentSingletons {
    /**
     * One shared no-op instance, so passing it repeatedly hands the widget an identical reference.
     */
    val onSearchClicked: () -> Unit = { }

    /**
     * Each call builds a new lambda bound to the given state. Every string it receives replaces
     * text.value, e.g. "ab" then "abc" leaves "abc".
     */
    fun onTextChanged(text: MutableState<String>): (String) -> Unit = { newText: String ->
        text.value = newText
    }
}


internal object RedLinkButtonSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            // Three combinations on a right-to-left script label: enabled with icon, disabled with
            // icon, and enabled without icon.
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = true,
                icon = painterResource(id = R.drawable.ic_launcher_background),
                onClick = {  }
            )
            Spacer(modifier = Modifier.size(16.dp))
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = false,
                icon = painterResource(id = R.drawable.ic_launcher_background),
                onClick = { }
            )
            Spacer(modifier = Modifier.size(16.dp))
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = true,
                onClick = { }
            )
        }
    }

    /**
     * The inner Column adds its own 24dp padding inside the outer 24dp, insetting the buttons 48dp
     * from each edge. It shows all four enabled/icon combinations.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(24.dp)
            ) {
                RedLinkButton(
                    label = "Be Brave",
                    enabled = true,
                    icon = painterResource(id = R.drawable.ic_launcher_background),
                    onClick = {  }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = false,
                    icon = painterResource(id = R.drawable.ic_launcher_background),
                    onClick = { }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = true,
                    onClick = { }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = false,
                    onClick = { }
                )
            }
        }
    }
}

internal object ScrollableBannerSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Column {
            // Read once here for the first banner. The second banner reads the same composition
            // local again, which yields the same owner within this composition.
            val lifecycleOwner = LocalLifecycleOwner.current
            val images = listOf<ImageUrl>(
                ScrollableBannerImageA(),
                ScrollableBannerImageB(),
                ScrollableBannerImageC()
            )
            // Success carries the three sample images, so this banner renders loaded content.
            ScrollableBanner(
                lifecycleOwner,
                UiState.Success(images),
                ::ignoreBannerItemFirst,
                Modifier.fillMaxWidth()
            )
            // Loading carries no images, so this banner shows the widget's loading presentation,
            // offset 16dp below the first.
            ScrollableBanner(
                LocalLifecycleOwner.current,
                UiState.Loading,
                ::ignoreBannerItemSecond,
                Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
    }
}

/**
 * Item callback passed by function reference. It ignores both the index and the item.
 */
private fun ignoreBannerItemFirst(index: Int, item: ImageUrl) = Unit

private fun ignoreBannerItemSecond(index: Int, item: ImageUrl) = Unit

/**
 * Each of the three classes returns the same fixed image string, so the banner receives three
 * distinct objects showing one identical image.
 */
private class ScrollableBannerImageA : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}

private class ScrollableBannerImageB : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}

private class ScrollableBannerImageC : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}
