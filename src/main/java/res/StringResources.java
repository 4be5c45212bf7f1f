package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int apartmentHotelLabel = R.string.apartmentHotelLabel;
    public static final int houseLabel = R.string.houseLabel;
    public static final int noResults = R.string.noResults;
    public static final int noResultsForQuery = R.string.noResultsForQuery;
    public static final int officeLabel = R.string.officeLabel;
    public static final int othersLabel = R.string.othersLabel;

    private StringResources() {
    }
}
