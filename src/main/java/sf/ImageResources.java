package sf;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ImageResources {
    public static final int error = R.drawable.error;

    private ImageResources() {
    }
}
