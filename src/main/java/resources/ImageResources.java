package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ImageResources {
    public static final int linkButtonIcon = R.drawable.link_button_icon;

    private ImageResources() {
    }
}
