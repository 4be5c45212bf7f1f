package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Raws {
    public static final int buttonLoader = R.raw.button_loader;

    private Raws() {
    }
}
