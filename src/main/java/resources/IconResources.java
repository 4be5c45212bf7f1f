package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconResources {
    public static final int messageIcon = R.drawable.message_icon;

    private IconResources() {
    }
}
