package app.ui.constants;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int emptyStateImage = R.drawable.empty_state_image;
    public static final int fileBadge = R.drawable.file_badge;
    public static final int fileIcon = R.drawable.file_icon;

    private DrawableIds() {
    }
}
