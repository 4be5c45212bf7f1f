/*
 * Packs every argument of one BaseChipContentDefault call into a Function2 object. The constructor
 * stores the values unchanged. invoke(composer, changed) forwards all of them, plus the Composer
 * and the changed value it receives, to BaseChipContentKt.BaseChipContentDefault. The call can
 * therefore be repeated with identical arguments whenever this object is invoked.
 */
package com.albevo.core.ui_kit.chips;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.ComposableSlot;

public final class BaseChipContentLambda implements Function2 {

    public final long $containerColor;

    public final float $horizontalPadding;

    public final float $verticalPadding;

    public final float $startPadding;

    public final float $endPadding;

    public final Modifier $modifier;

    public final float $elevation;

    public final Function0 $onClick;

    public final boolean $enabled;

    public final long $contentColor;

    public final float $borderWidth;

    public final boolean $selected;

    public final ComposableSlot $leadingContent;

    public final ComposableSlot $textContent;

    public final ComposableSlot $trailingContent;

    /**
     * $$changed, $$changed1 and $$default are fixed at construction and passed back unchanged on
     * every invoke, so each repeated call sees the same flags as the first.
     */
    public final int $$changed;

    public final int $$changed1;

    public final int $$default;

    /**
     * Parameters arrive in the order that invoke() forwards them. Adding a parameter means
     * changing the constructor, adding a field and extending the forwarded list together.
     */
    public BaseChipContentLambda(
            long containerColor,
            float horizontalPadding,
            float verticalPadding,
            float startPadding,
            float endPadding,
            Modifier modifier,
            float elevation,
            Function0 onClick,
            boolean enabled,
            long contentColor,
            float borderWidth,
            boolean selected,
            ComposableSlot leadingContent,
            ComposableSlot textContent,
            ComposableSlot trailingContent,
            int changed,
            int changed1,
            int defaultFlags) {
        this.$containerColor = containerColor;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$modifier = modifier;
        this.$elevation = elevation;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$contentColor = contentColor;
        this.$borderWidth = borderWidth;
        this.$selected = selected;
        this.$leadingContent = leadingContent;
        this.$textContent = textContent;
        this.$trailingContent = trailingContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return BaseChipContentKt.BaseChipContentDefault(
                this.$containerColor,
                this.$horizontalPadding,
                this.$verticalPadding,
                this.$startPadding,
                this.$endPadding,
                this.$modifier,
                this.$elevation,
                this.$onClick,
                this.$enabled,
                this.$contentColor,
                this.$borderWidth,
                this.$selected,
                this.$leadingContent,
                this.$textContent,
                this.$trailingContent,
                this.$$changed,
                this.$$changed1,
                this.$$default,
                (Composer) composer,
                (Integer) changed);
    }
}
