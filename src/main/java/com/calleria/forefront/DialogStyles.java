/*
 * Holds style resource ids for dialog themes and text appearances, read from this package's R.
 */
package com.calleria.forefront;

/**
 * Dialog themes and text appearances of the forefront screens, taken from the app's R.
 */
public final class DialogStyles {
    public static final int BirthdayDialogTheme = R.style.BirthdayDialogTheme;
    /**
     * bottomSheet, bottomSheetDialog, dialogStyle, dialogTheme and style all hold
     * AppBottomSheetDialogTheme, so they are interchangeable. theme, by contrast, holds
     * SuperAppNavigationDialogTheme.
     */
    public static final int bottomSheet = R.style.AppBottomSheetDialogTheme;
    public static final int bottomSheetDialog = R.style.AppBottomSheetDialogTheme;
    public static final int defaultTextAppearance = R.style.DefaultTextAppearance;
    public static final int dialogStyle = R.style.AppBottomSheetDialogTheme;
    public static final int dialogTheme = R.style.AppBottomSheetDialogTheme;
    public static final int GenderDialogTheme = R.style.GenderDialogTheme;
    public static final int labelText = R.style.LabelTextAppearance;
    /**
     * paymentTheme is the only bottom-sheet theme here other than AppBottomSheetDialogTheme.
     */
    public static final int paymentTheme = R.style.PaymentBottomSheetDialogTheme;
    public static final int scrolledTextAppearance = R.style.ScrolledTextAppearance;
    public static final int style = R.style.AppBottomSheetDialogTheme;
    public static final int theme = R.style.SuperAppNavigationDialogTheme;

    private DialogStyles() {
    }
}
