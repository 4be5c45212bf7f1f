package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ThemeRes {
    public static final int refundResult = R.style.AppBottomSheetDialogTheme;

    private ThemeRes() {
    }
}
