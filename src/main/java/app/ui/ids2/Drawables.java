package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int infoBoxIcon = R.drawable.info_box_icon;
    public static final int tabIcon = R.drawable.tab_icon;

    private Drawables() {
    }
}
