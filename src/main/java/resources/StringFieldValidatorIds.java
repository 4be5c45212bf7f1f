package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringFieldValidatorIds {
    public static final int previewLabel = R.string.previewLabel;
    public static final int ratingLabel = R.string.ratingLabel;

    private StringFieldValidatorIds() {
    }
}
