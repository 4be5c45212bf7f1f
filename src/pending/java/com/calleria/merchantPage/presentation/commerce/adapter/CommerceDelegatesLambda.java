/*
 * Presents a call to CommerceAdapterDelegates.handleMenuData as a Kotlin Function1 over MenuData.
 * The constructor captures the delegates object and four more values. invoke forwards all of them
 * to that static method, with the MenuData argument last, and returns whatever the method returns.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import app.carousel.ItemListAdapter;

import catalog.category.CategoryWithId;

import com.calleria.merchantPage.presentation.global.items.MenuItemBase;
import com.calleria.store.cart.MenuData;

import kotlin.jvm.functions.Function1;

public final class CommerceDelegatesLambda implements Function1<MenuData, Object> {
    /**
     * The five captured values are public final fields, fixed at construction and read again on
     * every invoke.
     */
    public final CommerceAdapterDelegates delegates;

    public final ItemListAdapter menuSource;
    public final MenuItemListener navigator;
    public final CategoryWithId stateFlow;
    public final MenuItemBase itemsMapper;

    public CommerceDelegatesLambda(CommerceAdapterDelegates delegates, ItemListAdapter var2, MenuItemListener navigator, CategoryWithId var4, MenuItemBase var5) {
        super();
        this.delegates = delegates;
        this.menuSource = var2;
        this.navigator = navigator;
        this.stateFlow = var4;
        this.itemsMapper = var5;
    }

    @Override
    public Object invoke(MenuData var1) {
        // Only the MenuData argument changes between calls; the other five arguments always come
        // from the fields, in constructor order.
        return CommerceAdapterDelegates.handleMenuData(delegates, this.menuSource, this.navigator, this.stateFlow, this.itemsMapper, var1);
    }
}
