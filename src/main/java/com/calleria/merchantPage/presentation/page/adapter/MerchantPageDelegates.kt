package com.calleria.merchantPage.presentation.page.adapter

import android.content.Context
import android.view.LayoutInflater
import com.albevo.product_card.ProductCard
import com.calleria.merchantPage.presentation.page.MenuState
import com.calleria.store.cart.MenuData
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import layouts.LayoutResources

/**
 * Menu rows of the merchant page, one product card per row. List merchants send their products as
 * [MenuState.MenuDataState], grid merchants as [MenuState.MenuDataUpdate]; each delegate takes
 * only its own kind.
 */
internal object MerchantPageDelegates {

    fun listDelegate(
        onAddClicked: (MenuData) -> Boolean,
        onDeleteClicked: (MenuData) -> Boolean,
        onItemClicked: (Int) -> Unit,
        countInit: (MenuData) -> Int,
        isPrime: Boolean,
    ): AdapterDelegate<List<MenuState>> =
        adapterDelegate<MenuState.MenuDataState, MenuState>(LayoutResources.productCard) {
            val card = ProductCard(itemView)
            // A CountChanged payload and a full bind both rebind the card, whose counter reads
            // the current quantity through countInit.
            bind {
                card.bind(
                    menuData = item.data,
                    onClick = { onItemClicked(it.id) },
                    onAdd = onAddClicked,
                    onRemove = onDeleteClicked,
                    countInit = countInit,
                    showCounter = true,
                    badgeMaxLines = 2,
                )
            }
        }

    fun gridDelegate(
        context: Context,
        onAddClicked: (MenuData) -> Boolean,
        onDeleteClicked: (MenuData) -> Boolean,
        onItemClicked: (Int) -> Unit,
        countInit: (MenuData) -> Int,
        isPrime: Boolean,
    ): AdapterDelegate<List<MenuState>> =
        adapterDelegate<MenuState.MenuDataUpdate, MenuState>(
            LayoutResources.productCard,
            layoutInflater = { parent, layout -> LayoutInflater.from(context).inflate(layout, parent, false) },
        ) {
            val card = ProductCard(itemView)
            bind {
                card.bind(
                    menuData = item.data,
                    onClick = { onItemClicked(it.id) },
                    onAdd = onAddClicked,
                    onRemove = onDeleteClicked,
                    countInit = countInit,
                    showCounter = true,
                    badgeMaxLines = 2,
                )
            }
        }
}
