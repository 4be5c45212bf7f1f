/*
 * Collects int resource identifiers under fixed names so that other code can refer to them through
 * this class. The first block assigns literal integers, which Java treats as compile-time
 * constants and copies into every class that reads them, so a changed value reaches callers only
 * after they are recompiled. The second block aliases fields of the R class in this same package,
 * layouts first and then strings, so those entries follow whatever R holds.
 */
package com.calleria.forefront;

public final class ResourceIds {
  /**
   * Because this is a compile-time constant, it can serve as a switch case label; the R-based
   * entries below can do so only if R's own fields are constants too.
   */
  public static final int resourceId7f1303ac = 2132018092;

  /**
   * The entries are not ordered by value: this one holds 2132018635, and the next drops back to
   * 2132018093. A new constant can go anywhere, and readers must find entries by name.
   */
  public static final int resourceId7f1305cb = 2132018635;

  public static final int resourceId7f1303ad = 2132018093;

  public static final int resourceId7f1305cc = 2132018636;

  public static final int resourceId7f1303ae = 2132018094;

  public static final int resourceId7f1305ec = 2132018668;

  public static final int resourceId7f1303b7 = 2132018103;

  public static final int resourceId7f1305f3 = 2132018675;

  public static final int resourceId7f1303b8 = 2132018104;

  public static final int resourceId7f13061e = 2132018718;

  public static final int resourceId7f1303b9 = 2132018105;

  public static final int resourceId7f130621 = 2132018721;

  public static final int resourceId7f1303ba = 2132018106;

  public static final int resourceId7f130634 = 2132018740;

  public static final int resourceId7f1303be = 2132018110;

  public static final int resourceId7f13063a = 2132018746;

  public static final int resourceId7f1303bf = 2132018111;

  public static final int resourceId7f130644 = 2132018756;

  public static final int resourceId7f1303c0 = 2132018112;

  public static final int resourceId7f130648 = 2132018760;

  public static final int resourceId7f1303c1 = 2132018113;

  public static final int resourceId7f13064e = 2132018766;

  public static final int resourceId7f1303c2 = 2132018114;

  public static final int resourceId7f13064f = 2132018767;

  public static final int resourceId7f1303c3 = 2132018115;

  public static final int resourceId7f130650 = 2132018768;

  public static final int resourceId7f1303c4 = 2132018116;

  public static final int resourceId7f13067b = 2132018811;

  public static final int resourceId7f1303c6 = 2132018118;

  public static final int resourceId7f13067c = 2132018812;

  public static final int resourceId7f1303c7 = 2132018119;

  public static final int resourceId7f13067d = 2132018813;

  public static final int resourceId7f1303c8 = 2132018120;

  public static final int resourceId7f13067e = 2132018814;

  public static final int resourceId7f1303c9 = 2132018121;

  public static final int resourceId7f13067f = 2132018815;

  public static final int resourceId7f1303ca = 2132018122;

  public static final int resourceId7f130680 = 2132018816;

  public static final int resourceId7f1303cb = 2132018123;

  public static final int resourceId7f130681 = 2132018817;

  public static final int resourceId7f1303d5 = 2132018133;

  public static final int resourceId7f130682 = 2132018818;

  public static final int resourceId7f130442 = 2132018242;

  public static final int resourceId7f130683 = 2132018819;

  public static final int resourceId7f1304c5 = 2132018373;

  public static final int resourceId7f130684 = 2132018820;

  public static final int resourceId7f1304c6 = 2132018374;

  public static final int resourceId7f130685 = 2132018821;

  public static final int resourceId7f1304c7 = 2132018375;

  public static final int resourceId7f130686 = 2132018822;

  public static final int resourceId7f1304c9 = 2132018377;

  public static final int resourceId7f130687 = 2132018823;

  /**
   * The values are not grouped by range either: 2132017190 is lower than every value above it, so
   * an entry's position says nothing about its value.
   */
  public static final int resourceId7f130026 = 2132017190;

  public static final int resourceId7f1304cd = 2132018381;

  public static final int resourceId7f130688 = 2132018824;

  public static final int resourceId7f13002a = 2132017194;

  public static final int resourceId7f1304e3 = 2132018403;

  public static final int resourceId7f130689 = 2132018825;

  public static final int resourceId7f13002d = 2132017197;

  public static final int resourceId7f130509 = 2132018441;

  public static final int resourceId7f13068a = 2132018826;

  public static final int resourceId7f13002e = 2132017198;

  public static final int resourceId7f13051b = 2132018459;

  public static final int resourceId7f13068b = 2132018827;

  public static final int resourceId7f130030 = 2132017200;

  public static final int resourceId7f130521 = 2132018465;

  public static final int resourceId7f13068d = 2132018829;

  public static final int resourceId7f130033 = 2132017203;

  public static final int resourceId7f130528 = 2132018472;

  public static final int resourceId7f13068e = 2132018830;

  public static final int resourceId7f130035 = 2132017205;

  public static final int resourceId7f130529 = 2132018473;

  public static final int resourceId7f1306be = 2132018878;

  public static final int resourceId7f130036 = 2132017206;

  public static final int resourceId7f130547 = 2132018503;

  public static final int resourceId7f1306f1 = 2132018929;

  public static final int resourceId7f130094 = 2132017300;

  public static final int resourceId7f130548 = 2132018504;

  public static final int resourceId7f1306f2 = 2132018930;

  public static final int resourceId7f1300b9 = 2132017337;

  public static final int resourceId7f130549 = 2132018505;

  public static final int resourceId7f130700 = 2132018944;

  public static final int resourceId7f1300bc = 2132017340;

  public static final int resourceId7f13055e = 2132018526;

  public static final int resourceId7f130701 = 2132018945;

  public static final int resourceId7f1300e9 = 2132017385;

  public static final int resourceId7f130562 = 2132018530;

  public static final int resourceId7f130702 = 2132018946;

  public static final int resourceId7f13013d = 2132017469;

  public static final int resourceId7f130564 = 2132018532;

  public static final int resourceId7f130703 = 2132018947;

  public static final int resourceId7f13013e = 2132017470;

  public static final int resourceId7f130570 = 2132018544;

  public static final int resourceId7f130706 = 2132018950;

  public static final int resourceId7f130162 = 2132017506;

  public static final int resourceId7f130572 = 2132018546;

  public static final int resourceId7f13070c = 2132018956;

  public static final int resourceId7f1301b4 = 2132017588;

  public static final int resourceId7f130575 = 2132018549;

  public static final int resourceId7f130710 = 2132018960;

  public static final int resourceId7f1301b7 = 2132017591;

  public static final int resourceId7f130576 = 2132018550;

  public static final int resourceId7f130712 = 2132018962;

  public static final int resourceId7f1301b9 = 2132017593;

  public static final int resourceId7f13057d = 2132018557;

  public static final int resourceId7f130713 = 2132018963;

  public static final int resourceId7f13028e = 2132017806;

  public static final int resourceId7f13057e = 2132018558;

  public static final int resourceId7f130714 = 2132018964;

  public static final int resourceId7f13028f = 2132017807;

  public static final int resourceId7f130580 = 2132018560;

  public static final int resourceId7f13071d = 2132018973;

  public static final int resourceId7f1302cc = 2132017868;

  public static final int resourceId7f130583 = 2132018563;

  public static final int resourceId7f13071e = 2132018974;

  public static final int resourceId7f1302e7 = 2132017895;

  public static final int resourceId7f130584 = 2132018564;

  public static final int resourceId7f13071f = 2132018975;

  public static final int resourceId7f13031f = 2132017951;

  public static final int resourceId7f130596 = 2132018582;

  public static final int resourceId7f130720 = 2132018976;

  public static final int resourceId7f13032c = 2132017964;

  public static final int resourceId7f13059d = 2132018589;

  public static final int resourceId7f130724 = 2132018980;

  public static final int resourceId7f130374 = 2132018036;

  public static final int resourceId7f1305c7 = 2132018631;

  public static final int resourceId7f130725 = 2132018981;

  public static final int resourceId7f1303ab = 2132018091;

  public static final int resourceId7f1305c8 = 2132018632;

  /**
   * This is the last literal entry. Everything after it is read from R instead of written out, so
   * changes to R reach those entries without editing this file.
   */
  public static final int resourceId7f13073a = 2132019002;

  /**
   * R is referenced with no import or package prefix, so it must resolve to a class in
   * com.calleria.forefront. This entry points to R.layout.brand_item, and the V1 suffix exists
   * only in the constant's name.
   */
  public static final int brandItemV1 = R.layout.brand_item;

  public static final int categoryItem = R.layout.category_item;

  /**
   * promoItemV1 also carries a V1 suffix that the layout name promo_item lacks, so searching for
   * one name does not find the other.
   */
  public static final int promoItemV1 = R.layout.promo_item;

  public static final int servicesBoxItem = R.layout.services_box_item;

  public static final int servicesModalItem = R.layout.services_modal_item;

  /**
   * The field name adds Layout, which the resource name video_player does not have.
   */
  public static final int videoPlayerLayout = R.layout.video_player;

  /**
   * From here the entries alias R.string fields. The first four keep the resource name exactly,
   * including see_all_d, so the constant and the resource share one spelling.
   */
  public static final int see_all_d = R.string.see_all_d;

  public static final int items_count = R.string.items_count;

  public static final int out_of_stock = R.string.out_of_stock;

  public static final int share = R.string.share;

  /**
   * grocerySearchQuery and the names after it, through footerMessage, are camelCase forms of the
   * snake_case resource names, so renaming either side means updating both spellings.
   */
  public static final int grocerySearchQuery = R.string.grocery_search_query;

  public static final int merchantClosed = R.string.merchant_closed;

  public static final int footerButtonText = R.string.footer_button_text;

  public static final int footerLogoText = R.string.footer_logo_text;

  public static final int footerMessage = R.string.footer_message;

  /**
   * Every entry from here to the end points to a string whose R name starts with rid_, a prefix
   * the constant names drop; EMAILS_CODE, for example, reads R.string.rid_emails_code. These
   * entries are kept in character-code order of the constant name: uppercase first, then
   * underscore, then lowercase, which is why achievementsHeader comes before
   * achievements_details_share.
   */
  public static final int EMAILS_CODE = R.string.rid_emails_code;

  public static final int EMAILS_TITLE = R.string.rid_emails_title;

  public static final int FAVORITE_CODE = R.string.rid_favorite_code;

  public static final int FAVORITE_TITLE = R.string.rid_favorite_title;

  public static final int ORDER_STATUS_CODE = R.string.rid_order_status_code;

  public static final int ORDER_STATUS_TITLE = R.string.rid_order_status_title;

  public static final int PROMO_PUSH_CODE = R.string.rid_promo_push_code;

  public static final int PROMO_PUSH_TITLE = R.string.rid_promo_push_title;

  /**
   * The UPPER_CASE names come in CODE and TITLE pairs that alias two separate resources. EMAILS,
   * FAVORITE, ORDER_STATUS, PROMO_PUSH, SMS and WHATS_APP each have both halves.
   */
  public static final int SMS_CODE = R.string.rid_sms_code;

  public static final int SMS_TITLE = R.string.rid_sms_title;

  /**
   * SUBSCRIPTION_ERROR is the only UPPER_CASE entry without a CODE/TITLE partner; the sort order
   * places it between the SMS and WHATS_APP pairs.
   */
  public static final int SUBSCRIPTION_ERROR = R.string.rid_subscription_error;

  public static final int WHATS_APP_CODE = R.string.rid_whats_app_code;

  public static final int WHATS_APP_TITLE = R.string.rid_whats_app_title;

  public static final int accountDeletedMessage = R.string.rid_account_deleted_message;

  public static final int achievementsAction = R.string.rid_achievements_action;

  public static final int achievementsHeader = R.string.rid_achievements_header;

  public static final int achievements_details_share = R.string.rid_achievements_details_share;

  /**
   * achievements_progress_count_format and questProgressCount further down alias different R
   * strings, so similar names do not mean a shared resource.
   */
  public static final int achievements_progress_count_format = R.string.rid_achievements_progress_count_format;

  public static final int achievements_progress_sum_format = R.string.rid_achievements_progress_sum_format;

  public static final int amountInputMask = R.string.rid_amount_input_mask;

  public static final int amountRequiredError = R.string.rid_amount_required_error;

  public static final int claimReward = R.string.rid_claim_reward;

  public static final int codeCopied = R.string.rid_code_copied;

  public static final int contactPrefix = R.string.rid_contact_prefix;

  /**
   * defaultErrorMessage, errorMessage and genericError are three separate R strings, and choosing
   * one over another changes which text a caller gets.
   */
  public static final int defaultErrorMessage = R.string.rid_default_error_message;

  public static final int defaultQuestAction = R.string.rid_default_quest_action;

  /**
   * The three dialog_you_do_not_have_enough_points entries share a stem but end in left, message
   * and right, and each is its own string resource.
   */
  public static final int dialog_you_do_not_have_enough_points_left = R.string.rid_dialog_you_do_not_have_enough_points_left;

  public static final int dialog_you_do_not_have_enough_points_message = R.string.rid_dialog_you_do_not_have_enough_points_message;

  public static final int dialog_you_do_not_have_enough_points_right = R.string.rid_dialog_you_do_not_have_enough_points_right;

  public static final int emailNotifications = R.string.rid_email_notifications;

  public static final int errorMessage = R.string.rid_error_message;

  public static final int favoriteNotifications = R.string.rid_favorite_notifications;

  public static final int genericError = R.string.rid_generic_error;

  public static final int giftTabTitle = R.string.rid_gift_tab_title;

  public static final int historyTabTitle = R.string.rid_history_tab_title;

  public static final int loyalty_faq_title = R.string.rid_loyalty_faq_title;

  public static final int nationalitySearchHint = R.string.rid_nationality_search_hint;

  public static final int orderStatusNotifications = R.string.rid_order_status_notifications;

  public static final int pointsBalance = R.string.rid_points_balance;

  /**
   * pointsBalanceInThousands aliases a resource separate from pointsBalance; this class holds only
   * the ids and does no scaling of its own.
   */
  public static final int pointsBalanceInThousands = R.string.rid_points_balance_in_thousands;

  public static final int pointsExpireInDays = R.string.rid_points_expire_in_days;

  public static final int pointsToSpend = R.string.rid_points_to_spend;

  public static final int proceedButtonText = R.string.rid_proceed_button_text;

  public static final int promoNotifications = R.string.rid_promo_notifications;

  public static final int questProgressCount = R.string.rid_quest_progress_count;

  public static final int questProgressSum = R.string.rid_quest_progress_sum;

  public static final int quest_date_range_format = R.string.rid_quest_date_range_format;

  public static final int quest_start_date_label = R.string.rid_quest_start_date_label;

  public static final int quest_upcoming_start_date_label = R.string.rid_quest_upcoming_start_date_label;

  public static final int redemptionItemUnavailable = R.string.rid_redemption_item_unavailable;

  public static final int settings_link_privacy = R.string.rid_settings_link_privacy;

  public static final int smsNotifications = R.string.rid_sms_notifications;

  public static final int terms_title = R.string.rid_terms_title;

  /**
   * today and todayLabel are distinct resources, rid_today and rid_today_label, so the two cannot
   * be swapped by name alone.
   */
  public static final int today = R.string.rid_today;

  public static final int todayLabel = R.string.rid_today_label;

  public static final int topUpTabTitle = R.string.rid_top_up_tab_title;

  public static final int webpage_arabic_tab = R.string.rid_webpage_arabic_tab;

  public static final int webpage_english_tab = R.string.rid_webpage_english_tab;

  /**
   * whatsAppNotifications is a resource separate from WHATS_APP_CODE and WHATS_APP_TITLE, just as
   * emailNotifications and smsNotifications are separate from their UPPER_CASE pairs.
   */
  public static final int whatsAppNotifications = R.string.rid_whats_app_notifications;

  /**
   * The private constructor stops creation from outside this class, so the fields are read through
   * the class name.
   */
  private ResourceIds() {
  }
}
