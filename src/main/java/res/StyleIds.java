package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleIds {
    public static final int dialogTheme = R.style.dialogTheme;

    private StyleIds() {
    }
}
