package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringKey {
    public static final int firstSectionLabel = R.string.firstSectionLabel;
    public static final int outlinedButtonLabel = R.string.outlinedButtonLabel;
    public static final int secondSectionLabel = R.string.secondSectionLabel;
    public static final int thirdSectionLabel = R.string.thirdSectionLabel;

    private StringKey() {
    }
}
