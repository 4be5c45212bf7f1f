package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int applyButtonTextWithIcon = R.string.applyButtonTextWithIcon;
    public static final int applyButtonTextWithoutIcon = R.string.applyButtonTextWithoutIcon;
    public static final int maxLabel = R.string.maxLabel;
    public static final int minLabel = R.string.minLabel;
    public static final int replacedItemsTitle = R.string.replacedItemsTitle;

    private StringResources() {
    }
}
