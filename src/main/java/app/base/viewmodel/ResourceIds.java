/*
 * Collects int id constants for view lookups in one class with no public constructor. The first
 * block holds literal values laid out by letter. Each uppercase letter has a base and an Alt
 * value. Each lowercase letter has a base and an Alt, and a through v also have a Second. The
 * later block copies entries from com.calleria.albevo.R.id, so those fields follow whatever R
 * holds when this class is compiled, while the literals stay exactly as written.
 */
package app.base.viewmodel;

public final class ResourceIds {
    /**
     * Uppercase pairs run from A to Z. In the shown values every base is below every Alt, for
     * example resIdA 2131362960 against resIdAAlt 2131364304, and both columns rise with the
     * letter.
     */
    public static final int resIdA = 2131362960;

    /**
     * The Alt entries form their own band, from 2131364304 (A) up to 2131364944 (Z), with no
     * overlap with the base band, which ends at 2131363705 (Z).
     */
    public static final int resIdAAlt = 2131364304;

    public static final int resIdB = 2131362988;

    public static final int resIdBAlt = 2131364306;

    public static final int resIdC = 2131363003;

    public static final int resIdCAlt = 2131364375;

    public static final int resIdD = 2131363013;

    public static final int resIdDAlt = 2131364392;

    public static final int resIdE = 2131363063;

    public static final int resIdEAlt = 2131364399;

    public static final int resIdF = 2131363076;

    public static final int resIdFAlt = 2131364432;

    public static final int resIdG = 2131363082;

    public static final int resIdGAlt = 2131364435;

    public static final int resIdH = 2131363119;

    public static final int resIdHAlt = 2131364464;

    public static final int resIdI = 2131363263;

    public static final int resIdIAlt = 2131364470;

    public static final int resIdJ = 2131363268;

    public static final int resIdJAlt = 2131364482;

    public static final int resIdK = 2131363278;

    public static final int resIdKAlt = 2131364630;

    public static final int resIdL = 2131363301;

    public static final int resIdLAlt = 2131364640;

    /**
     * resIdL 2131363301 and resIdM 2131363302 are adjacent numbers but still independent literals,
     * and no field is derived from a neighbour.
     */
    public static final int resIdM = 2131363302;

    public static final int resIdMAlt = 2131364704;

    public static final int resIdN = 2131363390;

    public static final int resIdNAlt = 2131364714;

    public static final int resIdO = 2131363397;

    public static final int resIdOAlt = 2131364715;

    public static final int resIdP = 2131363428;

    public static final int resIdPAlt = 2131364716;

    public static final int resIdQ = 2131363435;

    public static final int resIdQAlt = 2131364756;

    public static final int resIdR = 2131363450;

    public static final int resIdRAlt = 2131364786;

    public static final int resIdS = 2131363539;

    public static final int resIdSAlt = 2131364850;

    public static final int resIdT = 2131363559;

    public static final int resIdTAlt = 2131364857;

    public static final int resIdU = 2131363563;

    /**
     * resIdUAlt, resIdVAlt and resIdWAlt are consecutive (2131364904, 2131364905, 2131364906), yet
     * each is a separate literal. Changing one moves none of the others.
     */
    public static final int resIdUAlt = 2131364904;

    public static final int resIdV = 2131363568;

    public static final int resIdVAlt = 2131364905;

    public static final int resIdW = 2131363577;

    public static final int resIdWAlt = 2131364906;

    public static final int resIdX = 2131363641;

    public static final int resIdXAlt = 2131364921;

    public static final int resIdY = 2131363700;

    public static final int resIdYAlt = 2131364928;

    /**
     * Z closes both uppercase columns. A new uppercase letter keeps the layout only if it gets
     * both a base field and an Alt field.
     */
    public static final int resIdZ = 2131363705;

    public static final int resIdZAlt = 2131364944;

    /**
     * Lowercase entries start here. Their bases run from 2131361865 (a) to 2131362920 (z), all
     * below the uppercase bases, so no two literals in this class share a value.
     */
    public static final int resIdLowerA = 2131361865;

    /**
     * Lowercase Alt values run from 2131363783 (a) to 2131364240 (z), which places them between
     * the uppercase bases and the uppercase Alts.
     */
    public static final int resIdLowerAAlt = 2131363783;

    /**
     * Second values run from 2131365032 (a) to 2131365325 (v) and form the highest band. For each
     * letter, Second is above Alt, and Alt is above the base.
     */
    public static final int resIdLowerASecond = 2131365032;

    public static final int resIdLowerB = 2131361866;

    public static final int resIdLowerBAlt = 2131363818;

    public static final int resIdLowerBSecond = 2131365048;

    public static final int resIdLowerC = 2131362263;

    public static final int resIdLowerCAlt = 2131363819;

    public static final int resIdLowerCSecond = 2131365064;

    public static final int resIdLowerD = 2131362408;

    public static final int resIdLowerDAlt = 2131363820;

    public static final int resIdLowerDSecond = 2131365065;

    public static final int resIdLowerE = 2131362455;

    public static final int resIdLowerEAlt = 2131363822;

    public static final int resIdLowerESecond = 2131365110;

    public static final int resIdLowerF = 2131362456;

    public static final int resIdLowerFAlt = 2131363823;

    public static final int resIdLowerFSecond = 2131365114;

    public static final int resIdLowerG = 2131362462;

    public static final int resIdLowerGAlt = 2131363831;

    public static final int resIdLowerGSecond = 2131365119;

    public static final int resIdLowerH = 2131362478;

    public static final int resIdLowerHAlt = 2131363838;

    public static final int resIdLowerHSecond = 2131365120;

    public static final int resIdLowerI = 2131362480;

    public static final int resIdLowerIAlt = 2131363839;

    public static final int resIdLowerISecond = 2131365121;

    public static final int resIdLowerJ = 2131362489;

    public static final int resIdLowerJAlt = 2131363914;

    public static final int resIdLowerJSecond = 2131365134;

    public static final int resIdLowerK = 2131362491;

    public static final int resIdLowerKAlt = 2131363942;

    public static final int resIdLowerKSecond = 2131365143;

    public static final int resIdLowerL = 2131362495;

    public static final int resIdLowerLAlt = 2131363943;

    public static final int resIdLowerLSecond = 2131365146;

    public static final int resIdLowerM = 2131362501;

    public static final int resIdLowerMAlt = 2131364001;

    public static final int resIdLowerMSecond = 2131365158;

    public static final int resIdLowerN = 2131362529;

    public static final int resIdLowerNAlt = 2131364004;

    public static final int resIdLowerNSecond = 2131365167;

    public static final int resIdLowerO = 2131362636;

    public static final int resIdLowerOAlt = 2131364005;

    public static final int resIdLowerOSecond = 2131365192;

    public static final int resIdLowerP = 2131362798;

    public static final int resIdLowerPAlt = 2131364020;

    public static final int resIdLowerPSecond = 2131365210;

    public static final int resIdLowerQ = 2131362799;

    public static final int resIdLowerQAlt = 2131364021;

    public static final int resIdLowerQSecond = 2131365228;

    public static final int resIdLowerR = 2131362826;

    public static final int resIdLowerRAlt = 2131364022;

    public static final int resIdLowerRSecond = 2131365237;

    public static final int resIdLowerS = 2131362829;

    public static final int resIdLowerSAlt = 2131364170;

    public static final int resIdLowerSSecond = 2131365238;

    public static final int resIdLowerT = 2131362879;

    public static final int resIdLowerTAlt = 2131364188;

    public static final int resIdLowerTSecond = 2131365319;

    public static final int resIdLowerU = 2131362892;

    public static final int resIdLowerUAlt = 2131364189;

    public static final int resIdLowerUSecond = 2131365324;

    public static final int resIdLowerV = 2131362893;

    public static final int resIdLowerVAlt = 2131364190;

    public static final int resIdLowerVSecond = 2131365325;

    /**
     * From w onward the letters have only a base and an Alt. No Second field exists for w, x, y or
     * z, so code that picks fields by letter must not expect one there.
     */
    public static final int resIdLowerW = 2131362894;

    public static final int resIdLowerWAlt = 2131364192;

    public static final int resIdLowerX = 2131362904;

    public static final int resIdLowerXAlt = 2131364238;

    public static final int resIdLowerY = 2131362907;

    public static final int resIdLowerYAlt = 2131364239;

    public static final int resIdLowerZ = 2131362920;

    public static final int resIdLowerZAlt = 2131364240;

    /**
     * From here on, each field aliases an R.id entry with the same name. If a view id is renamed
     * or removed in the resources, this class stops compiling instead of keeping a stale number.
     */
    public static final int discountChipText = com.calleria.albevo.R.id.discountChipText;
    public static final int iconTextTitle = com.calleria.albevo.R.id.iconTextTitle;
    public static final int iconTextIcon = com.calleria.albevo.R.id.iconTextIcon;
    public static final int iconTextSubtitle = com.calleria.albevo.R.id.iconTextSubtitle;
    public static final int itemText = com.calleria.albevo.R.id.itemText;
    public static final int imageView = com.calleria.albevo.R.id.imageView;
    public static final int actionIcon = com.calleria.albevo.R.id.actionIcon;
    public static final int actionLabel = com.calleria.albevo.R.id.actionLabel;
    public static final int itemImage = com.calleria.albevo.R.id.itemImage;
    public static final int itemTitle = com.calleria.albevo.R.id.itemTitle;
    public static final int itemLabel = com.calleria.albevo.R.id.itemLabel;
    /**
     * The attr-prefixed fields here are R.id view ids, unlike the attr-prefixed literals in
     * StyleIds.
     */
    public static final int attrCounter = com.calleria.albevo.R.id.attrCounter;
    public static final int attrPosition = com.calleria.albevo.R.id.attrPosition;
    public static final int attrPrice = com.calleria.albevo.R.id.attrPrice;
    public static final int attrView = com.calleria.albevo.R.id.attrView;
    public static final int attrText = com.calleria.albevo.R.id.attrText;
    public static final int attrStartBottom = com.calleria.albevo.R.id.attrStartBottom;
    public static final int attrIsSecond = com.calleria.albevo.R.id.attrIsSecond;
    public static final int attrIs = com.calleria.albevo.R.id.attrIs;
    public static final int popupItemsContainer = com.calleria.albevo.R.id.popupItemsContainer;

    /**
     * Second group of R.id aliases covers the detail, card, search and picker views, and each
     * field name matches its R name exactly.
     */
    public static final int detailRecyclerView = com.calleria.albevo.R.id.detailRecyclerView;
    public static final int detailTitle = com.calleria.albevo.R.id.detailTitle;
    public static final int detailSubtitle = com.calleria.albevo.R.id.detailSubtitle;
    public static final int actionButton = com.calleria.albevo.R.id.actionButton;
    public static final int topGuideline = com.calleria.albevo.R.id.topGuideline;
    public static final int contentLayout = com.calleria.albevo.R.id.contentLayout;
    public static final int iconView = com.calleria.albevo.R.id.iconView;
    public static final int firstLabel = com.calleria.albevo.R.id.firstLabel;
    public static final int secondLabel = com.calleria.albevo.R.id.secondLabel;
    public static final int thirdLabel = com.calleria.albevo.R.id.thirdLabel;
    public static final int bottomGuideline = com.calleria.albevo.R.id.bottomGuideline;
    public static final int frameTitle = com.calleria.albevo.R.id.frameTitle;
    public static final int gridLayout = com.calleria.albevo.R.id.gridLayout;
    public static final int gridRecyclerView = com.calleria.albevo.R.id.gridRecyclerView;
    public static final int imageText = com.calleria.albevo.R.id.imageText;
    public static final int searchInputEditText = com.calleria.albevo.R.id.searchInputEditText;
    public static final int searchInputLayout = com.calleria.albevo.R.id.searchInputLayout;
    public static final int searchLabel = com.calleria.albevo.R.id.searchLabel;
    public static final int searchContainer = com.calleria.albevo.R.id.searchContainer;
    /**
     * secondPicker and thirdPicker are R.id entries distinct from firstPicker, secondPickerV2 and
     * the pair pickers further down. Each name resolves to its own id.
     */
    public static final int secondPicker = com.calleria.albevo.R.id.secondPicker;
    public static final int thirdPicker = com.calleria.albevo.R.id.thirdPicker;
    public static final int cardActionButton = com.calleria.albevo.R.id.cardActionButton;
    public static final int cardTitle = com.calleria.albevo.R.id.cardTitle;
    public static final int cardSubtitle = com.calleria.albevo.R.id.cardSubtitle;
    public static final int cardContainer = com.calleria.albevo.R.id.cardContainer;
    public static final int cardBadge = com.calleria.albevo.R.id.cardBadge;
    /**
     * The private constructor sits mid-class. The fields after it are still static members and
     * initialise with the class like the rest.
     */
    private ResourceIds() {}
    /** Ids the views look up by name (app R values). */
    public static final int flow = com.calleria.albevo.R.id.flow;
    public static final int searchEditText = com.calleria.albevo.R.id.searchEditText;
    public static final int filtersIcon = com.calleria.albevo.R.id.filtersIcon;
    public static final int filtersCount = com.calleria.albevo.R.id.filtersCount;
    public static final int crossIcon = com.calleria.albevo.R.id.crossIcon;
    public static final int title = com.calleria.albevo.R.id.title;
    public static final int message = com.calleria.albevo.R.id.message;
    public static final int icon = com.calleria.albevo.R.id.icon;
    public static final int container = com.calleria.albevo.R.id.container;
    public static final int buttonPositive = com.calleria.albevo.R.id.buttonPositive;
    public static final int buttonNegative = com.calleria.albevo.R.id.buttonNegative;
    public static final int buttonLeft = com.calleria.albevo.R.id.buttonLeft;
    public static final int buttonRight = com.calleria.albevo.R.id.buttonRight;

    public static final int carouselImage = com.calleria.albevo.R.id.carouselImage;

    // views of the content cards (item_content_card_*)
    public static final int image = com.calleria.albevo.R.id.image;
    /**
     * card_container keeps the snake_case spelling of its R name. It is a different R.id entry
     * from cardContainer above.
     */
    public static final int card_container = com.calleria.albevo.R.id.card_container;
    public static final int description = com.calleria.albevo.R.id.description;
    public static final int pairFirstPicker = com.calleria.albevo.R.id.pairFirstPicker;
    public static final int pairSecondPicker = com.calleria.albevo.R.id.pairSecondPicker;
    public static final int firstPicker = com.calleria.albevo.R.id.firstPicker;
    public static final int secondPickerV2 = com.calleria.albevo.R.id.secondPickerV2;
    public static final int bannersRecyclerView = com.calleria.albevo.R.id.bannersRecyclerView;
    public static final int primaryImage = com.calleria.albevo.R.id.primaryImage;
    public static final int secondaryImage = com.calleria.albevo.R.id.secondaryImage;
    public static final int nameText = com.calleria.albevo.R.id.nameText;
    /**
     * The last four fields rename snake_case R entries to camelCase. Callers must use
     * orderStatusTitle, merchantName, orderFinishedDate and orderStatusIcon here, even though the
     * resource names contain underscores.
     */
    public static final int orderStatusTitle = com.calleria.albevo.R.id.order_status_title;
    public static final int merchantName = com.calleria.albevo.R.id.merchant_name;
    public static final int orderFinishedDate = com.calleria.albevo.R.id.order_finished_date;
    public static final int orderStatusIcon = com.calleria.albevo.R.id.order_status_icon;
}
