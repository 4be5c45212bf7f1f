/*
 * Holds string ids as int constants assigned from the app's R.string class. The field names match
 * their resource names, except dialogTitle.
 */
package app.car.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int PLATE_NUMBER_INVALID = R.string.PLATE_NUMBER_INVALID;
    public static final int PLATE_NUMBER_REQUIRED = R.string.PLATE_NUMBER_REQUIRED;
    public static final int UNKNOWN_ERROR = R.string.UNKNOWN_ERROR;
    public static final int addCarTitle = R.string.addCarTitle;
    public static final int cancelButton = R.string.cancelButton;
    public static final int carNameFallback = R.string.carNameFallback;
    public static final int confirmButton = R.string.confirmButton;
    public static final int descriptionLabel = R.string.descriptionLabel;
    /**
     * dialogTitle refers to the deleteCarTitle resource, so the text it yields is whatever
     * deleteCarTitle holds for the current locale.
     */
    public static final int dialogTitle = R.string.deleteCarTitle;
    public static final int editCarTitle = R.string.editCarTitle;
    public static final int errorGeneric = R.string.errorGeneric;
    public static final int network_error = R.string.network_error;
    public static final int newCarTitle = R.string.newCarTitle;
    public static final int ownerLabel = R.string.ownerLabel;
    public static final int plateLabel = R.string.plateLabel;
    public static final int saveLabel = R.string.saveLabel;

    private StringResources() {
    }
}
