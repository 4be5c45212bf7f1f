/*
 * Actions carrying a selected order index or an enabled flag.
 */
package com.albevo.feature_support.presentation.selectOrder

sealed interface SelectOrderAction {
    class ItemSelected(val index: Int) : SelectOrderAction
    class EnabledState(val enabled: Boolean) : SelectOrderAction

}
