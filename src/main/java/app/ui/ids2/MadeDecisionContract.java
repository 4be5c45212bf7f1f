package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Styleable of the debug panel's MockedValueView, taken from the app's R.
 */
public final class MadeDecisionContract {
    public static final int[] MockedValueView = R.styleable.MockedValueView;
    public static final int MockedValueView_valueName = R.styleable.MockedValueView_valueName;
    public static final int MockedValueView_mockEditable = R.styleable.MockedValueView_mockEditable;

    private MadeDecisionContract() {
    }
}
