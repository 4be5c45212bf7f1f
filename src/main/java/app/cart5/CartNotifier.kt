package app.cart5

import app.checkout2.BusinessUnitState
import kotlinx.coroutines.flow.e_2

interface CartNotifier {

    /**
     * Events are delivered as a stream of BusinessUnitState.
     */
    fun observeEvents(): e_2<BusinessUnitState>
    fun sendMessage(message: String)

}
