package app.res;

import com.calleria.albevo.R;

/** Drawables of the tip options (app R values). */
public final class DrawableIds {
    public static final int tipIcon = R.drawable.tip_icon;

    private DrawableIds() {
    }
}
