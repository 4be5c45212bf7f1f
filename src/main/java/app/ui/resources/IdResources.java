package app.ui.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IdResources {
    public static final int ICON_TINT = R.color.ICON_TINT;
    public static final int PRIMARY_TEXT = R.color.PRIMARY_TEXT;
    public static final int SECONDARY_TEXT = R.color.SECONDARY_TEXT;

    private IdResources() {
    }
}
