package res;

import com.calleria.albevo.R;

/**
 * Labels of the two action chips of the merchant page's subcategory row, as app R values.
 */
public final class AddCarPlateEffect {
    public static final int firstActionLabel = R.string.first_action_label;
    public static final int secondActionLabel = R.string.second_action_label;

    private AddCarPlateEffect() {
    }
}
