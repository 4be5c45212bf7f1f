package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceStrings {
    public static final int group_order_success_message = R.string.group_order_success_message;
    public static final int share_group_order_message = R.string.share_group_order_message;

    private ResourceStrings() {
    }
}
