package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class PanelIds {
    public static final int actionToResult = R.id.actionToResult;

    private PanelIds() {
    }
}
