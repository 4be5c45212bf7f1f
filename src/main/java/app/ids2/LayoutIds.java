/*
 * Holds int identifiers as public static final fields. The fields down to viewIdLowerZ2 are
 * literals, and Java copies their values into each class that reads them, so changing one means
 * recompiling those classes. The fields after them read com.calleria.albevo.R, so their values
 * come from that class when this one is built.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; every field is static and is read through the class name.
 */
public final class LayoutIds {

  /**
   * Literal fields are compile-time constants, so they can serve as switch case labels; a field
   * read from R can do so only if R's field is itself a constant.
   */
  public static final int viewIdA= 2131362288;
  public static final int viewIdB= 2131362304;
  public static final int viewIdC= 2131362306;
  public static final int viewIdD= 2131362328;
  public static final int viewIdE= 2131362332;
  public static final int viewIdF = 2131362356;
  public static final int viewIdG = 2131362364;
  public static final int viewIdH = 2131362392;
  public static final int viewIdI = 2131362571;
  public static final int viewIdJ = 2131362579;
  public static final int viewIdK = 2131362637;
  public static final int viewIdL= 2131362800;
  public static final int viewIdM = 2131362802;
  public static final int viewIdN = 2131362814;
  public static final int viewIdO = 2131362839;
  public static final int viewIdP = 2131362841;
  public static final int viewIdQ = 2131362845;
  public static final int viewIdR = 2131362846;
  public static final int viewIdS = 2131362880;
  public static final int viewIdT = 2131362905;
  public static final int viewIdU = 2131362928;
  public static final int viewIdV = 2131362929;
  public static final int viewIdW = 2131362930;
  public static final int viewIdX = 2131362931;
  public static final int viewIdY = 2131362932;
  public static final int viewIdZ = 2131362936;

  /**
   * Within each lettered run the values rise but are not evenly spaced. For example, viewIdA0 and
   * viewIdB0 differ by 1, while viewIdD0 (2131363043) and viewIdE0 (2131363075) differ by 32, so
   * no field can be derived from its neighbour by arithmetic.
   */
  public static final int viewIdA0= 2131363038;
  public static final int viewIdB0= 2131363039;
  public static final int viewIdC0= 2131363040;
  public static final int viewIdD0= 2131363043;
  public static final int viewIdE0= 2131363075;
  public static final int viewIdF0 = 2131363079;
  public static final int viewIdG0 = 2131363081;
  public static final int viewIdH0 = 2131363083;
  public static final int viewIdI0 = 2131363084;
  public static final int viewIdJ0 = 2131363088;
  public static final int viewIdK0 = 2131363089;
  public static final int viewIdL0= 2131363091;
  public static final int viewIdM0 = 2131363092;
  public static final int viewIdN0 = 2131363093;
  public static final int viewIdO0 = 2131363131;
  public static final int viewIdP0 = 2131363138;
  public static final int viewIdQ0 = 2131363258;
  public static final int viewIdR0 = 2131363279;
  public static final int viewIdS0 = 2131363313;
  public static final int viewIdT0 = 2131363318;
  public static final int viewIdU0 = 2131363344;
  public static final int viewIdV0 = 2131363428;
  public static final int viewIdW0 = 2131363439;
  public static final int viewIdX0 = 2131363482;
  public static final int viewIdY0 = 2131363518;
  public static final int viewIdZ0 = 2131363519;


  /**
   * Only viewIdA1 through viewIdI1 are consecutive, holding 2131364106 to 2131364114; from
   * viewIdJ1 (2131364160) on the gaps vary, so treat each field as an independent value.
   */
  public static final int viewIdA1= 2131364106;
  public static final int viewIdB1= 2131364107;
  public static final int viewIdC1= 2131364108;
  public static final int viewIdD1= 2131364109;
  public static final int viewIdE1= 2131364110;
  public static final int viewIdF1 = 2131364111;
  public static final int viewIdG1 = 2131364112;
  public static final int viewIdH1 = 2131364113;
  public static final int viewIdI1 = 2131364114;
  public static final int viewIdJ1 = 2131364160;
  public static final int viewIdK1 = 2131364171;
  public static final int viewIdL1= 2131364172;
  public static final int viewIdM1 = 2131364175;
  public static final int viewIdN1 = 2131364176;
  public static final int viewIdO1 = 2131364178;
  public static final int viewIdP1 = 2131364191;
  public static final int viewIdQ1 = 2131364193;
  public static final int viewIdR1 = 2131364241;
  public static final int viewIdS1 = 2131364242;
  public static final int viewIdT1 = 2131364322;
  public static final int viewIdU1 = 2131364372;
  public static final int viewIdV1 = 2131364429;
  public static final int viewIdW1 = 2131364464;
  public static final int viewIdX1 = 2131364483;
  public static final int viewIdY1 = 2131364493;
  public static final int viewIdZ1 = 2131364502;


  /**
   * Each literal stands alone, so reordering these lines changes no value; for example, viewIdA2
   * is 2131364803 while viewIdB2 jumps by 30 to 2131364833.
   */
  public static final int viewIdA2= 2131364803;
  public static final int viewIdB2= 2131364833;
  public static final int viewIdC2= 2131364834;
  public static final int viewIdD2= 2131364835;
  public static final int viewIdE2= 2131364836;
  public static final int viewIdF2 = 2131364838;
  public static final int viewIdG2 = 2131364840;
  public static final int viewIdH2 = 2131364841;
  public static final int viewIdI2 = 2131364842;
  public static final int viewIdJ2 = 2131364843;
  public static final int viewIdK2 = 2131364844;
  public static final int viewIdL2 = 2131364845;
  public static final int viewIdM2 = 2131364879;
  public static final int viewIdN2 = 2131364897;
  public static final int viewIdO2 = 2131364922;
  public static final int viewIdP2 = 2131364929;
  public static final int viewIdQ2 = 2131364930;
  public static final int viewIdR2 = 2131364942;
  public static final int viewIdS2 = 2131364943;
  public static final int viewIdT2 = 2131364944;
  public static final int viewIdU2 = 2131364953;
  public static final int viewIdV2 = 2131364981;
  public static final int viewIdW2 = 2131365010;
  public static final int viewIdX2 = 2131365025;
  public static final int viewIdY2 = 2131365048;
  public static final int viewIdZ2 = 2131365056;


  /**
   * The viewIdLower letters hold smaller values than the viewIdA run, for example viewIdLowerA at
   * 2131361859 against viewIdA at 2131362288, so sorting by name does not sort by value.
   */
  public static final int viewIdLowerA =   2131361859;
  public static final int viewIdLowerB =   2131361860;
  public static final int viewIdLowerC =   2131361862;
  public static final int viewIdLowerD =   2131361924;
  public static final int viewIdLowerE =   2131361926;
  public static final int viewIdLowerF =   2131361958;
  public static final int viewIdLowerG =   2131361959;
  public static final int viewIdLowerH =   2131361960;
  public static final int viewIdLowerI =   2131361961;
  public static final int viewIdLowerJ =   2131361962;
  public static final int viewIdLowerK =   2131361963;
  public static final int viewIdLowerL =   2131361964;
  public static final int viewIdLowerM =   2131361965;
  public static final int viewIdLowerN =   2131361966;
  public static final int viewIdLowerO =   2131362033;
  public static final int viewIdLowerP =   2131362034;
  public static final int viewIdLowerQ =   2131362175;
  public static final int viewIdLowerR =   2131362176;
  public static final int viewIdLowerS =   2131362177;
  public static final int viewIdLowerT  =   2131362178;
  public static final int viewIdLowerU =   2131362179;
  public static final int viewIdLowerV =   2131362180;
  public static final int viewIdLowerW =   2131362181;
  public static final int viewIdLowerX =   2131362182;
  public static final int viewIdLowerY  =   2131362222;
  public static final int viewIdLowerZ  =   2131362223;


  /**
   * These fields are grouped by letter, not by value: viewIdLowerA0 to viewIdLowerA3 are
   * 2131362937, 2131363520, 2131364517 and 2131365155, each in a different numeric range. Only
   * letters A to K have a 3 suffix; L to Z stop at 2.
   */
  public static final int viewIdLowerA0 = 2131362937;
  public static final int viewIdLowerA1 = 2131363520;
  public static final int viewIdLowerA2 = 2131364517;
  public static final int viewIdLowerA3 = 2131365155;
  public static final int viewIdLowerB0 = 2131362941;
  public static final int viewIdLowerB1 = 2131363535;
  public static final int viewIdLowerB2 = 2131364518;
  public static final int viewIdLowerB3 = 2131365157;
  public static final int viewIdLowerC0 = 2131362942;
  public static final int viewIdLowerC1 = 2131363537;
  public static final int viewIdLowerC2 = 2131364519;
  public static final int viewIdLowerC3 = 2131365175;
  public static final int viewIdLowerD0 = 2131362943;
  public static final int viewIdLowerD1 = 2131363678;
  public static final int viewIdLowerD2 = 2131364536;
  public static final int viewIdLowerD3 = 2131365261;
  public static final int viewIdLowerE0 = 2131362954;
  public static final int viewIdLowerE1 = 2131363679;
  public static final int viewIdLowerE2 = 2131364537;
  public static final int viewIdLowerE3 = 2131365266;
  public static final int viewIdLowerF0 = 2131362955;
  public static final int viewIdLowerF1 = 2131363680;
  public static final int viewIdLowerF2 = 2131364595;
  public static final int viewIdLowerF3 = 2131365278;
  public static final int viewIdLowerG0 = 2131362956;
  public static final int viewIdLowerG1 = 2131363690;
  public static final int viewIdLowerG2 = 2131364617;
  public static final int viewIdLowerG3 = 2131365286;
  public static final int viewIdLowerH0 = 2131362967;
  public static final int viewIdLowerH1 = 2131363712;
  public static final int viewIdLowerH2 = 2131364626;
  public static final int viewIdLowerH3 = 2131365287;
  public static final int viewIdLowerI0 = 2131362968;
  public static final int viewIdLowerI1 = 2131363946;
  public static final int viewIdLowerI2 = 2131364647;
  public static final int viewIdLowerI3 = 2131365289;
  public static final int viewIdLowerJ0 = 2131362969;
  public static final int viewIdLowerJ1 = 2131364041;
  public static final int viewIdLowerJ2 = 2131364649;
  public static final int viewIdLowerJ3 = 2131365290;
  public static final int viewIdLowerK0 = 2131362970;
  public static final int viewIdLowerK1 = 2131364053;
  public static final int viewIdLowerK2 = 2131364707;
  public static final int viewIdLowerK3 = 2131365296;
  public static final int viewIdLowerL0 = 2131362972;
  public static final int viewIdLowerL1 = 2131364057;
  public static final int viewIdLowerL2 = 2131364708;
  public static final int viewIdLowerM0 = 2131362973;
  public static final int viewIdLowerM1 = 2131364063;
  public static final int viewIdLowerM2 = 2131364731;
  public static final int viewIdLowerN0 = 2131362978;
  public static final int viewIdLowerN1 = 2131364068;
  public static final int viewIdLowerN2 = 2131364739;
  public static final int viewIdLowerO0 = 2131362979;
  public static final int viewIdLowerO1 = 2131364086;
  public static final int viewIdLowerO2 = 2131364741;
  public static final int viewIdLowerP0 = 2131362980;
  public static final int viewIdLowerP1 = 2131364087;
  public static final int viewIdLowerP2 = 2131364742;
  public static final int viewIdLowerQ0 = 2131362981;
  public static final int viewIdLowerQ1 = 2131364088;
  public static final int viewIdLowerQ2 = 2131364743;
  public static final int viewIdLowerR0 = 2131362982;
  public static final int viewIdLowerR1 = 2131364089;
  public static final int viewIdLowerR2 = 2131364744;
  public static final int viewIdLowerS0 = 2131362983;
  public static final int viewIdLowerS1 = 2131364097;
  public static final int viewIdLowerS2 = 2131364745;
  public static final int viewIdLowerT0 = 2131362996;
  public static final int viewIdLowerT1 = 2131364098;
  public static final int viewIdLowerT2 = 2131364746;
  public static final int viewIdLowerU0 = 2131362997;
  public static final int viewIdLowerU1 = 2131364099;
  public static final int viewIdLowerU2 = 2131364747;
  public static final int viewIdLowerV0 = 2131362998;
  public static final int viewIdLowerV1 = 2131364101;
  public static final int viewIdLowerV2 = 2131364748;
  public static final int viewIdLowerW0 = 2131362999;
  public static final int viewIdLowerW1 = 2131364102;
  public static final int viewIdLowerW2 = 2131364751;
  public static final int viewIdLowerX0 = 2131363003;
  public static final int viewIdLowerX1 = 2131364103;
  public static final int viewIdLowerX2 = 2131364752;
  public static final int viewIdLowerY0 = 2131363022;
  public static final int viewIdLowerY1 = 2131364104;
  public static final int viewIdLowerY2 = 2131364761;
  public static final int viewIdLowerZ0 = 2131363037;
  public static final int viewIdLowerZ1 = 2131364105;
  public static final int viewIdLowerZ2 = 2131364802;

  /** Layout of one item tag chip on the delivery detail screen. */
  public static final int itemTag = com.calleria.albevo.R.layout.item_tag;

  // Views of content_item (ContentBinding).
  public static final int contentTitle = R.id.contentTitle;
  public static final int contentSubtitle = R.id.contentSubtitle;
  public static final int actionsContainer = R.id.actionsContainer;
  public static final int contentDivider = R.id.contentDivider;
  public static final int icon = R.id.icon;
  public static final int bottomText = R.id.bottomText;

  // Views of item_content (ItemContentBinding, the error placeholder).
  public static final int itemIcon = R.id.itemIcon;
  public static final int itemActionButton = R.id.itemActionButton;
  public static final int itemTitleView = R.id.itemTitleView;
  public static final int itemSubtitleView = R.id.itemSubtitleView;

  // Views of item_story (the stories row).
  public static final int storyTitle = R.id.storyTitle;
  public static final int storyImage = R.id.storyImage;

  // Actions of the snoosend main page (delivery_graph).
  public static final int action_selectAddressesFragment_to_selectUsedAddressesFragment = R.id.action_selectAddressesFragment_to_selectUsedAddressesFragment;
  /**
   * Like every field here this is a plain int, so the compiler cannot stop an action id from being
   * passed where a view id is expected.
   */
  public static final int action_selectAddressesFragment_to_storyFragment = R.id.action_selectAddressesFragment_to_storyFragment;

  // Views of time_item and voucher_item (the delivery detail rows).
  public static final int title = R.id.title;
  public static final int subtitle = R.id.subtitle;
  public static final int promoCode = R.id.promoCode;

  // Views of item_tariff (the tariffs row).
  public static final int tariffImage = R.id.tariffImage;
  public static final int tariffTitle = R.id.tariffTitle;
  public static final int tariffDescription = R.id.tariffDescription;
  public static final int tariffTooltip = R.id.tariffTooltip;
  /** The delivery graph's start (popped inclusively to leave the flow) and the main page. */
  public static final int deliveryFlowStart = R.id.velriRexContainerFragment;
  public static final int snoosendMainPage = R.id.snoosendMainPageFragment;
  /** The delivery screens' list, price and switch rows (app.ui.binding4). */
  public static final int actionLayout = R.id.actionLayout;
  public static final int animationView = R.id.animationView;
  public static final int bottomSpacer = R.id.bottomSpacer;
  public static final int emptyView = R.id.emptyView;
  public static final int firstSpacer = R.id.firstSpacer;
  public static final int footerSpacer = R.id.footerSpacer;
  public static final int itemActions = R.id.itemActions;
  public static final int itemDivider = R.id.itemDivider;
  public static final int labelText = R.id.labelText;
  public static final int listLoadingShimmer = R.id.listLoadingShimmer;
  public static final int listSecondaryText = R.id.listSecondaryText;
  public static final int listTitleText = R.id.listTitleText;
  public static final int oldPriceText = R.id.oldPriceText;
  public static final int overlayContainer = R.id.overlayContainer;
  public static final int overlayView = R.id.overlayView;
  public static final int priceBarrier = R.id.priceBarrier;
  public static final int priceShimmer = R.id.priceShimmer;
  public static final int problemListContainer = R.id.problemListContainer;
  public static final int problemView = R.id.problemView;
  public static final int resultsList = R.id.resultsList;
  public static final int secondSpacer = R.id.secondSpacer;
  public static final int shimmerContentLayout = R.id.shimmerContentLayout;
  public static final int shimmerIconImage = R.id.shimmerIconImage;
  public static final int shimmerItemsList = R.id.shimmerItemsList;
  public static final int shimmerListContainer = R.id.shimmerListContainer;
  public static final int switchIcon = R.id.switchIcon;
  public static final int switchSubtitle = R.id.switchSubtitle;
  public static final int switchTitle = R.id.switchTitle;
  public static final int switchView = R.id.switchView;
  public static final int thirdSpacer = R.id.thirdSpacer;
  public static final int titleText = R.id.titleText;
  public static final int cardTitle = R.id.cardTitle;
  public static final int cardIcon = R.id.cardIcon;
  public static final int cardValue = R.id.cardValue;
  public static final int tooltipView = R.id.tooltipView;
  public static final int tooltipCard = R.id.tooltipCard;
  public static final int deliveryItemsList = R.id.deliveryItemsList;
  public static final int deliveryLoadingShimmer = R.id.deliveryLoadingShimmer;
  public static final int deliveryFooter = R.id.deliveryFooter;
  public static final int deliveryTitleText = R.id.deliveryTitleText;
  public static final int deliveryIconImage = R.id.deliveryIconImage;
  public static final int composeView = R.id.composeView;
  public static final int deliverySubtitleText = R.id.deliverySubtitleText;
  public static final int closeImage = R.id.closeImage;
  public static final int deliveryHeader = R.id.deliveryHeader;
  public static final int actionImage = R.id.actionImage;
  public static final int deliveryList = R.id.deliveryList;
  public static final int deliverySecondaryShimmer = R.id.deliverySecondaryShimmer;
  public static final int toolbar = R.id.toolbar;
  public static final int emptyText = R.id.emptyText;
  public static final int listBarrier = R.id.listBarrier;
  public static final int card = R.id.card;
  public static final int headerContainer = R.id.headerContainer;
  public static final int headerIcon = R.id.headerIcon;
  public static final int headerTitle = R.id.headerTitle;
  public static final int recyclerView = R.id.recyclerView;
  public static final int listShimmer = R.id.listShimmer;

  /**
   * From here to textEight the fields have no group heading; like those above they read R.id, and
   * nothing in this class ties a field to a particular layout.
   */
  public static final int container = R.id.container;
  public static final int searchInput = R.id.searchInput;
  public static final int searchLayout = R.id.searchLayout;
  public static final int clearButton = R.id.clearButton;
  public static final int itemList = R.id.itemList;
  public static final int shimmer = R.id.shimmer;
  public static final int emptyImage = R.id.emptyImage;
  public static final int footer = R.id.footer;
  public static final int nameLabel = R.id.nameLabel;
  public static final int nameInput = R.id.nameInput;
  public static final int nameLayout = R.id.nameLayout;
  public static final int phoneInput = R.id.phoneInput;
  public static final int phoneLayout = R.id.phoneLayout;
  public static final int emailInput = R.id.emailInput;
  public static final int emailLabel = R.id.emailLabel;
  public static final int contentPanel = R.id.contentPanel;
  public static final int logoImage = R.id.logoImage;
  /**
   * divider1 to divider4 and dividerOne to dividerFour further down are separate fields bound to
   * separate R.id entries, not aliases of each other.
   */
  public static final int divider1 = R.id.divider1;
  public static final int divider2 = R.id.divider2;
  public static final int divider3 = R.id.divider3;
  public static final int divider4 = R.id.divider4;
  public static final int noteInput = R.id.noteInput;
  public static final int noteList = R.id.noteList;
  public static final int photoImage = R.id.photoImage;
  public static final int backButton = R.id.backButton;
  public static final int hintText = R.id.hintText;
  public static final int infoImage = R.id.infoImage;
  public static final int infoText = R.id.infoText;
  public static final int codeInput = R.id.codeInput;
  public static final int codeLayout = R.id.codeLayout;
  public static final int helpText = R.id.helpText;
  public static final int helpImage = R.id.helpImage;
  public static final int addressInput = R.id.addressInput;
  public static final int addressLayout = R.id.addressLayout;
  public static final int zipInput = R.id.zipInput;
  public static final int zipLayout = R.id.zipLayout;
  public static final int countryInput = R.id.countryInput;
  public static final int countryText = R.id.countryText;
  public static final int detailsPanel = R.id.detailsPanel;
  public static final int priceText = R.id.priceText;
  public static final int footnoteText = R.id.footnoteText;
  public static final int scrollView = R.id.scrollView;
  public static final int notesText = R.id.notesText;
  public static final int subtotalText = R.id.subtotalText;
  public static final int statusLayout = R.id.statusLayout;
  public static final int caption = R.id.caption;
  public static final int footerBinding = R.id.footerBinding;
  public static final int itemTitle = R.id.itemTitle;
  public static final int subtitleText = R.id.subtitleText;
  public static final int thumbnail = R.id.thumbnail;
  public static final int ratingText = R.id.ratingText;
  public static final int reviewCountText = R.id.reviewCountText;
  public static final int statusText = R.id.statusText;
  public static final int submitButton = R.id.submitButton;
  public static final int inputField = R.id.inputField;
  public static final int inputLayout = R.id.inputLayout;
  public static final int errorPlaceholder = R.id.errorPlaceholder;
  public static final int progressBar = R.id.progressBar;
  public static final int webView = R.id.webView;
  public static final int summaryTitleText = R.id.summaryTitleText;
  public static final int summarySubtitleText = R.id.summarySubtitleText;
  public static final int summaryDateText = R.id.summaryDateText;
  public static final int summaryIconImage = R.id.summaryIconImage;
  public static final int summaryPriceText = R.id.summaryPriceText;
  public static final int summaryStatusText = R.id.summaryStatusText;
  public static final int summaryArrowImage = R.id.summaryArrowImage;
  public static final int summaryBadgeImage = R.id.summaryBadgeImage;
  public static final int summaryAmountText = R.id.summaryAmountText;
  public static final int summaryNoteText = R.id.summaryNoteText;
  public static final int summaryPhotoImage = R.id.summaryPhotoImage;
  public static final int summaryAvatarImage = R.id.summaryAvatarImage;
  public static final int summaryLabelText = R.id.summaryLabelText;
  public static final int summaryDetailText = R.id.summaryDetailText;
  public static final int summaryFooterText = R.id.summaryFooterText;
  public static final int contentGroup = R.id.contentGroup;
  public static final int webContainer = R.id.webContainer;
  public static final int barrier = R.id.barrier;
  public static final int datePicker = R.id.datePicker;
  public static final int pickerDivider = R.id.pickerDivider;
  public static final int pickerShimmer = R.id.pickerShimmer;
  public static final int pickerContainer = R.id.pickerContainer;
  public static final int cashbackGroup = R.id.cashbackGroup;
  public static final int titleView = R.id.titleView;
  public static final int cashbackText = R.id.cashbackText;
  public static final int detailsGroup = R.id.detailsGroup;
  public static final int detailsButton = R.id.detailsButton;
  public static final int secondaryProgressBar = R.id.secondaryProgressBar;
  public static final int subtitleView = R.id.subtitleView;
  public static final int dividerOne = R.id.dividerOne;
  public static final int labelOne = R.id.labelOne;
  public static final int iconOne = R.id.iconOne;
  public static final int labelTwo = R.id.labelTwo;
  public static final int itemsList = R.id.itemsList;
  public static final int labelThree = R.id.labelThree;
  public static final int dividerTwo = R.id.dividerTwo;
  public static final int imageOne = R.id.imageOne;
  public static final int imageTwo = R.id.imageTwo;
  public static final int labelFour = R.id.labelFour;
  public static final int dividerThree = R.id.dividerThree;
  public static final int cardView = R.id.cardView;
  public static final int relativeContainer = R.id.relativeContainer;
  public static final int innerLayout = R.id.innerLayout;
  public static final int linearContainer = R.id.linearContainer;
  public static final int labelFive = R.id.labelFive;
  public static final int detailsGroupTwo = R.id.detailsGroupTwo;
  public static final int dividerFour = R.id.dividerFour;
  public static final int frameContainer = R.id.frameContainer;
  public static final int labelSix = R.id.labelSix;
  public static final int textSeven = R.id.textSeven;
  public static final int layoutEight = R.id.layoutEight;
  public static final int textEight = R.id.textEight;
  private LayoutIds() {
    //no instance
  }
}
