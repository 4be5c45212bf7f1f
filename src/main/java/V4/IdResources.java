package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IdResources {
    public static final int idPrimary = R.font.tooltip;

    private IdResources() {
    }
}
