/*
 * Keeps one shared composable lambda that renders problemContent. The state it uses is a
 * ProblemComponentState built from FieldValidator's imageRes, titleRes and buttonTextRes. That
 * state is rebuilt each time the body runs. Its onAction is empty, so triggering the action here
 * does nothing. The lambda is created once at object initialisation and returned by getLambda1.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.albevo.uicompose.widgets.problem.ProblemComponentState
import resources.FieldValidator

internal object `ComposableSingletons$ProblemContentKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -669100037, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    // The body, including the construction of the state object, runs only when the
                    // bit test on i or composer.skipping rules out a skip.
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -669100037, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$ProblemContentKt.lambda-1.<anonymous> (ProblemContent.kt:47)")
                            )
                        }
                        // The call is fully qualified even though problemContent is in this same
                        // package.
                        com.albevo.feature_favorite_product.presentation.widget.problemContent(
                            ProblemComponentState(
                                FieldValidator.imageRes,
                                FieldValidator.titleRes,
                                buttonText = FieldValidator.buttonTextRes,
                                onAction = {
                                }
                            ),
                            Modifier,
                            composer,
                            ProblemComponentState.version or 0x30,
                            0
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                // This casts the nullable generic arguments to the typed invoke, so null input
                // throws.
                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = `lambda-1`
}
