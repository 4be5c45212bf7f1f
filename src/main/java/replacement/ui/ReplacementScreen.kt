/*
 * Models each replacement screen state as a sealed type, so a when over it covers every case; each
 * case supplies a ToolbarState.
 */
package replacement.ui

import com.albevo.feature_post_order_preference.ui.replacementBlock.ReplacementBlockState
import orderitems.HorizontalOrderItem
import resources.StringResources

internal sealed interface ReplacementScreen {
    val toolbarState: ToolbarState

    /**
     * Error and loading each hold one empty ToolbarState, created once with the object and
     * returned on every read.
     */
    data object ErrorScreen : ReplacementScreen {
        private val errorState = ToolbarState()
        override val toolbarState: ToolbarState
            get() = errorState
    }

    data object LoadingScreen : ReplacementScreen {
        private val loadingState = ToolbarState()
        override val toolbarState: ToolbarState
            get() = loadingState
    }

    data class ReplacedItemsScreen(val orderItems: ReplacedItemsState) : ReplacementScreen {
        override val toolbarState: ToolbarState = ToolbarState(titleResId = StringResources.replacedItemsTitle)
    }

    data class StockOutItemsScreen(
        val removedItems: List<HorizontalOrderItem>,
    ) : ReplacementScreen {
        /**
         * Shows help and a timer text of 00:00 that is not running, since isTimerRunning defaults
         * to false.
         */
        override val toolbarState: ToolbarState = ToolbarState(
            timerState = TimerState(time = "00:00"), isShowHelp = true
        )
    }

    /**
     * The only case that takes its toolbar from the caller rather than fixing it itself.
     */
    data class SuggestReplacementsScreen(
        override val toolbarState: ToolbarState,
        val replacements: List<ReplacementBlockState>,
    ) : ReplacementScreen
}
