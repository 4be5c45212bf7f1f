/*
 * Drives a sheet that lists each cart configuration of one product so its quantities can be
 * changed. On creation it fetches the product whose id is in the saved spec. It then replaces
 * content, which starts as a loading placeholder, with one FullProductChoiceInfo row per matching
 * cart entry. addToCart and removeFromCart rebuild a MenuData from a row's selected options,
 * update CartOperations and then re-read the cart to refresh the rows.
 */
package com.calleria.feature_product.presentation.changeProductsSheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.CartAnalyticsData
import app.product.service.ProductService
import com.calleria.core.merchant.entity.Additions
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import app.menu.DelegateItem
import app.menu.FullProductChoiceInfo
import app.menu.LoadingProductChoiceInfo
import cart2.toMenuDataKey
import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import app.fee.MenuDataWithAddons
import app.fee.ProductMerchantData
import productdetail.toProductDetail

class ChangeProductsViewModel(
    stateHandle: SavedStateHandle,
    private val productUseCase: ProductService,
    private val combinedCartUseCase: CartOperations,
) : BaseViewModel() {

    /**
     * Stays null until the fetch in loadProductItems succeeds. Until then updateItems does nothing
     * and toGlobalIndex returns null.
     */
    internal var product: MenuDataWithAddons? = null

    fun product(): MenuDataWithAddons? = product

    private val mItems = MutableStateFlow<List<DelegateItem>>(PLACEHOLDER_ITEMS)
    val content = mItems.asStateFlow()

    /**
     * Read through the delegate on every access, so each use queries the SavedStateHandle and
     * throws if the value is absent or null.
     */
    private val changeProductDialogSpec by ArgumentDelegate<ChangeProductDialogSpec>(stateHandle, "changeProductDialogSpec")

    companion object {
        private val PLACEHOLDER_ITEMS = listOf<DelegateItem>(LoadingProductChoiceInfo)
    }

    init {
        loadProductItems()
    }

    private fun buildMenuData(item: FullProductChoiceInfo): MenuData {
        val specialRequest = item.specialRequest
        val menuDataWithAddons = item.menuDataWithAddons
        val menuData = menuDataWithAddons.menuData
        // Flattens every additions group into one sequence and keeps only options whose id is in
        // the row's choiceItemIds. For example, ids 1, 2 and 3 with choices {2, 3} keep options 2
        // and 3. If additionalData is null, addons becomes null.
        val addons =
            menuDataWithAddons.additionalData?.asSequence()?.flatMap { e ->
                e.getAdditionsItems()
            }?.filter { addition -> item.isAdditionSelected(addition) }?.toList()
        return menuData.copy(addons = addons, specialRequest = specialRequest)
    }

    private fun Additions.getAdditionsItems() =
        (data)

    private fun FullProductChoiceInfo.isAdditionSelected(addition: AdditionalData) =
        addition.additionalOptionId in choiceItemIds


    private fun loadProductItems() {
        // product is assigned before updateItems runs because updateItems is a no-op while product
        // is null. Failures go to the inherited exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            val result = productUseCase.fetchProductById(changeProductDialogSpec.productId)
            product = result.toProductDetail()
            updateItems()
        }
    }

    // Rebuilds the list from the single cart (grouped) and the multi cart entries of this product
    private fun updateItems() {

        product?.let { currentProduct ->
            val singles = combinedCartUseCase.getCart()
            val chooseProductList = mutableListOf<DelegateItem>()
            // Single-cart items with equal menu-data keys are grouped, so identical configurations
            // collapse into one row. For example, three equal items give one row of quantity 3.
            singles.singleCartShortInfo.items
                .groupBy { it.toMenuDataKey() }
                .forEach {

                    if (it.key.productId == changeProductDialogSpec.productId)
                        chooseProductList.add(
                            FullProductChoiceInfo(
                                currentProduct,
                                it.value.size,
                                it.key.additionalIds, it.key.specialRequest
                            )
                        )
                }

            // Multi-cart entries are not grouped, so each matching entry becomes its own row with
            // its stored quantity.
            singles.valvabexShortInfo.items.forEach multi@{
                if (it.productIdentity.productId == currentProduct.productId) {
                    chooseProductList.add(FullProductChoiceInfo(currentProduct, it.quantity, it.productIdentity.choiceItemIds, it.productIdentity.specialRequest))

                }
            }
            // Replaces the whole list, so when no entries match, the placeholder gives way to an
            // empty list.
            mItems.update { chooseProductList }
        }
    }

    fun toGlobalIndex(index: Int): Int? {

        // Offsets the index by the stock left after all row quantities. For example, stock 10,
        // quantities 2 and 3, and index 1 give 10 - 5 + 1 = 6.
        return product?.stockCount?.let { stockCount ->
            @Suppress("UNCHECKED_CAST")
            (content.value as? List<FullProductChoiceInfo>)?.let { items ->
                stockCount.minus(items.sumOf { i -> i.quantity }).plus(index)
            }
        }
    }

    fun addToCart(item: FullProductChoiceInfo) {
        val menuData = buildMenuData(item)
        val merchantData = ProductMerchantData.fromMenuData(item.menuDataWithAddons.menuData)
        val sourceTypeAdd = changeProductDialogSpec.sourceTypeAdd
        // Analytics take the price and option names from the row's unfiltered menu data rather
        // than from the menuData built above, and report no product addons.
        combinedCartUseCase.addToCart(
            menuData,
            merchantData,
            source = sourceTypeAdd,
            analyticsData = CartAnalyticsData(
                productPrice = item.menuDataWithAddons.menuData.price,
                requiredOptions = item.menuDataWithAddons.menuData.addons?.map { it.name } ?: emptyList(),
                productAddons = emptyList(),
                resultGrouping = changeProductDialogSpec.resultGrouping
            )
        )
        updateItems()
    }

    fun removeFromCart(item: FullProductChoiceInfo) {
        val menuData = buildMenuData(item)
        val sourceTypeDelete = changeProductDialogSpec.sourceTypeDelete
        combinedCartUseCase.removeFromCart(menuData, sourceTypeDelete)
        updateItems()
    }

    private class ArgumentDelegate<T>(private val savedStateHandle: SavedStateHandle, private val key: String) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): T =
            savedStateHandle.get<T>(key) ?: throw IllegalArgumentException("argument with key $key is empty")
    }
}
