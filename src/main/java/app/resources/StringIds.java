package app.resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int busy = R.string.busy;
    public static final int closed = R.string.closed;
    public static final int takeAway = R.string.takeAway;

    private StringIds() {
    }
}
