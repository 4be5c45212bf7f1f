package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeColors {
    public static final int oc_opaque_greys_black = R.color.oc_opaque_greys_black;
    public static final int oc_opaque_greys_black1 = R.color.oc_opaque_greys_black1;
    public static final int oc_opaque_greys_low001 = R.color.oc_opaque_greys_low001;
    public static final int oc_opaque_greys_white = R.color.oc_opaque_greys_white;
    public static final int oc_transparent_mono_black_500 = R.color.oc_transparent_mono_black_500;

    private ThemeColors() {
    }
}
