package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StyleRes {
    public static final int bottomSheetDialogStyle = R.style.bottomSheetDialogStyle;
    public static final int snackbarAction = R.string.snackbarAction;
    public static final int snackbarMessage = R.string.snackbarMessage;

    private StyleRes() {
    }
}
