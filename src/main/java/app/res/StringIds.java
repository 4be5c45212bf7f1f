package app.res;

import com.calleria.albevo.R;

/** Texts of the tip options (app R values). */
public final class StringIds {
    public static final int customTipLabel = R.string.custom_tip_label;
    public static final int noTipLabel = R.string.no_tip_label;

    private StringIds() {
    }
}
