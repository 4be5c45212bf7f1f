/*
 * Specializes ViewModelCreator for GridMerchantCategoryViewModelV2 without adding any members.
 */
package com.calleria.merchant.presentation.category.grid

import com.calleria.utils.ViewModelCreator

interface GridCategoryViewModelBinding: ViewModelCreator<GridMerchantCategoryViewModelV2> {

}
