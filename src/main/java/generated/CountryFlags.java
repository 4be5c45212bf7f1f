package generated;

import com.calleria.albevo.R;

/**
 * Flag drawables of the legacy country code list under the names the code uses; each is the app R
 * value of the same drawable.
 */
public final class CountryFlags {
    public static final int qatar = R.drawable.flag_qatar;
    public static final int saudiArabia = R.drawable.flag_saudi_arabia;
    public static final int uae = R.drawable.flag_uae;
    public static final int kuwait = R.drawable.flag_kuwait;
    public static final int oman = R.drawable.flag_oman;
    public static final int morocco = R.drawable.flag_morocco;

    private CountryFlags() {
    }
}
