/*
 * Captures every argument of one AlbevoMarketContentKt.dataContentPublic call so the call can be
 * repeated later with only a Composer and an Integer supplied. The twenty-one values are fixed at
 * construction in public final fields; invoke reads them in constructor order, casts its two
 * untyped parameters, and appends them last. The object carries no other state and invoke changes
 * nothing on it, so repeated calls pass identical captured values.
 */
package com.obnerel.albevo.snoonumarket.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.S0_2;
import androidx.compose.ui.h_2;
import androidx.paging.compose.LazyPagingItems;

import app.catalog2.CategoryGroup;

import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.result2.Result2;

/**
 * Implements raw Function2, so invoke takes and returns Object; the returned value is whatever
 * dataContentPublic returns.
 */
public final class AlbevoMarketContentComposable implements Function2 {
  public final boolean showBanner;

  public final boolean showTabs;

  public final boolean isRefreshing;

  public final Result2 result;

  public final CategoryGroup categoryGroup;

  public final LazyPagingItems pagingItems;

  public final S0_2 state;

  public final ProductItem productItem;

  public final List items;

  public final int selectedIndex;

  public final Function2 onItemClick;

  public final Function0 onRetry;

  public final Function2 onAddClick;

  public final Function1 onCategorySelected;

  public final Function2 onHeaderAction;

  public final LazyListState listState;

  public final boolean isCartVisible;

  public final h_2 modifier;

  /**
   * changed, changed1 and changed2 are forwarded untouched as the three int arguments just before
   * the Composer.
   */
  public final int changed;

  public final int changed1;

  public final int changed2;

  public AlbevoMarketContentComposable(boolean showBanner, boolean showTabs, boolean isRefreshing,
      Result2 result, CategoryGroup categoryGroup, LazyPagingItems pagingItems, S0_2 state,
      ProductItem productItem, List items,
      int selectedIndex, Function2 onItemClick, Function0 onRetry, Function2 onAddClick,
      Function1 onCategorySelected, Function2 onHeaderAction, LazyListState listState,
      boolean isCartVisible, h_2 modifier, int changed, int changed1, int changed2) {
    this.showBanner = showBanner;
    this.showTabs = showTabs;
    this.isRefreshing = isRefreshing;
    this.result = result;
    this.categoryGroup = categoryGroup;
    this.pagingItems = pagingItems;
    this.state = state;
    this.productItem = productItem;
    this.items = items;
    this.selectedIndex = selectedIndex;
    this.onItemClick = onItemClick;
    this.onRetry = onRetry;
    this.onAddClick = onAddClick;
    this.onCategorySelected = onCategorySelected;
    this.onHeaderAction = onHeaderAction;
    this.listState = listState;
    this.isCartVisible = isCartVisible;
    this.modifier = modifier;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // Arguments follow the constructor's field order, so adding or moving a captured value means
    // changing the constructor, the fields and this call together.
    return AlbevoMarketContentKt.dataContentPublic(this.showBanner, this.showTabs, this.isRefreshing , this.result, this.categoryGroup, this.pagingItems, this.state, this.productItem, this.items, this.selectedIndex, this.onItemClick, this.onRetry, this.onAddClick, this.onCategorySelected, this.onHeaderAction, this.listState, this.isCartVisible, this.modifier, this.changed, this.changed1, this.changed2, (Composer) p0, (Integer) p1);
  }
}
