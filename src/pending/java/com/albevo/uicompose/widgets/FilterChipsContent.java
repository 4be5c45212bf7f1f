/*
 * Captures the arguments of one RatingBarKt.forwardRatingBar call and replays it when invoke is
 * called with a Composer and the $changed value. The fields are declared in a different order from
 * the constructor, but invoke passes values in constructor order, which is the order
 * forwardRatingBar takes them.
 */
package com.albevo.uicompose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import J.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterChipsContent implements Function2 {
    public final int selectedIndex;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Integer maxWidth;
    public final Modifier modifier;
    public final Integer minWidth;
    public final float elevation;
    public final int itemCount;
    public final h_2 colors;
    public final int textStyle;
    public final int contentPadding;
    public final int flags;


    /**
     * Each parameter lands in the field of the same name, so a new argument needs a field, an
     * assignment here and a slot at the same position in the invoke call.
     */
    public FilterChipsContent(int selectedIndex, Modifier modifier, int itemCount, boolean enabled, float elevation, h_2 colors, int textStyle, Integer maxWidth, Integer minWidth, Function1 onSelect, int contentPadding, int flags) {
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
        this.textStyle = textStyle;
        this.maxWidth = maxWidth;
        this.minWidth = minWidth;
        this.onSelect = onSelect;
        this.contentPadding = contentPadding;
        this.flags = flags;
    }

    /**
     * The Composer cast and the Integer cast are unchecked and throw ClassCastException on other
     * types.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return RatingBarKt.forwardRatingBar(this.selectedIndex,
                this.modifier,
                this.itemCount,
                this.enabled,
                this.elevation,
                this.colors,
                this.textStyle,
                this.maxWidth,
                this.minWidth,
                this.onSelect,
                this.contentPadding,
                this.flags,
                (Composer) $composer,
                ((Integer) $changed));
    }
}
