/*
 * Marker interface tying ViewModelCreator to MerchantPageViewModel, adding no members.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.utils.ViewModelCreator

interface KmmMerchantFavoriteState : ViewModelCreator<MerchantPageViewModel>
