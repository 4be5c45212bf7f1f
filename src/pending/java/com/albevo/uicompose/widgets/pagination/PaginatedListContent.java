/*
 * Stores every argument of one PaginatedListKt.PaginatedList call, including the item list, item
 * callbacks, list state and layout settings, and repeats that call when invoke is handed a
 * Composer and the $changed value. The constructor assigns the List and LazyListState references
 * directly without copying them, so later changes made through them are seen when the call is
 * replayed.
 */
package com.albevo.uicompose.widgets.pagination;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.E_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ri.CharContentLambda;

public final class PaginatedListContent implements Function2 {
   /**
    * This is a raw List, and its element type is whatever itemContent and onItemClick accept,
    * which this class does not check.
    */
   public final List items;
   public final boolean isRefreshing;
   public final Function1 onItemClick;
   public final CharContentLambda loadState;
   public final int itemSpacing;
   public final Arrangement.m_2 verticalArrangement;
   public final Modifier modifier;
   public final Function1 itemContent;
   public final Function0 onRefresh;
   public final LazyListState listState;
   public final E_2 contentPadding;
   public final int prefetchCount;
   public final int flags;
   public final int flags2;

   /**
    * The fourteen parameters come in the order PaginatedList takes them, and because itemContent
    * and onItemClick share the Function1 type, swapping them would still compile.
    */
   public PaginatedListContent(List items, Function1 itemContent, Function1 onItemClick, boolean isRefreshing,
                        Function0 onRefresh, Modifier modifier,
                        E_2 contentPadding,
                        LazyListState listState,
                        Arrangement.m_2 verticalArrangement, int itemSpacing,CharContentLambda loadState, int prefetchCount, int flags, int flags2) {
      this.items = items;
      this.itemContent = itemContent;
      this.onItemClick = onItemClick;
      this.isRefreshing = isRefreshing;
      this.onRefresh = onRefresh;
      this.modifier = modifier;
      this.contentPadding = contentPadding;
      this.listState = listState;
      this.verticalArrangement = verticalArrangement;
      this.itemSpacing = itemSpacing;
      this.loadState = loadState;
      this.prefetchCount = prefetchCount;
      this.flags = flags;
      this.flags2 = flags2;
   }

   /**
    * The casts are unchecked and throw ClassCastException for other types.
    */
   @Override
   public final Object invoke(Object $composer, Object $changed) {
      return PaginatedListKt.PaginatedList(this.items, this.itemContent, this.onItemClick, this.isRefreshing,
              this.onRefresh, this.modifier, this.contentPadding, this.listState, this.verticalArrangement, this.itemSpacing,
              this.loadState, this.prefetchCount, this.flags, this.flags2,
              (Composer)$composer, ((Integer)$changed));
   }
}
