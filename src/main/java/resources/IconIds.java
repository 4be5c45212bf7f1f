package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconIds {
    public static final int deleteIcon = R.drawable.delete_icon;
    public static final int infoIcon = R.drawable.info_icon;
    public static final int infoIconWhite = R.drawable.info_icon_white;

    private IconIds() {
    }
}
