package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styles {
    public static final int COPYABLE_TEXT = R.string.COPYABLE_TEXT;
    public static final int bottomSheetTheme = R.style.bottomSheetTheme;

    private Styles() {
    }
}
