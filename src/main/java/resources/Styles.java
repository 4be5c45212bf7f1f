package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styles {
    public static final int bottomSheet = R.style.bottomSheet;
    public static final int bottomSheetWindowAnimation = R.style.bottomSheetWindowAnimation;

    private Styles() {
    }
}
