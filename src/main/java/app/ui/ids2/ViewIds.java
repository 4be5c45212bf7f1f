package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * View ids under the names the code uses; each is the app R value of the same id.
 */
public final class ViewIds {
    public static final int backButton = R.id.back_button;
    public static final int clearButton = R.id.clear_button;
    public static final int firstInput = R.id.first_input;
    public static final int secondInput = R.id.second_input;
    public static final int titleText = R.id.title_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int errorText = R.id.error_text;

    private ViewIds() {
    }
}
