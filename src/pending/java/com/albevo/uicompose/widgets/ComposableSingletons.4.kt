package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import drawables.DrawableIds
import resources.DrawableResources
import units.DpUnits

/**
 * Both nested objects store composable lambdas as vars in singletons, so each content block is
 * created once and the same instance is reused wherever it is referenced.
 */
internal object ComposableSingletons {

    internal object SecondaryButtonKt {

        // Three secondary buttons stacked in a column, separated by 16dp spacers
        var `lambda-1`: @Composable () -> Unit = {
            Column {
                // Sets isRtl to false explicitly, showing left-to-right layout with only the main
                // text and no icon.
                secondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Acme",
                    isLoading = false,
                    isRtl = false,
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(DpUnits.of(16f)))
                // Leaves isRtl unset, so this row shows the parameter's default direction
                // alongside the secondary text.
                secondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Acme",
                    secondaryText = "Made with love",
                    endIcon = DrawableResources.painterResource(DrawableIds.sampleIcon),
                    isLoading = false,
                    onClick = {}
                )
                Spacer(modifier = Modifier.height(DpUnits.of(16f)))
                // Sets isLoading and isRtl to true together, so the loading state is shown in
                // right-to-left layout.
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
         * The empty trailing lambda gives the slider no action, so it only shows the slider's
         * look.
         */
        var `lambda-1`: @Composable () -> Unit = {
            SliderButton {}
        }
    }
}
