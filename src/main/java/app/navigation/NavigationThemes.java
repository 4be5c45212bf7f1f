package app.navigation;

import com.calleria.albevo.R;

/**
 * Dialog themes under the names the navigation screens use; each is the app R value.
 */
public final class NavigationThemes {
    public static final int dialogTheme = R.style.BottomSheetDialogTheme;

    private NavigationThemes() {
    }
}
