/*
 * Binding contract that supplies a ShoppingListBuilderViewModel through the ViewModelCreator
 * interface it extends.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder

import com.calleria.utils.ViewModelCreator

interface ShoppingListBuilderViewBinding :
    ViewModelCreator<ShoppingListBuilderViewModel>
