package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DialogStrings {
    public static final int MESSAGE = R.string.MESSAGE;
    public static final int NO = R.string.NO;
    public static final int TITLE = R.string.TITLE;
    public static final int YES = R.string.YES;

    private DialogStrings() {
    }
}
