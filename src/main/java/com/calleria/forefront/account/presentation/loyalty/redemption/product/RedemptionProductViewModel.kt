/*
 * Backs the product sheet using the navigation arguments stored in SavedStateHandle. The arguments
 * seed a fixed state flow and trigger a single view-details analytics event when the instance is
 * created. The screen's redeem action calls onBack, which picks a destination from the point
 * balance. The choice goes out as a navigation event, and eventFlow and emit pass through to the
 * private NavigationEventBus.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import androidx.lifecycle.SavedStateHandle
import analytics.events3.ViewRedemptionItemDetailsEvent
import app.base.viewmodel.BaseViewModel
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RedemptionProductViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
) : BaseViewModel(),
    RedemptionCenterProductContract,
    NavigationEvents<RedemptionCenterProductNavigation> {

    /**
     * The spec is read from SavedStateHandle on every access. If the key is missing,
     * requireNotNull throws IllegalArgumentException, and because stateFlow and init read args,
     * construction fails.
     */
    private val args: RedemptionCenterProductSpec by object : ReadOnlyProperty<Any, RedemptionCenterProductSpec> {
        override fun getValue(thisRef: Any, property: KProperty<*>): RedemptionCenterProductSpec =
            requireNotNull(savedStateHandle.get<RedemptionCenterProductSpec>("redemption_center_product_spec")) {
                "argument with key redemption_center_product_spec is empty"
            }
    }

    private val navigationHelper = NavigationEventBus<RedemptionCenterProductNavigation>()

    private val stateFlow = MutableStateFlow(
        RedemptionCenterProductState(
            item = args.redemptionItem
        )
    )

    /**
     * Nothing in this class writes a new value, so the state keeps the initial item.
     */
    override val state: MutableStateFlow<RedemptionCenterProductState> = stateFlow

    init {
        analyticsSender.send(
            ViewRedemptionItemDetailsEvent(
                rewardName = args.redemptionItem.title,
                rewardId = args.redemptionItem.id,
                rewardPointsCost = args.redemptionItem.price,
            )
        )
    }

    override fun onBack() {
        // The check is a strict less-than, so an exact balance is enough. With a balance of 500
        // and a price of 500, the voucher screen opens. With 499, the dialog opens.
        if(args.pointsBalance.currentBalance < args.redemptionItem.price) {
            emitNavigation(RedemptionCenterProductNavigation.ToNotEnoughPointsDialog)
        } else {
            emitNavigation(RedemptionCenterProductNavigation.ToVoucherScreen(args.redemptionItem.id))
        }
    }

    override val eventFlow: Flow<RedemptionCenterProductNavigation>
        get() = navigationHelper.eventFlow

    override suspend fun emit(event: RedemptionCenterProductNavigation) {
        navigationHelper.emit(event)
    }

    companion object
}
