/*
 * Inflates the given layout id using the parent's context. Passing the parent with attachToRoot
 * false applies its layout params but leaves attaching the view to the caller.
 */
package com.calleria.merchant.presentation.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

object BaseMerchantCategoryFragmentMerchantLoadingDelegate2: Lambda<View>(2), Function2<ViewGroup, Int, View>{
    public override operator fun invoke(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }
}
