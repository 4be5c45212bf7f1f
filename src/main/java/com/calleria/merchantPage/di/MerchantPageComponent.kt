/*
 * Dagger component for the merchant page screens: built through its Factory from a
 * MerchantPageDependencies instance, it combines those values with MerchantUseCaseModule and fills
 * the injected members of each activity, fragment and bottom sheet passed to one of its inject
 * methods. Its @AppScope bindings are shared by everything injected from the same component
 * instance.
 */
package com.calleria.merchantPage.di

import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheet
import com.calleria.merchantPage.presentation.MerchantPageActivity
import com.calleria.merchantPage.presentation.category.CategoryPageFragment
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragment
import com.calleria.merchantPage.presentation.deliveryOption.CommerceDeliveryOptionBottomSheet
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsFragment
import com.calleria.merchantPage.presentation.page.MerchantPageFragment
import com.calleria.merchantPage.presentation.selectDeliveryLocation.DeliveryLocationMerchantV1Fragment
import com.calleria.merchantPage.presentation.selectDeliveryLocation.MerchantDeliveryLocationActivity
import dagger.Component

@AppScope
@Component(
    dependencies = [MerchantPageDependencies::class],
    modules = [MerchantUseCaseModule::class]
)
interface MerchantPageComponent {
    /**
     * Callers create the component here, supplying the dependencies object, before any inject
     * method can run.
     */
    @Component.Factory
    interface Factory {
        fun create(dependencies: MerchantPageDependencies): MerchantPageComponent
    }

    /**
     * Each method injects one screen type, and the parameter's declared class decides which
     * members Dagger fills in.
     */
    fun injectWheelPicker(bottomSheet: WheelPickerBottomSheet)
    fun injectMerchantPage(fragment: MerchantPageFragment)
    fun injectCategoryPage(fragment: CategoryPageFragment)
    fun injectDeliveryOption(bottomSheet: CommerceDeliveryOptionBottomSheet)
    fun injectMerchantReviews(fragment: MerchantReviewsFragment)
    fun injectDeliveryLocation(activity: MerchantDeliveryLocationActivity)
    fun injectMerchantPageActivity(activity: MerchantPageActivity)
    fun injectCommerceMerchantPage(fragment: CommerceMerchantPageFragment)
    fun injectDeliveryLocationV1(fragment: DeliveryLocationMerchantV1Fragment



    )

}
