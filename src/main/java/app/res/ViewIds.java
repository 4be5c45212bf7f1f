/*
 * Gathers view resource ids as static int fields. Named fields copy their values from
 * com.calleria.albevo.R.id when the class is initialized. The id_ fields are blank finals given
 * int literals in one static block. Java runs these initializers in textual order: first the
 * fields at the top, then the block, then the fields at the end. The private constructor keeps the
 * class from being instantiated, so it is used only through its static fields.
 */
package app.res;

public final class ViewIds {
  /**
   * These field initializers run before the static block below. Because none of them reads another
   * field of this class, moving them changes no value.
   */
  public static final int primaryText = com.calleria.albevo.R.id.primaryText;
  /**
   * Each named field takes whatever value its R.id entry holds. It therefore follows changes to
   * the generated ids without any edit to this class.
   */
  public static final int description = com.calleria.albevo.R.id.description;
  public static final int actionButton = com.calleria.albevo.R.id.actionButton;
  /**
   * The field name differs from the R.id entry it reads, action_valvabexFragment_to_trackingOrder.
   * Searching the resources for the field's own name will not find it.
   */
  public static final int action_transactionStatusFragment_to_tracking_order = com.calleria.albevo.R.id.action_valvabexFragment_to_trackingOrder;
  /**
   * The id_ fields are blank finals assigned in the static initializer, not constant expressions.
   * They are therefore not compile-time constants: they cannot serve as switch case labels or
   * annotation values, and each read goes through the field at run time instead of being inlined
   * into the caller.
   */
  public static final int id_7f0a01f5;

  /**
   * Java requires each blank static final to be definitely assigned exactly once by the end of the
   * static initializers. Deleting one assignment line below fails compilation with a
   * not-initialized error, and assigning the same field twice fails with an already-assigned
   * error.
   */
  public static final int id_7f0a0043;

  public static final int id_7f0a052f;

  public static final int id_7f0a0462;

  public static final int id_7f0a0954;

  public static final int id_7f0a0742;

  public static final int id_7f0a0c92;

  public static final int id_7f0a01f7;

  public static final int id_7f0a0046;

  public static final int id_7f0a05ab;

  public static final int id_7f0a0466;

  public static final int id_7f0a0956;

  public static final int id_7f0a0743;

  public static final int id_7f0a0ca1;

  public static final int id_7f0a01fe;

  public static final int id_7f0a008c;

  public static final int id_7f0a05ac;

  public static final int id_7f0a0468;

  public static final int id_7f0a0957;

  public static final int id_7f0a0744;

  public static final int id_7f0a0cb8;

  public static final int id_7f0a0201;

  public static final int id_7f0a008d;

  public static final int id_7f0a05b4;

  public static final int id_7f0a0477;

  public static final int id_7f0a0958;

  public static final int id_7f0a0745;

  public static final int id_7f0a0cbd;

  public static final int id_7f0a021c;

  public static final int id_7f0a008e;

  public static final int id_7f0a05f6;

  public static final int id_7f0a047a;

  public static final int id_7f0a0959;

  public static final int id_7f0a0746;

  public static final int id_7f0a0cbe;

  public static final int id_7f0a0255;

  public static final int id_7f0a008f;

  public static final int id_7f0a0610;

  public static final int id_7f0a0480;

  public static final int id_7f0a095f;

  public static final int id_7f0a0747;

  public static final int id_7f0a0cbf;

  public static final int id_7f0a0265;

  public static final int id_7f0a0090;

  public static final int id_7f0a0664;

  public static final int id_7f0a0486;

  public static final int id_7f0a0961;

  public static final int id_7f0a0748;

  public static final int id_7f0a0cc0;

  public static final int id_7f0a0281;

  public static final int id_7f0a014b;

  public static final int id_7f0a066f;

  public static final int id_7f0a0487;

  public static final int id_7f0a096b;

  public static final int id_7f0a0777;

  public static final int id_7f0a0cc1;

  public static final int id_7f0a029e;

  public static final int id_7f0a014c;

  public static final int id_7f0a0699;

  public static final int id_7f0a048d;

  public static final int id_7f0a0a03;

  public static final int id_7f0a07b8;

  public static final int id_7f0a0cc2;

  public static final int id_7f0a032a;

  public static final int id_7f0a014d;

  public static final int id_7f0a069b;

  public static final int id_7f0a0490;

  public static final int id_7f0a0a0d;

  public static final int id_7f0a07be;

  public static final int id_7f0a0cc3;

  public static final int id_7f0a0330;

  public static final int id_7f0a014f;

  public static final int id_7f0a06bb;

  public static final int id_7f0a0491;

  public static final int id_7f0a0a0e;

  public static final int id_7f0a07c3;

  public static final int id_7f0a0cc4;

  public static final int id_7f0a0331;

  public static final int id_7f0a0150;

  public static final int id_7f0a06c4;

  public static final int id_7f0a0493;

  public static final int id_7f0a0ac4;

  public static final int id_7f0a0821;

  public static final int id_7f0a0cc6;

  public static final int id_7f0a033f;

  public static final int id_7f0a0151;

  public static final int id_7f0a06c5;

  public static final int id_7f0a04ac;

  /**
   * Renaming an id_ field means changing its declaration, its assignment line in the static block
   * and every caller. The value stays with the assignment, not with the name.
   */
  public static final int id_7f0a0b3f;

  public static final int id_7f0a0823;

  public static final int id_7f0a0cea;

  public static final int id_7f0a0340;

  public static final int id_7f0a0152;

  public static final int id_7f0a06c6;

  public static final int id_7f0a04c7;

  public static final int id_7f0a0b40;

  public static final int id_7f0a0825;

  public static final int id_7f0a0d30;

  public static final int id_7f0a0341;

  public static final int id_7f0a0153;

  public static final int id_7f0a06c7;

  public static final int id_7f0a04c8;

  public static final int id_7f0a0bb2;

  public static final int id_7f0a082c;

  public static final int id_7f0a0d88;

  public static final int id_7f0a0342;

  public static final int id_7f0a0154;

  public static final int id_7f0a06c8;

  public static final int id_7f0a04c9;

  public static final int id_7f0a0bb3;

  public static final int id_7f0a0836;

  public static final int id_7f0a0d8a;

  public static final int id_7f0a0343;

  public static final int id_7f0a0155;

  public static final int id_7f0a06ca;

  public static final int id_7f0a04e3;

  public static final int id_7f0a0bb5;

  public static final int id_7f0a0885;

  public static final int id_7f0a0da5;

  public static final int id_7f0a0345;

  public static final int id_7f0a0156;

  public static final int id_7f0a06d1;

  public static final int id_7f0a04f0;

  public static final int id_7f0a0bc6;

  public static final int id_7f0a08c3;

  public static final int id_7f0a0da6;

  public static final int id_7f0a034a;

  public static final int id_7f0a0157;

  public static final int id_7f0a071e;

  public static final int id_7f0a04f1;

  public static final int id_7f0a0c21;

  public static final int id_7f0a08d5;

  public static final int id_7f0a0da7;

  public static final int id_7f0a03f0;

  public static final int id_7f0a0158;

  public static final int id_7f0a0734;

  public static final int id_7f0a04f2;

  public static final int id_7f0a0c49;

  public static final int id_7f0a08d9;

  public static final int id_7f0a0da9;

  public static final int id_7f0a03f1;

  public static final int id_7f0a0159;

  public static final int id_7f0a0735;

  public static final int id_7f0a0504;

  public static final int id_7f0a0c4a;

  public static final int id_7f0a08df;

  public static final int id_7f0a0daa;

  public static final int id_7f0a0416;

  public static final int id_7f0a015a;

  public static final int id_7f0a073d;

  public static final int id_7f0a0506;

  public static final int id_7f0a0c4e;

  public static final int id_7f0a08e4;

  public static final int id_7f0a041b;

  public static final int id_7f0a015b;

  public static final int id_7f0a073e;

  public static final int id_7f0a0508;

  public static final int id_7f0a0c4f;

  public static final int id_7f0a094a;

  public static final int id_7f0a0430;

  public static final int id_7f0a015c;

  public static final int id_7f0a073f;

  public static final int id_7f0a0509;

  public static final int id_7f0a0c50;

  public static final int id_7f0a094b;

  public static final int id_7f0a0440;

  public static final int id_7f0a01cf;

  public static final int id_7f0a0740;

  public static final int id_7f0a050b;

  public static final int id_7f0a0c51;

  public static final int id_7f0a094d;

  public static final int id_7f0a0458;

  public static final int id_7f0a01e4;

  public static final int id_7f0a0741;

  public static final int id_7f0a050c;

  public static final int id_7f0a0c52;

  /**
   * Adding an id_ field takes two edits: a declaration among these and an assignment in the static
   * block. Without the assignment the class does not compile.
   */
  public static final int id_7f0a0953;

  static {
    // The static block runs once, when the class is first initialized, for example on the first
    // read of any id_ field. The literals set here are not read from R, so they stay fixed if the
    // generated resource ids change and have to be edited here to keep matching.
    id_7f0a01f5 = 2131362293;
    // A mistyped literal is still a valid int, so the compiler accepts it. A view lookup with it
    // then comes back empty at run time instead of failing at build time.
    id_7f0a0043 = 2131361859;
    // The JVM synchronizes class initialization. Any thread that reads these fields after
    // initialization completes sees the values assigned in this block, with no extra locking.
    id_7f0a052f = 2131363119;
    id_7f0a0462 = 2131362914;
    id_7f0a0954 = 2131364180;
    id_7f0a0742 = 2131363650;
    id_7f0a0c92 = 2131365010;
    id_7f0a01f7 = 2131362295;
    id_7f0a0046 = 2131361862;
    id_7f0a05ab = 2131363243;
    id_7f0a0466 = 2131362918;
    id_7f0a0956 = 2131364182;
    id_7f0a0743 = 2131363651;
    id_7f0a0ca1 = 2131365025;
    id_7f0a01fe = 2131362302;
    id_7f0a008c = 2131361932;
    id_7f0a05ac = 2131363244;
    id_7f0a0468 = 2131362920;
    id_7f0a0957 = 2131364183;
    id_7f0a0744 = 2131363652;
    id_7f0a0cb8 = 2131365048;
    id_7f0a0201 = 2131362305;
    id_7f0a008d = 2131361933;
    id_7f0a05b4 = 2131363252;
    id_7f0a0477 = 2131362935;
    id_7f0a0958 = 2131364184;
    id_7f0a0745 = 2131363653;
    id_7f0a0cbd = 2131365053;
    id_7f0a021c = 2131362332;
    id_7f0a008e = 2131361934;
    id_7f0a05f6 = 2131363318;
    id_7f0a047a = 2131362938;
    id_7f0a0959 = 2131364185;
    id_7f0a0746 = 2131363654;
    id_7f0a0cbe = 2131365054;
    id_7f0a0255 = 2131362389;
    id_7f0a008f = 2131361935;
    id_7f0a0610 = 2131363344;
    id_7f0a0480 = 2131362944;
    id_7f0a095f = 2131364191;
    id_7f0a0747 = 2131363655;
    id_7f0a0cbf = 2131365055;
    id_7f0a0265 = 2131362405;
    id_7f0a0090 = 2131361936;
    id_7f0a0664 = 2131363428;
    id_7f0a0486 = 2131362950;
    id_7f0a0961 = 2131364193;
    id_7f0a0748 = 2131363656;
    id_7f0a0cc0 = 2131365056;
    id_7f0a0281 = 2131362433;
    id_7f0a014b = 2131362123;
    id_7f0a066f = 2131363439;
    id_7f0a0487 = 2131362951;
    id_7f0a096b = 2131364203;
    id_7f0a0777 = 2131363703;
    id_7f0a0cc1 = 2131365057;
    id_7f0a029e = 2131362462;
    id_7f0a014c = 2131362124;
    id_7f0a0699 = 2131363481;
    id_7f0a048d = 2131362957;
    id_7f0a0a03 = 2131364355;
    id_7f0a07b8 = 2131363768;
    id_7f0a0cc2 = 2131365058;
    id_7f0a032a = 2131362602;
    id_7f0a014d = 2131362125;
    id_7f0a069b = 2131363483;
    id_7f0a0490 = 2131362960;
    id_7f0a0a0d = 2131364365;
    id_7f0a07be = 2131363774;
    id_7f0a0cc3 = 2131365059;
    id_7f0a0330 = 2131362608;
    id_7f0a014f = 2131362127;
    id_7f0a06bb = 2131363515;
    id_7f0a0491 = 2131362961;
    id_7f0a0a0e = 2131364366;
    id_7f0a07c3 = 2131363779;
    id_7f0a0cc4 = 2131365060;
    id_7f0a0331 = 2131362609;
    id_7f0a0150 = 2131362128;
    id_7f0a06c4 = 2131363524;
    id_7f0a0493 = 2131362963;
    id_7f0a0ac4 = 2131364548;
    id_7f0a0821 = 2131363873;
    id_7f0a0cc6 = 2131365062;
    id_7f0a033f = 2131362623;
    id_7f0a0151 = 2131362129;
    id_7f0a06c5 = 2131363525;
    id_7f0a04ac = 2131362988;
    id_7f0a0b3f = 2131364671;
    id_7f0a0823 = 2131363875;
    id_7f0a0cea = 2131365098;
    // The compiler checks neither that these literals are unique nor that each one exists among
    // the app's resources. If two assignments held the same literal, both fields would name the
    // same view.
    id_7f0a0340 = 2131362624;
    id_7f0a0152 = 2131362130;
    id_7f0a06c6 = 2131363526;
    id_7f0a04c7 = 2131363015;
    id_7f0a0b40 = 2131364672;
    id_7f0a0825 = 2131363877;
    id_7f0a0d30 = 2131365168;
    id_7f0a0341 = 2131362625;
    id_7f0a0153 = 2131362131;
    id_7f0a06c7 = 2131363527;
    id_7f0a04c8 = 2131363016;
    id_7f0a0bb2 = 2131364786;
    id_7f0a082c = 2131363884;
    id_7f0a0d88 = 2131365256;
    id_7f0a0342 = 2131362626;
    id_7f0a0154 = 2131362132;
    id_7f0a06c8 = 2131363528;
    id_7f0a04c9 = 2131363017;
    id_7f0a0bb3 = 2131364787;
    id_7f0a0836 = 2131363894;
    id_7f0a0d8a = 2131365258;
    id_7f0a0343 = 2131362627;
    id_7f0a0155 = 2131362133;
    id_7f0a06ca = 2131363530;
    id_7f0a04e3 = 2131363043;
    id_7f0a0bb5 = 2131364789;
    id_7f0a0885 = 2131363973;
    id_7f0a0da5 = 2131365285;
    id_7f0a0345 = 2131362629;
    id_7f0a0156 = 2131362134;
    id_7f0a06d1 = 2131363537;
    id_7f0a04f0 = 2131363056;
    id_7f0a0bc6 = 2131364806;
    id_7f0a08c3 = 2131364035;
    id_7f0a0da6 = 2131365286;
    id_7f0a034a = 2131362634;
    id_7f0a0157 = 2131362135;
    id_7f0a071e = 2131363614;
    id_7f0a04f1 = 2131363057;
    id_7f0a0c21 = 2131364897;
    id_7f0a08d5 = 2131364053;
    id_7f0a0da7 = 2131365287;
    id_7f0a03f0 = 2131362800;
    id_7f0a0158 = 2131362136;
    id_7f0a0734 = 2131363636;
    id_7f0a04f2 = 2131363058;
    id_7f0a0c49 = 2131364937;
    id_7f0a08d9 = 2131364057;
    id_7f0a0da9 = 2131365289;
    id_7f0a03f1 = 2131362801;
    id_7f0a0159 = 2131362137;
    id_7f0a0735 = 2131363637;
    id_7f0a0504 = 2131363076;
    id_7f0a0c4a = 2131364938;
    id_7f0a08df = 2131364063;
    id_7f0a0daa = 2131365290;
    id_7f0a0416 = 2131362838;
    id_7f0a015a = 2131362138;
    id_7f0a073d = 2131363645;
    id_7f0a0506 = 2131363078;
    id_7f0a0c4e = 2131364942;
    id_7f0a08e4 = 2131364068;
    id_7f0a041b = 2131362843;
    id_7f0a015b = 2131362139;
    id_7f0a073e = 2131363646;
    id_7f0a0508 = 2131363080;
    id_7f0a0c4f = 2131364943;
    id_7f0a094a = 2131364170;
    id_7f0a0430 = 2131362864;
    id_7f0a015c = 2131362140;
    id_7f0a073f = 2131363647;
    id_7f0a0509 = 2131363081;
    id_7f0a0c50 = 2131364944;
    id_7f0a094b = 2131364171;
    id_7f0a0440 = 2131362880;
    id_7f0a01cf = 2131362255;
    id_7f0a0740 = 2131363648;
    id_7f0a050b = 2131363083;
    id_7f0a0c51 = 2131364945;
    id_7f0a094d = 2131364173;
    id_7f0a0458 = 2131362904;
    id_7f0a01e4 = 2131362276;
    id_7f0a0741 = 2131363649;
    id_7f0a050c = 2131363084;
    id_7f0a0c52 = 2131364946;
    id_7f0a0953 = 2131364179;
  }

  /**
   * These are initialized after the static block, so a field added here could be initialized from
   * an id_ field, which is set by then. The same initializer placed above the block would not
   * compile, because the blank final is not yet definitely assigned at that point.
   */
  public static final int cardList = com.calleria.albevo.R.id.cardList;
  public static final int cardShimmer = com.calleria.albevo.R.id.cardShimmer;
  public static final int composeView = com.calleria.albevo.R.id.composeView;
  public static final int valueText = com.calleria.albevo.R.id.valueText;
  public static final int icon = com.calleria.albevo.R.id.icon;
  public static final int topText = com.calleria.albevo.R.id.topText;
  public static final int guideline = com.calleria.albevo.R.id.guideline;
  public static final int leftContainer = com.calleria.albevo.R.id.leftContainer;
  /**
   * shimmer, shimmerImage, shimmerTitle and the other shimmer fields each copy a separate R.id
   * entry. A lookup with the wrong one finds a different view or none.
   */
  public static final int shimmer = com.calleria.albevo.R.id.shimmer;
  public static final int rightContainer = com.calleria.albevo.R.id.rightContainer;
  public static final int primaryButton = com.calleria.albevo.R.id.primaryButton;
  public static final int lottieAnimation = com.calleria.albevo.R.id.lottieAnimation;
  public static final int messageText = com.calleria.albevo.R.id.messageText;
  public static final int inputDescription = com.calleria.albevo.R.id.inputDescription;
  public static final int inputEditText = com.calleria.albevo.R.id.inputEditText;
  public static final int inputLayout = com.calleria.albevo.R.id.inputLayout;
  public static final int helperText = com.calleria.albevo.R.id.helperText;
  /**
   * titleLabel, title and itemTitle are likewise distinct entries. A near-miss name in a caller
   * still compiles and quietly targets another view.
   */
  public static final int titleLabel = com.calleria.albevo.R.id.titleLabel;
  public static final int subtitle = com.calleria.albevo.R.id.subtitle;
  public static final int priceLabel = com.calleria.albevo.R.id.priceLabel;
  public static final int price = com.calleria.albevo.R.id.price;
  public static final int image = com.calleria.albevo.R.id.image;
  public static final int badge = com.calleria.albevo.R.id.badge;
  public static final int footerText = com.calleria.albevo.R.id.footerText;
  public static final int title = com.calleria.albevo.R.id.title;
  public static final int counter = com.calleria.albevo.R.id.counter;
  public static final int strikePrice = com.calleria.albevo.R.id.strikePrice;
  public static final int label = com.calleria.albevo.R.id.label;
  public static final int shimmerImage = com.calleria.albevo.R.id.shimmerImage;
  public static final int shimmerTitle = com.calleria.albevo.R.id.shimmerTitle;
  public static final int shimmerSubtitle = com.calleria.albevo.R.id.shimmerSubtitle;
  public static final int shimmerIcon = com.calleria.albevo.R.id.shimmerIcon;
  public static final int shimmerContent = com.calleria.albevo.R.id.shimmerContent;
  public static final int shimmerLayout = com.calleria.albevo.R.id.shimmerLayout;
  public static final int inputTitle = com.calleria.albevo.R.id.inputTitle;
  public static final int inputField = com.calleria.albevo.R.id.inputField;
  public static final int firstText = com.calleria.albevo.R.id.firstText;
  public static final int secondText = com.calleria.albevo.R.id.secondText;
  public static final int thirdText = com.calleria.albevo.R.id.thirdText;
  public static final int leftPanel = com.calleria.albevo.R.id.leftPanel;
  public static final int rightPanel = com.calleria.albevo.R.id.rightPanel;
  public static final int itemDivider = com.calleria.albevo.R.id.itemDivider;
  /**
   * The item fields from itemDivider to itemsList each read their own entry. itemsList and
   * cardList are separate ids too, even though both names describe a list.
   */
  public static final int itemActionButton = com.calleria.albevo.R.id.itemActionButton;
  public static final int itemTitle = com.calleria.albevo.R.id.itemTitle;
  public static final int itemImageContainer = com.calleria.albevo.R.id.itemImageContainer;
  public static final int itemImage = com.calleria.albevo.R.id.itemImage;
  public static final int itemCaption = com.calleria.albevo.R.id.itemCaption;
  public static final int itemsList = com.calleria.albevo.R.id.itemsList;
  private ViewIds() {
  }
}
