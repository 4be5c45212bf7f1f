package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int cashbackBadgeIcon = R.drawable.cashback_badge_icon;
    public static final int dialogIcon = R.drawable.dialog_icon;

    private DrawableIds() {
    }
}
