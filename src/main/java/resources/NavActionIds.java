package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavActionIds {
    public static final int itemButton = R.id.itemButton;
    public static final int itemImage = R.id.itemImage;
    public static final int itemTitleText = R.id.itemTitleText;
    public static final int itemSubtitleText = R.id.itemSubtitleText;
    public static final int itemSecondaryButton = R.id.itemSecondaryButton;
    public static final int iconView = R.id.iconView;
    public static final int iconButton = R.id.iconButton;
    public static final int submitButton = R.id.submitButton;
    public static final int inputField = R.id.inputField;
    public static final int actionButton = R.id.actionButton;
    public static final int recyclerView = R.id.recyclerView;
    public static final int listTitleText = R.id.listTitleText;
    private NavActionIds() {
    }
}
