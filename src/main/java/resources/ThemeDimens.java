package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeDimens {
    public static final int checkboxCornerRadius = R.dimen.checkboxCornerRadius;
    public static final int contentSpacing = R.dimen.contentSpacing;
    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int navigation_button_size = R.dimen.navigation_button_size;
    public static final int navigation_icon_size = R.dimen.navigation_icon_size;
    public static final int toolbar_height = R.dimen.toolbar_height;
    public static final int toolbar_height_elevated = R.dimen.toolbar_height_elevated;
    public static final int toolbar_horizontal_padding = R.dimen.toolbar_horizontal_padding;
    public static final int toastPadding = R.dimen.toastHorizontalPadding;

    private ThemeDimens() {
    }
}
