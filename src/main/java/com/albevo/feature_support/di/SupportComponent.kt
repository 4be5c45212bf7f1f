/*
 * Injection entry point for the support bottom sheets. Factory.create builds a component from
 * SupportDependencies, and each sheet then calls its own inject overload to get its fields, so the
 * component must exist before any sheet asks for injection.
 */
package com.albevo.feature_support.di

import com.albevo.feature_support.presentation.selectIssue.IssueTypesBottomSheet
import com.albevo.feature_support.presentation.selectItems.SelectItemBottomSheet
import com.albevo.feature_support.presentation.selectItemsCount.SelectItemCountBottomSheet
import com.albevo.feature_support.presentation.selectOrder.SelectOrderBottomSheet
import com.albevo.feature_support.presentation.selectSupport.SupportBottomSheet

interface SupportComponent {

    fun inject(fragment: SupportBottomSheet)
    fun inject(fragment: SelectItemBottomSheet)
    fun inject(fragment: SelectItemCountBottomSheet)
    fun inject(fragment: SelectOrderBottomSheet)
    fun inject(fragment: IssueTypesBottomSheet)

    /**
     * Single-method interface, so a lambda can serve as the factory.
     */
    fun interface Factory {
        fun create(dependencies: SupportDependencies): SupportComponent
    }
}
