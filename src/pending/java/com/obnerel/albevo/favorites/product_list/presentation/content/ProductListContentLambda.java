/*
 * Packages every ProductListGrid argument except the Composer and the final Integer into a
 * Function2, so the grid can be called again by supplying just those two values. The constructor
 * stores the values, and invoke forwards them unchanged, so every invocation reuses the same
 * captured state.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.S0_2;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListContentLambda implements Function2 {
    public final float size;
    public final int changed;
    public final LazyGridState lazyGridState;
    public final Function1 onAction;
    public final LazyPagingItems lazyPagingItems;
    public final Function2 firstCallback;
    public final Function2 secondCallback;
    public final S0_2 firstState;
    public final S0_2 secondState;
    public final int defaults;

    /**
     * Parameters follow the order in which invoke passes them to ProductListGrid. The field
     * declaration order differs and has no effect; changed and defaults are kept as given.
     */
    public ProductListContentLambda(LazyGridState lazyGridState, LazyPagingItems lazyPagingItems, S0_2 firstState, S0_2 secondState, float size, Function1 onAction, Function2 firstCallback, Function2 secondCallback, int changed, int defaults) {
        this.size = size;
        this.changed = changed;
        this.lazyGridState = lazyGridState;
        this.onAction = onAction;
        this.lazyPagingItems = lazyPagingItems;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.defaults = defaults;
    }

    /**
     * Casts the untyped arguments to Composer and Integer, so other argument types cause a
     * ClassCastException. ProductListGrid's return value becomes the result of invoke.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ProductListGridKt.ProductListGrid(this.lazyGridState, this.lazyPagingItems, this.firstState, this.secondState, this.size, this.onAction, this.firstCallback, this.secondCallback, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
