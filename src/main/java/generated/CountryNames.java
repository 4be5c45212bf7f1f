package generated;

import com.calleria.albevo.R;

/**
 * Country name strings of the legacy country code list under the names the code uses; each is the
 * app R value of the same string.
 */
public final class CountryNames {
    public static final int qatar = R.string.country_name_qatar;
    public static final int saudiArabia = R.string.country_name_saudi_arabia;
    public static final int uae = R.string.country_name_uae;
    public static final int kuwait = R.string.country_name_kuwait;
    public static final int oman = R.string.country_name_oman;
    public static final int morocco = R.string.country_name_morocco;

    private CountryNames() {
    }
}
