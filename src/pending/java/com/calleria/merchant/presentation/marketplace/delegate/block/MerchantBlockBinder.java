/*
 * Packages a view holder, a click handler, an image view, five text views, an adapter, a recycler
 * view, a tag array and a root view into a Kotlin one-argument function, so a model list can be
 * bound later through one call. The constructor only stores references; invoke adds the list and
 * forwards everything to bindMerchantBlock.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block;

import viewholder.DelegateViewHolder;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import delegateadapter.DelegateAdapter;

public final class MerchantBlockBinder implements Function1 {
    public final DelegateViewHolder blockModel;
    public final DelegateAdapter badgeView;
    public final Function2 clickHandler;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final View rootView;
    public final SparseArray viewTags;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView ratingText;
    public final TextView deliveryText;

    public MerchantBlockBinder(DelegateViewHolder blockModel, Function2 clickHandler, ImageView imageView, TextView titleText, TextView subtitleText, TextView priceText, TextView ratingText, TextView deliveryText, DelegateAdapter badgeView, RecyclerView recyclerView, SparseArray viewTags, View rootView) {
        this.blockModel = blockModel;
        this.clickHandler = clickHandler;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.deliveryText = deliveryText;
        this.badgeView = badgeView;
        this.recyclerView = recyclerView;
        this.viewTags = viewTags;
        this.rootView = rootView;
    }

    @Override
    public final Object invoke(Object input) {
        // This is an unchecked cast of raw input: a non-List argument throws ClassCastException,
        // while null passes the cast and reaches bindMerchantBlock as null.
        List modelList = (List) input;
        // Arguments follow the constructor order, not the field declaration order. With raw types
        // and five TextViews, a swap here would still compile and bind text to the wrong view.
        return MerchantBlockDelegateKt.bindMerchantBlock(
                this.blockModel, this.clickHandler, this.imageView, this.titleText, this.subtitleText, this.priceText, this.ratingText, this.deliveryText, this.badgeView, this.recyclerView, this.viewTags, this.rootView, modelList
        );
    }
}
