/*
 * Captures the arguments of one PhoneNumberFieldKt.phoneNumberField call and replays it from
 * invoke using the Composer and $changed value passed in. No flag fields are stored, so besides
 * the twelve captured values only the $changed value from invoke reaches the call.
 */
package com.albevo.uicompose.widgets.phonenumber;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberFieldContent implements Function2 {
    public final String value;
    public final String countryCode;
    public final Function1 onValueChange;
    public final boolean isError;
    public final boolean readOnly;
    public final Function0 onDone;
    public final int keyboardType;
    public final int imeAction;
    public final int maxLength;
    public final Modifier modifier;
    public final FocusRequester focusRequester;
    public final boolean enabled;

    /**
     * value and countryCode are both Strings, and maxLength, keyboardType and imeAction are all
     * ints, so the compiler will not catch a swap among them. Keep this order aligned with
     * phoneNumberField.
     */
    public PhoneNumberFieldContent(String value, String countryCode, int maxLength, Function1 onValueChange,
                            boolean enabled, Modifier modifier, boolean isError, FocusRequester focusRequester,
                            boolean readOnly, Function0 onDone, int keyboardType, int imeAction) {

        this.value = value;
        this.countryCode = countryCode;
        this.maxLength = maxLength;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.modifier = modifier;
        this.isError = isError;
        this.focusRequester = focusRequester;
        this.readOnly = readOnly;
        this.onDone = onDone;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }

    /**
     * The Composer and Integer casts are unchecked and throw ClassCastException on other types.
     */
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        return PhoneNumberFieldKt.phoneNumberField(this.value, this.countryCode,this.maxLength,this.onValueChange, this.enabled,this.modifier,
                this.isError,this.focusRequester, this.readOnly,this.onDone,this.keyboardType,this.imeAction, (Composer) $composer,
                ((Integer) $changed));
    }
}
