/*
 * GaldaDor state is either empty or loaded with a GaldaDorUiState.
 */
package marketplace.state

import com.calleria.merchant.presentation.marketplace.fastButton.GaldaDorUiState

sealed interface GaldaDorState {
    object GaldaDorEmpty : GaldaDorState
    class GaldaDorLoaded(val uiState: GaldaDorUiState) : GaldaDorState
}
