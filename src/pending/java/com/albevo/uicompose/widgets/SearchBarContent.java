/*
 * Captures the arguments of one AppBarWidgets.appBar call and replays it from invoke with the
 * Composer and $changed value passed in. The fields are declared in a different order from the
 * constructor, but the constructor and the replayed call use the same order.
 */
package com.albevo.uicompose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.c_2;

import ri.ComposableSlot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchBarContent implements Function2 {
    public final boolean enabled;
    public final float elevation;
    public final Function2 content;
    public final ComposableSlot style;
    public final long contentColor;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long backgroundColor;
    public final int maxLines;
    public final int flags;
    public final c_2 shape;

    /**
     * The background parameter is stored as backgroundColor, and every other parameter keeps its
     * name in the matching field.
     */
    public SearchBarContent(Function2 content, Modifier modifier, Function0 onClick, c_2 shape, boolean enabled,
                     ComposableSlot style, float elevation, long background, long contentColor, int maxLines, int flags) {

        this.content = content;
        this.modifier = modifier;
        this.onClick = onClick;
        this.shape = shape;
        this.enabled = enabled;
        this.style = style;
        this.elevation = elevation;
        this.backgroundColor = background;
        this.contentColor = contentColor;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * Argument positions must track the appBar signature, because neighbouring long values such as
     * backgroundColor and contentColor would still compile if swapped but would silently exchange
     * roles.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return AppBarWidgets.appBar(this.content,
                this.modifier,
                this.onClick,
                this.shape,
                this.enabled,
                this.style,
                this.elevation,
                this.backgroundColor,
                this.contentColor,
                this.maxLines,
                this.flags,
                (Composer) $composer,
                ((Integer) $changed));
    }
}
