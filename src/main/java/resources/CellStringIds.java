/*
 * Lists string resource ids for demo cells and numbered cell sets. Most sets supply three ids: a
 * section title, a title, and either a subtitle or a description. Fields are sorted by character
 * code, capitals first, and each name repeats its resource name exactly, whether upper snake case,
 * lower snake case or camel case. The resource file and this class must therefore be renamed
 * together.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellStringIds {
    /**
     * DEMO_CELL and ITEM come as title and subtitle pairs with no section title, unlike the
     * numbered sets below.
     */
    public static final int DEMO_CELL_SUBTITLE = R.string.DEMO_CELL_SUBTITLE;
    public static final int DEMO_CELL_TITLE = R.string.DEMO_CELL_TITLE;
    public static final int ITEM_SUBTITLE = R.string.ITEM_SUBTITLE;
    public static final int ITEM_TITLE = R.string.ITEM_TITLE;
    public static final int SET21_SECTION_TITLE = R.string.SET21_SECTION_TITLE;
    public static final int SET21_SUBTITLE = R.string.SET21_SUBTITLE;
    public static final int SET21_TITLE = R.string.SET21_TITLE;
    /**
     * SET22TH1 is its own group of three strings, separate from SET22; the two share no resource.
     */
    public static final int SET22TH1_SECTION_TITLE = R.string.SET22TH1_SECTION_TITLE;
    public static final int SET22TH1_SUBTITLE = R.string.SET22TH1_SUBTITLE;
    public static final int SET22TH1_TITLE = R.string.SET22TH1_TITLE;
    public static final int SET22_SECTION_TITLE = R.string.SET22_SECTION_TITLE;
    public static final int SET22_SUBTITLE = R.string.SET22_SUBTITLE;
    public static final int SET22_TITLE = R.string.SET22_TITLE;
    public static final int SET9_SECTION_TITLE = R.string.SET9_SECTION_TITLE;
    public static final int SET9_SUBTITLE = R.string.SET9_SUBTITLE;
    public static final int SET9_TITLE = R.string.SET9_TITLE;
    /**
     * dealTitleRes, first and itemTitleRes belong to no numbered set, and the Res suffix is part
     * of their resource names.
     */
    public static final int dealTitleRes = R.string.dealTitleRes;
    public static final int first = R.string.first;
    public static final int itemTitleRes = R.string.itemTitleRes;
    /**
     * Sets 10 to 13 use lower snake case and a description string where the other sets use a
     * subtitle, so code that shows a second line must pick the matching field for each set.
     */
    public static final int set10_description = R.string.set10_description;
    public static final int set10_section_title = R.string.set10_section_title;
    public static final int set10_title = R.string.set10_title;
    public static final int set11_description = R.string.set11_description;
    public static final int set11_section_title = R.string.set11_section_title;
    public static final int set11_title = R.string.set11_title;
    public static final int set12_description = R.string.set12_description;
    public static final int set12_section_title = R.string.set12_section_title;
    public static final int set12_title = R.string.set12_title;
    public static final int set13_description = R.string.set13_description;
    public static final int set13_section_title = R.string.set13_section_title;
    public static final int set13_title = R.string.set13_title;
    /**
     * Sets 18, 19, 1, 3, 4 and 5 use camel case. set1 sorts after set19 because the order is by
     * character code, so look fields up by name, not by position.
     */
    public static final int set18SectionTitle = R.string.set18SectionTitle;
    public static final int set18Subtitle = R.string.set18Subtitle;
    public static final int set18Title = R.string.set18Title;
    public static final int set19SectionTitle = R.string.set19SectionTitle;
    public static final int set19Subtitle = R.string.set19Subtitle;
    public static final int set19Title = R.string.set19Title;
    public static final int set1SectionTitle = R.string.set1SectionTitle;
    public static final int set1Subtitle = R.string.set1Subtitle;
    public static final int set1Title = R.string.set1Title;
    public static final int set3SectionTitle = R.string.set3SectionTitle;
    public static final int set3Subtitle = R.string.set3Subtitle;
    public static final int set3Title = R.string.set3Title;
    public static final int set4SectionTitle = R.string.set4SectionTitle;
    public static final int set4Subtitle = R.string.set4Subtitle;
    public static final int set4Title = R.string.set4Title;
    public static final int set5SectionTitle = R.string.set5SectionTitle;
    public static final int set5Subtitle = R.string.set5Subtitle;
    public static final int set5Title = R.string.set5Title;
    /**
     * set6th1 is the only group with five strings: it adds an item title and an item subtitle to
     * the usual section title, title and subtitle.
     */
    public static final int set6th1ItemSubtitle = R.string.set6th1ItemSubtitle;
    public static final int set6th1ItemTitle = R.string.set6th1ItemTitle;
    public static final int set6th1SectionTitle = R.string.set6th1SectionTitle;
    public static final int set6th1Subtitle = R.string.set6th1Subtitle;
    public static final int set6th1Title = R.string.set6th1Title;
    /**
     * set_20_2 keeps the underscores between its numbers, as in the resource name.
     */
    public static final int set_20_2_section_title = R.string.set_20_2_section_title;
    public static final int set_20_2_subtitle = R.string.set_20_2_subtitle;
    public static final int set_20_2_title = R.string.set_20_2_title;
    /**
     * The sheet14 to sheet17 groups follow the same section title, title and subtitle pattern
     * under a sheet prefix.
     */
    public static final int sheet14SectionTitle = R.string.sheet14SectionTitle;
    public static final int sheet14Subtitle = R.string.sheet14Subtitle;
    public static final int sheet14Title = R.string.sheet14Title;
    public static final int sheet15SectionTitle = R.string.sheet15SectionTitle;
    public static final int sheet15Subtitle = R.string.sheet15Subtitle;
    public static final int sheet15Title = R.string.sheet15Title;
    public static final int sheet16SectionTitle = R.string.sheet16SectionTitle;
    public static final int sheet16Subtitle = R.string.sheet16Subtitle;
    public static final int sheet16Title = R.string.sheet16Title;
    public static final int sheet17SectionTitle = R.string.sheet17SectionTitle;
    public static final int sheet17Subtitle = R.string.sheet17Subtitle;
    public static final int sheet17Title = R.string.sheet17Title;

    /**
     * Private, so the class is only a holder of constants.
     */
    private CellStringIds() {
    }
}
