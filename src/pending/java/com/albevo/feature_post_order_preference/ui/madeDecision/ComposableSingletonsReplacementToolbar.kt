/*
 * Holds six composable lambdas that render replacementToolbar with fixed ToolbarState values and
 * click handlers that do nothing. Each one is created once and stored in a static field. The
 * states vary the timer (the shown time and the timeout flag), the error message and the decision
 * flag. ToolbarState() with all defaults appears twice. No block reads outside values, so every
 * caller can reuse the shared instance.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.StringRes
import state.TimerState
import state.ToolbarState

/**
 * Memoized composable lambdas that show [replacementToolbar] with fixed states.
 */
object `ComposableSingletons$ReplacementToolbarKt` {
    /**
     * Lambda 1 for [replacementToolbar].
     */
    @JvmField
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        key = -965511400,
        tracked = false,
        block = @Composable {
            // The timer shows "00:00" with isTimeOut = true, the expired-timer case. Both click
            // lambdas are empty, so tapping either button changes nothing.
            replacementToolbar(
                toolbarState = ToolbarState(timerState = TimerState(timeDisplay = "00:00", isTimeOut = true)),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 2 for [replacementToolbar].
     */
    @JvmField
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        key = -542492038,
        tracked = false,
        block = @Composable {
            // Passes exactly the same arguments as lambda1, so it renders the same expired-timer
            // toolbar under its own key.
            replacementToolbar(
                toolbarState = ToolbarState(timerState = TimerState(timeDisplay = "00:00", isTimeOut = true)),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 3 for [replacementToolbar].
     */
    @JvmField
    val lambda3: @Composable () -> Unit = composableLambdaInstance(
        key = 101826773,
        tracked = false,
        block = @Composable {
            // The only lambda that sets isDecisionMade = true. The timer is still running
            // (isTimeOut = false), and errorMessage is set to null explicitly.
            replacementToolbar(
                toolbarState = ToolbarState(
                    timerState = TimerState(timeDisplay = "00:00", isTimeOut = false),
                    errorMessage = null,
                    isDecisionMade = true
                ),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 4 for [replacementToolbar].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = composableLambdaInstance(
        key = -1965173019,
        tracked = false,
        block = @Composable {
            // Sets only errorMessage to StringRes.errorMessage and leaves the timer and the
            // decision flag at their ToolbarState defaults.
            replacementToolbar(
                toolbarState = ToolbarState(errorMessage = StringRes.errorMessage),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 5 for [replacementToolbar].
     */
    @JvmField
    val lambda5: @Composable () -> Unit = composableLambdaInstance(
        key = 1419631745,
        tracked = false,
        block = @Composable {
            // Every ToolbarState field keeps its default, which gives the baseline toolbar to
            // compare the other cases against.
            replacementToolbar(
                toolbarState = ToolbarState(),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 6 for [replacementToolbar].
     */
    @JvmField
    val lambda6: @Composable () -> Unit = composableLambdaInstance(
        key = 1913939253,
        tracked = false,
        block = @Composable {
            // Same default ToolbarState as lambda5, rendered under its own key.
            replacementToolbar(
                toolbarState = ToolbarState(),
                onReplaceAllClick = {},
                onCancelClick = {}
            )
        }
    ) as (@Composable () -> Unit)
}
