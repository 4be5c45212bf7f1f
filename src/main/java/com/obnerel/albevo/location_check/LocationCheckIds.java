package com.obnerel.albevo.location_check;

import androidx.annotation.IdRes;

/**
 * View ids of the location check screens: the address confirmation map card and the yes button of
 * the activity dialog (the dialog layouts' positive button).
 */
public final class LocationCheckIds {
    private LocationCheckIds() {
    }

    @IdRes
    public static final int yesButtonId = R.id.buttonPositive;
    @IdRes
    public static final int statusText = R.id.statusText;
    @IdRes
    public static final int confirmButton = R.id.confirmButton;
    @IdRes
    public static final int cancelButton = R.id.cancelButton;
    @IdRes
    public static final int mapCard = R.id.mapCard;
    @IdRes
    public static final int map = R.id.map;
    @IdRes
    public static final int messageText = R.id.messageText;
}
