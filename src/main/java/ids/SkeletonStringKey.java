package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class SkeletonStringKey {
    public static final int problemAction = R.string.problemAction;
    public static final int problemMessage = R.string.problemMessage;
    public static final int problemTitle = R.string.problemTitle;
    public static final int title = R.string.replacementSearchTitle;

    private SkeletonStringKey() {
    }
}
