/*
 * Keeps the generated bind reference as a function value that turns an already inflated View into
 * the page binding.
 */
package com.calleria.merchantPage.presentation.commerce

import android.view.View
import com.calleria.merchantPage.databinding.FragmentCommerceMerchantPageBinding

private val bindingFunction: (View) -> FragmentCommerceMerchantPageBinding = FragmentCommerceMerchantPageBinding::bind
