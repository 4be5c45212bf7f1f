/*
 * Lists the states a category screen can be in: three argument-free singletons for idle, loading
 * and empty, and wrappers carrying a loaded slider, merchant list, single merchant or item.
 */
package com.calleria.merchant.presentation.category

import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.MerchantSlider

public sealed class CategoryViewState {

    public object Idle : CategoryViewState()

    public object Loading : CategoryViewState()

    public object Empty : CategoryViewState()

    public class SliderLoaded(
        public val data: MerchantSlider
    ) : CategoryViewState()

    public class MerchantListLoaded(
        public val data: List<Merchant>
    ) : CategoryViewState()

    public class MerchantLoaded(
        public val data: Merchant
    ) : CategoryViewState()

    public class ItemLoaded(
        public val data: MerchantItem
    ) : CategoryViewState()

    /**
     * Only this state is a data class, so two instances with the same margins compare equal; both
     * margins default to 0.
     */
    public data class MerchantsShowOnMap(
        public val topMargin: Int = 0,
        public val bottomMargin: Int = 0,
    ) : CategoryViewState()
}
