package resourceloaders;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorResources {
    public static final int color = R.color.color;

    private ColorResources() {
    }
}
