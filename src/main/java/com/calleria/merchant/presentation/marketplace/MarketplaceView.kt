/*
 * Binds the view type to MarketplaceViewModel through ViewModelCreator, adding no members.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.utils.ViewModelCreator

interface MarketplaceView : ViewModelCreator<MarketplaceViewModel>
