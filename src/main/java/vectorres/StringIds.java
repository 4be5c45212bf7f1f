package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorTitle = R.string.errorTitle;
    public static final int nothingFoundDescription = R.string.nothingFoundDescription;
    public static final int nothingFoundInCategoryDescription = R.string.nothingFoundInCategoryDescription;
    public static final int nothingFoundTitle = R.string.nothingFoundTitle;
    public static final int refresh = R.string.refresh;
    public static final int searchCancel = R.string.searchCancel;
    public static final int searchEverywhere = R.string.searchEverywhere;
    public static final int searchInTitle = R.string.searchInTitle;
    public static final int startTypingToFind = R.string.startTypingToFind;

    private StringIds() {
    }
}
