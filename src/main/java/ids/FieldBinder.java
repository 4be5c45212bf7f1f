package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FieldBinder {
    public static final int loadingIndicator = R.color.loading_indicator;
    public static final int titleText = R.color.titleText;
    public static final int descriptionText = R.color.descriptionText;
    public static final int cashbackBadgeText = R.color.cashbackBadgeText;
    public static final int previewBackground = R.color.previewBackground;

    private FieldBinder() {
    }
}
