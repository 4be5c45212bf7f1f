package resources;

import com.calleria.albevo.R;

/**
 * The marketplace all-filters sheet's dialog theme and window animation, as app R values.
 */
public final class AddCarPlateEffect {
    public static final int dialogTheme = R.style.DialogTheme;
    public static final int dialogAnimation = R.style.FiltersDialogAnimation;

    private AddCarPlateEffect() {
    }
}
