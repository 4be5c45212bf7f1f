package app.vertical.mapping;

import com.calleria.albevo.R;

/**
 * String ids of the address labels and gender texts under the names the code uses; each is the app R value.
 */
public final class LabelStrings {
    public static final int homeLabel = R.string.address_label_home;
    public static final int homeAltLabel = R.string.address_label_home_alt;
    public static final int officeLabel = R.string.address_label_office;
    public static final int officeAltLabel = R.string.address_label_office_alt;
    public static final int femaleFullText = R.string.gender_female;
    public static final int femaleEnglishText = R.string.gender_female_english;
    public static final int maleFullText = R.string.gender_male;
    public static final int maleEnglishText = R.string.gender_male_english;

    private LabelStrings() {
    }
}
