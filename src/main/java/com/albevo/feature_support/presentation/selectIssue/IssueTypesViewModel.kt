/*
 * Screen state for choosing an issue subtype: the order, support and page data come from
 * SavedStateHandle through property delegates, and the flow items for the support id are loaded
 * once when the instance is built. The items are exposed as a StateFlow, and user choices become
 * SelectIssueEvent navigation events sent through the delegated NavigationEvents. The keys read
 * are support_id, order_id and data_key.
 */
package com.albevo.feature_support.presentation.selectIssue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.feature_support.presentation.DataBetweenPages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.support.model.FlowItem
import support.SupportUseCase
import ui.PropertyDelegate
import app.base.viewmodel.BaseViewModel
import kotlin.reflect.KProperty

class IssueTypesViewModel(
    stateHandle: SavedStateHandle,
    private val supportUseCase: SupportUseCase,
    navigationDelegate: NavigationEvents<SelectIssueEvent>
) : BaseViewModel(), NavigationEvents<SelectIssueEvent> by navigationDelegate {

    /**
     * Delegates call getValue on each access, so a missing key surfaces on first use; for
     * supportId that first use is inside the coroutine started from init.
     */
    private val supportId: Int by SupportIdArgument(stateHandle)
    private val orderId: Int by OrderIdArgument(stateHandle)
    private val dataBetweenPages: DataBetweenPages by DataBetweenPagesArgument(stateHandle)

    /**
     * Starts empty, so collectors see an empty list until getFlowItems returns.
     */
    private val subtypes: MutableStateFlow<List<FlowItem>> = MutableStateFlow(listOf())

    init {
        getSupportSubtypes()
    }

    private fun getSupportSubtypes() {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared and the
        // result is then never assigned.
        viewModelScope.launch {
            val result = supportUseCase.getFlowItems(supportId)
            subtypes.value = result
        }
    }

    fun getSubtypes(): StateFlow<List<FlowItem>> = subtypes

    fun openChat(chatMessage: String?) {
        // The chat link event carries the order id and the message exactly as passed, including
        // null.
        emitNavigation(SelectIssueEvent.ShowLinkEvent(orderId, chatMessage))
    }

    /**
     * The stored page data is left unchanged; the event gets a copy whose subFilter is the chosen
     * item's name, e.g. choosing "Stale food" sends a copy with subFilter "Stale food", and
     * orderId goes out as position.
     */
    fun onSubtypeSelected(supportSubtype: FlowItem) {
        emitNavigation(
            SelectIssueEvent.ShowDataPageEvent(
                position = orderId,
                dataBetweenPages = dataBetweenPages.copy(subFilter = supportSubtype.name)
            )
        )
    }

    // Each argument delegate reads a required value from the saved state and fails when it is absent.
    private class SupportIdArgument<V>(private val stateHandle: SavedStateHandle) : PropertyDelegate<Any, V> {
        /**
         * The value is read through an unchecked generic get, so a key holding the wrong type
         * fails where the property is used, while a key holding null fails here just as a missing
         * one does.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return stateHandle.get<V>("support_id")
                ?: throw IllegalArgumentException("argument with key support_id is empty")
        }
    }

    private class OrderIdArgument<V>(private val stateHandle: SavedStateHandle) : PropertyDelegate<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return stateHandle.get<V>("order_id")
                ?: throw IllegalArgumentException("argument with key order_id is empty")
        }
    }

    private class DataBetweenPagesArgument<V>(private val stateHandle: SavedStateHandle) : PropertyDelegate<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return stateHandle.get<V>("data_key")
                ?: throw IllegalArgumentException("argument with key data_key is empty")
        }
    }

    companion object
}
