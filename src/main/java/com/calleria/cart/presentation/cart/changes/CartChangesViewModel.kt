/*
 * Reads the locally stored cart items, publishes them through menuItems and sends a silent
 * analytics event that describes them along with the launcher's merchant and brand context.
 */
package com.calleria.cart.presentation.cart.changes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import analytics.events7.CartModalShownEvent
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.NamedCount

class CartChangesViewModel(
    private val singleCartUseCase: CartRepository,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel() {

    /**
     * The backing field stays private so that only loadChanges can publish values.
     */
    private val _menuItems = MutableLiveData<List<MenuData>>()
    val menuItems: LiveData<List<MenuData>> get() = _menuItems

    /**
     * Runs synchronously, and assigning value requires the main thread.
     */
    fun loadChanges(launcher: CartChangesLauncher): List<MenuData> {
        val changes = singleCartUseCase.getLocalCartItems()
        _menuItems.value = changes
        // Each item yields two NamedCount lists, one for position and one for stock. An item with
        // a null englishName and a null stockCount becomes NamedCount("", position) and
        // NamedCount("", 0).
        analyticsSender.trackSilentEvent(
            CartModalShownEvent(
                launcher.merchantId,
                launcher.merchantEnglishName,
                launcher.brandId,
                launcher.mainCategoryId,
                changes.map { menuData ->
                    NamedCount(menuData.englishName ?: "", menuData.position)
                }, changes.map { menuData ->
                    NamedCount(menuData.englishName ?: "", menuData.stockCount ?: 0)
                }
            )
        )
        return changes
    }
}
