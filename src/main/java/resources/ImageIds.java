package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ImageIds {
    public static final int thumbnailPlaceholder = R.drawable.thumbnail_placeholder;

    private ImageIds() {
    }
}
