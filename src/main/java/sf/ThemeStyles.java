package sf;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeStyles {
    public static final int BottomSheet = R.style.BottomSheet;

    private ThemeStyles() {
    }
}
