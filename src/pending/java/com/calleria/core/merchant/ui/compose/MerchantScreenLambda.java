/*
 * Captures nineteen merchant-card values so a composable body can be run later as a two-argument
 * function. The constructor copies each argument into a public final field in order, and invoke
 * forwards all nineteen, followed by the Composer and the changed flags, to
 * MerchantScreenKt.MerchantCardsGrid$lambda$6$lambda$5$lambda$4. The object keeps no other state,
 * so repeated invocations pass the same captured values.
 */
package com.calleria.core.merchant.ui.compose;

import androidx.compose.runtime.Composer;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantStatus;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MerchantScreenLambda implements Function2 {
  public final String arg$1;

  public final String arg$2;

  public final DeliveryType arg$3;

  public final String arg$4;

  public final String arg$5;

  public final Double arg$6;

  public final Double arg$7;

  public final Integer arg$8;

  public final List arg$9;

  public final boolean arg$10;

  public final List arg$11;

  public final boolean arg$12;

  public final MerchantStatus arg$13;

  public final Boolean arg$14;

  public final Function0 arg$15;

  public final Function1 arg$16;

  public final int arg$17;

  public final int arg$18;

  public final int arg$19;

  /**
   * Parameter order matches the arg$ numbering: arg$1 holds merchantId, arg$3 the DeliveryType,
   * arg$15 onClick and arg$16 onSelect. A new parameter therefore needs a matching field and a
   * matching position in the call inside invoke.
   */
  public MerchantScreenLambda(String merchantId, String merchantName, DeliveryType deliveryType,
      String imageUrl, String description, Double rating, Double distanceKm,
      Integer estimatedDeliveryTimeMin, List tags, boolean isOpen, List items,
      boolean isFavorite, MerchantStatus status, Boolean isPromoted, Function0 onClick,
      Function1 onSelect, int count, int total, int limit) {
    this.arg$1 = merchantId;
    this.arg$2 = merchantName;
    this.arg$3 = deliveryType;
    this.arg$4 = imageUrl;
    this.arg$5 = description;
    this.arg$6 = rating;
    this.arg$7 = distanceKm;
    this.arg$8 = estimatedDeliveryTimeMin;
    this.arg$9 = tags;
    this.arg$10 = isOpen;
    this.arg$11 = items;
    this.arg$12 = isFavorite;
    this.arg$13 = status;
    this.arg$14 = isPromoted;
    this.arg$15 = onClick;
    this.arg$16 = onSelect;
    this.arg$17 = count;
    this.arg$18 = total;
    this.arg$19 = limit;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The two raw Objects are cast to Composer and Integer; arguments of other types make these
    // casts throw ClassCastException.
    return MerchantScreenKt.MerchantCardsGrid$lambda$6$lambda$5$lambda$4(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, this.arg$12, this.arg$13, this.arg$14, this.arg$15, this.arg$16, this.arg$17, this.arg$18, this.arg$19, (Composer)composer, (Integer)changed);
  }
}
