package com.albevo.uicompose.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.getLocalTypography
import resources.Colors

object ComposableSingletons {
	object SearchComponentKt {
		@JvmField
		var lambda1: @Composable () -> Unit = {
			val searchText = remember { mutableStateOf("") }
			Box(modifier = Modifier.padding(16.dp)) {
				// The query lives in remembered state and the last callback writes each new value
				// back, so typed text survives recomposition; without that write the field would
				// keep showing the empty string.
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
				// Same setup as lambda1, with the query held in a remembered string state that the
				// last callback updates.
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
		 * Getters hand out the shared singleton lambdas, so every caller receives the same
		 * instance.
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
				// Only a positive count draws the badge; for zero or a negative count the slot
				// renders nothing, so the badge disappears instead of showing "0".
				Badge(
					modifier = Modifier
						.clip(CircleShape)
						.height(16.dp)
						.widthIn(min = 16.dp),
					backgroundColor = colorResource(Colors.badgeBackground)
				) {
					// The width has only a minimum of 16dp, so multi-digit counts widen the badge
					// while single digits keep it round.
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
		 * The query is kept in remembered state and updated by the change callback, so typed text
		 * is shown again on recomposition.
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
}
