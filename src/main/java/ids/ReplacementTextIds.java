package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ReplacementTextIds {
    public static final int removeRequestedText = R.string.removeRequestedText;
    public static final int replacementProvidedText = R.string.replacementProvidedText;

    private ReplacementTextIds() {
    }
}
