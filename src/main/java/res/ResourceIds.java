package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceIds {
    public static final int search_input = R.id.search_input;
    public static final int checkbox = R.id.checkbox;
    public static final int label = R.id.label;
    public static final int list = R.id.list;
    public static final int button = R.id.button;
    public static final int input = R.id.input;
    public static final int start_icon = R.id.start_icon;
    public static final int end_icon = R.id.end_icon;
    public static final int input_layout = R.id.input_layout;
    public static final int title_text = R.id.title_text;
    public static final int error_text = R.id.error_text;
    private ResourceIds() {
    }
}
