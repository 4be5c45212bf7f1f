/*
 * Holds six composable lambdas that render MadeDecisionScreenContainer, each with a fixed
 * ScreenState and MadeDecisionActions.Default. Each one is built once through
 * composableLambdaInstance and kept in a static field. The states cover Loading, Empty,
 * Suggestions with no items, Combined with both lists empty, and WithToolbar with a running timer
 * and with a timed-out timer. No block reads any outside value, so one shared instance serves
 * every caller. The integer key gives each lambda its own identity in the Compose runtime, and the
 * trailing cast narrows the returned object to the plain composable function type declared for the
 * field.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import state.CombinedItems
import state.ScreenState
import state.TimerState
import state.ToolbarState

/**
 * Memoized composable lambdas that show [MadeDecisionScreenContainer] with fixed states.
 */
object `ComposableSingletons$MadeDecisionScreenContainerKt` {
    /**
     * Lambda 1 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda1: @Composable () -> Unit = composableLambdaInstance(
        key = -1390569833,
        tracked = false,
        block = @Composable {
            // Loading is used without arguments and carries no data, so no item list is passed
            // here.
            MadeDecisionScreenContainer(
                screenState = ScreenState.Loading,
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 2 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        key = 136519947,
        tracked = false,
        block = @Composable {
            // Empty is a state of its own. Lambda3 covers a different zero-item case: Suggestions
            // whose list happens to hold no items.
            MadeDecisionScreenContainer(
                screenState = ScreenState.Empty,
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 3 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda3: @Composable () -> Unit = composableLambdaInstance(
        key = 230720619,
        tracked = false,
        block = @Composable {
            // Passes the Suggestions list state with zero suggestions, the empty edge of that
            // case.
            MadeDecisionScreenContainer(
                screenState = ScreenState.Suggestions(items = emptyList()),
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 4 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda4: @Composable () -> Unit = composableLambdaInstance(
        key = 1038236067,
        tracked = false,
        block = @Composable {
            // Combined wraps a CombinedItems that holds two separate lists, stock-out items and
            // suggested replacements. Both are empty here, so neither list supplies any rows.
            MadeDecisionScreenContainer(
                screenState = ScreenState.Combined(
                    combinedItems = CombinedItems(
                        stockOutItems = emptyList(),
                        suggestedReplacements = emptyList()
                    )
                ),
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 5 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda5: @Composable () -> Unit = composableLambdaInstance(
        key = -1586999673,
        tracked = false,
        block = @Composable {
            // WithToolbar pairs a ToolbarState with the items. The timer shows "00:00" and
            // isTimeOut keeps its default, unlike lambda6, which sets it to true.
            MadeDecisionScreenContainer(
                screenState = ScreenState.WithToolbar(
                    toolbarState = ToolbarState(
                        timerState = TimerState(
                            timeDisplay = "00:00"
                        )
                    ),
                    items = emptyList()
                ),
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)

    /**
     * Lambda 6 for [MadeDecisionScreenContainer].
     */
    @JvmField
    val lambda6: @Composable () -> Unit = composableLambdaInstance(
        key = 1175824659,
        tracked = false,
        block = @Composable {
            // Same WithToolbar shape as lambda5, but with "05:00" and isTimeOut = true. This gives
            // the timed-out toolbar case with no items.
            MadeDecisionScreenContainer(
                screenState = ScreenState.WithToolbar(
                    toolbarState = ToolbarState(
                        timerState = TimerState(
                            timeDisplay = "05:00",
                            isTimeOut = true
                        )
                    ),
                    items = emptyList()
                ),
                actions = MadeDecisionActions.Default
            )
        }
    ) as (@Composable () -> Unit)
}
