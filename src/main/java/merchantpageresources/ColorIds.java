package merchantpageresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    public static final int subcategoryBackground = R.color.subcategoryBackground;
    public static final int subcategoryText = R.color.subcategoryText;

    private ColorIds() {
    }
}
