package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawable {
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_business = R.drawable.ic_business;

    private Drawable() {
    }
}
