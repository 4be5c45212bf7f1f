/*
 * Single shared function that turns an inflated category page view into its
 * FragmentCategoryPageBinding.
 */
package com.calleria.merchantPage.presentation.category

import android.view.View
import com.calleria.merchantPage.databinding.FragmentCategoryPageBinding

private object CategoryPageBindingFunction : Function1<View, FragmentCategoryPageBinding> by FragmentCategoryPageBinding::bind
