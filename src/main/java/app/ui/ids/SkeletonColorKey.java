package app.ui.ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SkeletonColorKey {
    public static final int actionButton = R.color.actionButton;
    public static final int background = R.color.background;
    public static final int clearIcon = R.color.clearIcon;
    public static final int cursor = R.color.cursor;
    public static final int hintText = R.color.hintText;
    public static final int iconBackground = R.color.iconBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int searchBackground = R.color.searchBackground;
    public static final int searchIcon = R.color.searchIcon;
    public static final int searchText = R.color.searchText;
    public static final int shimmer = R.color.shimmer;
    public static final int textPrimary = R.color.textPrimary;

    private SkeletonColorKey() {
    }
}
