/*
 * Records the fourteen arguments of one SearchFilterComponentKt.SearchFilterComponentCall call and
 * replays that call each time invoke is given a Composer and the $changed value. The constructor
 * and invoke share one argument order, which differs from the field declaration order, so edits
 * must follow the constructor.
 */
package com.albevo.uicompose.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFilterContent implements Function2 {
    public final String text;
    public final boolean readOnly;
    public final FocusRequester focusRequester;
    public final Function0 onClear;
    public final int maxLength;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final int keyboardType;
    public final int imeAction;
    public final Function0 onFocus;
    public final boolean enabled;
    public final boolean singleLine;
    public final Function0 onDone;

    public final int flags;
    /**
     * The three Function0 callbacks onFocus, onDone and onClear sit next to each other, so a swap
     * here would still compile but fire the wrong callback. The same holds for the int values
     * keyboardType, imeAction and flags.
     */
    public SearchFilterContent(String text,int maxLength,boolean singleLine,FocusRequester focusRequester,Modifier modifier,
                      boolean readOnly, boolean enabled,Function0 onFocus,Function0 onDone,Function1 onValueChange,Function0 onClear,int keyboardType,int imeAction,int flags) {
        this.text = text;
        this.maxLength = maxLength;
        this.singleLine = singleLine;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.onFocus = onFocus;
        this.onDone = onDone;
        this.onValueChange = onValueChange;
        this.onClear = onClear;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.flags = flags;
    }

    /**
     * Both casts are unchecked, so other argument types raise ClassCastException.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return SearchFilterComponentKt.SearchFilterComponentCall(this.text, this.maxLength,this.singleLine,this.focusRequester,
                this.modifier,this.readOnly, this.enabled,this.onFocus,this.onDone,this.onValueChange,this.onClear,this.keyboardType,this.imeAction, this.flags,
                (Composer) $composer,
                ((Integer) $changed));
    }
}
