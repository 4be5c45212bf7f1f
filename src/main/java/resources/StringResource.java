package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResource {
    public static final int shop_list_builder_title = R.string.shop_list_builder_title;
    public static final int shop_list_initial_status_text = R.string.shop_list_initial_status_text;
    public static final int shop_list_status_text = R.string.shop_list_status_text;

    private StringResource() {
    }
}
