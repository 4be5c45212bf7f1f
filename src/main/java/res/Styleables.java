package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styleables {
    public static final int[] PreferredContactMethodView = R.styleable.PreferredContactMethodView;
    public static final int PreferredContactMethodView_icon = R.styleable.PreferredContactMethodView_icon;
    public static final int PreferredContactMethodView_text = R.styleable.PreferredContactMethodView_text;
    public static final int PreferredContactMethodView_selected = R.styleable.PreferredContactMethodView_selected;

    private Styleables() {
    }
}
