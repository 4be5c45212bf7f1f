/*
 * Holds one shared composable lambda that draws a single-line button label. It resolves a string
 * and a colour from resources through the current Composer, takes the button style from the local
 * typography, and passes all of them to Text. The lambda is built once and reused, so a
 * recomposition either runs its body again or, when the skip check allows, keeps its earlier
 * output.
 */
package com.calleria.merchant.presentation.filter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.albevo.uicompose.theme.getLocalTypography
import functions.ComposableSlot

object ComposableSingletons {

    object FiltersFragmentV2Kt {

        /**
         * The RowScope receiver lets this lambda fill a slot whose content runs inside a row. The
         * same integer key is given to composableLambdaInstance and to traceEventStart, so trace
         * events line up with this group.
         */
        val textButtonContent: ComposableSlot<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(
                -1368517096,
                false,
            ) { textButton: RowScope, composer: Composer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // This branch runs only when the changed flags report nothing relevant and the
                    // composer is allowed to skip. The output from the last composition then stays
                    // as it was.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Start and end events are sent only while a trace is being recorded, and
                        // they bracket the whole body.
                        traceEventStart(
                            -1368517096,
                            changed,
                            -1,
                            "com.calleria.merchant.presentation.filter.ComposableSingletons\$FiltersFragmentV2Kt.lambda-1.<anonymous> (FiltersFragmentV2.kt:337)",
                        )
                    }
                    val str = resources.StringRes.textButtonLabel.let { binding_ ->
                        resolve.StringResolver.stringResource(binding_, composer, 0)
                    }
                    // The text is drawn in the resolved colour with the theme's button style.
                    // softWrap set to false and maxLines set to 1 keep the label on one line.
                    Text(
                        /* text = */ str,
                        /* modifier = */ null,
                        /* color = */ resolve.ColorResources.colorResource(resources.IdRes.textButtonColor, composer, 0),
                        /* fontSize = */ 0L,
                        /* fontStyle = */ null,
                        /* fontWeight = */ null,
                        /* fontFamily = */ null,
                        /* letterSpacing = */ 0L,
                        /* textDecoration = */ null,
                        /* textAlign = */ null,
                        /* lineHeight = */ 0L,
                        /* overflow = */ 0,
                        /* softWrap = */ false,
                        /* maxLines = */ 1,
                        /* minLines = */ 0,
                        /* onTextLayout = */ null,
                        /* style = */ getLocalTypography(composer, 0).textStyles().buttonStyle(),
                        /* composer = */ composer,
                        /* changed = */ 0,
                        /* changed1 = */ 3072,
                        /* defaults mask = */ 57338
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            } as ComposableSlot<RowScope, Composer, Int, Unit>
    }
}
