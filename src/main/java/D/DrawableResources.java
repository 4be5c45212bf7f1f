package D;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableResources {
    public static final int painter = R.drawable.painter;

    private DrawableResources() {
    }
}
