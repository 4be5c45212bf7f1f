/*
 * Marks a view that creates its MerchantsListViewModel through ViewModelCreator.
 */
package com.albevo.feature_merchants_map.presentation.list

import com.calleria.utils.ViewModelCreator

public interface MerchantsListView: ViewModelCreator<MerchantsListViewModel>
