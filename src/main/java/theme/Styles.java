package theme;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styles {
    public static final int BottomDialogAnim = R.style.BottomDialogAnim;
    public static final int DialogLargeCorners = R.style.DialogLargeCorners;

    private Styles() {
    }
}
