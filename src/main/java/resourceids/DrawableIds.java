/*
 * Aliases two R.layout resource ids from the generated R class as constants. The class cannot be
 * instantiated.
 */
package resourceids;

import com.calleria.albevo.R;

public final class DrawableIds {
    public static final int iconId = R.layout.activity_chat_content;
    public static final int imageId = R.layout.fragment_salesforce_chat_web_view;

    private DrawableIds() {
    }
}
