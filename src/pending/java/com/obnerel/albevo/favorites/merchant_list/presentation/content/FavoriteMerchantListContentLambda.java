/*
 * Holds the arguments of one MerchantListContent call in final fields and replays that call
 * whenever invoke runs. The constructor takes the arguments in the same order invoke passes them,
 * which differs from the order the fields are declared in. invoke supplies the two values known
 * only at call time, a Composer and an Integer, after the nine captured ones.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.S0_2;
import androidx.paging.compose.LazyPagingItems;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the merchant list content with its captured arguments.
public final class FavoriteMerchantListContentLambda implements Function2 {
  public final LazyPagingItems $pagingItems;

  public final float $offset;

  public final Function1 $onItemClick;

  public final Function2 $footer;

  public final S0_2 $stateHolder;

  public final DeliveryType $deliveryType;

  /**
   * Both int fields are passed to MerchantListContent untouched; nothing here reads or changes
   * their bits.
   */
  public final int $$dirty1;

  public final int $$changed;

  public final LazyListState $listState;

  public FavoriteMerchantListContentLambda(LazyListState listState, LazyPagingItems pagingItems,
      S0_2 stateHolder, DeliveryType deliveryType, float offset, Function1 onItemClick,
      Function2 footer, int $dirty1, int $changed) {
    this.$listState = listState;
    this.$pagingItems = pagingItems;
    this.$stateHolder = stateHolder;
    this.$deliveryType = deliveryType;
    this.$offset = offset;
    this.$onItemClick = onItemClick;
    this.$footer = footer;
    this.$$dirty1 = $dirty1;
    this.$$changed = $changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The casts throw ClassCastException when the arguments are not a Composer and an Integer. The
    // result is whatever MerchantListContent returns.
    return MerchantListContent.MerchantListContent($listState, $pagingItems, $stateHolder, $deliveryType, $offset, $onItemClick, $footer, $$dirty1, $$changed, (Composer) p1, (Integer) p2);
  }
}
