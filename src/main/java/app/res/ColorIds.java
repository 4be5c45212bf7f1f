/*
 * Four colour ids form two pairs: a background and a text colour for the selected state, and the
 * same pair for the unselected state.
 */
package app.res;

import com.calleria.albevo.R;

/** Colours of the tip options (app R values). */
public final class ColorIds {
    public static final int selectedBackground = R.color.selectedBackground;
    public static final int unselectedBackground = R.color.unselectedBackground;
    public static final int selectedText = R.color.selectedText;
    public static final int unselectedText = R.color.unselectedText;

    private ColorIds() {
    }
}
