package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Labels {
    public static final int headerTitle = R.string.shop_list_header_title;
    public static final int done = R.string.shop_list_done;

    private Labels() {
    }
}
