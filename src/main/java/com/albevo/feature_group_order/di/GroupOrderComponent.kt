/*
 * Declares how the group-order screens get their dependencies: a factory builds the component from
 * a GroupOrderDependencies instance, and the component then fills the injected fields of whichever
 * of the four fragments is passed to an inject overload.
 */
package com.albevo.feature_group_order.di

import com.albevo.feature_group_order.presentation.guestOnboarding.GuestOnboardingFragment
import com.albevo.feature_group_order.presentation.manageGroupOrder.ManageGroupOrderFragment
import com.albevo.feature_group_order.presentation.shareGroupOrder.ShareGroupOrderFragment
import com.albevo.feature_group_order.presentation.startGroupOrder.StartGroupOrderFragment

internal interface GroupOrderComponent {

    fun inject(fragment: ManageGroupOrderFragment)

    fun inject(fragment: StartGroupOrderFragment)

    fun inject(fragment: GuestOnboardingFragment)

    fun inject(fragment: ShareGroupOrderFragment)

    interface GroupOrderComponentFactory {

        fun create(dependencies: GroupOrderDependencies): GroupOrderComponent
    }
}
