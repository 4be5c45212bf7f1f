/*
 * Maps layout names used by the forefront screens and their bindings to layout resource ids in
 * this package's R, for inflation through Android's layout inflater. The fields fall into two
 * groups, the second placed after the private constructor under the account screens heading.
 * Placement does not change them, because all of them are static constants. Several field names
 * differ from their layouts, so a search by resource name has to go through the right-hand side.
 */
package com.calleria.forefront;

/**
 * Layouts of the forefront screens and of the bindings they inflate, taken from the app's R.
 */
public final class LayoutRes {
    public static final int fragment_all_services_v1 = R.layout.fragment_all_services_v1;
    public static final int main_activity = R.layout.main_activity;
    public static final int action_card = R.layout.action_card;
    public static final int searchField = R.layout.search_field;
    public static final int radioItem = R.layout.radio_item;
    public static final int cashbackItem = R.layout.cashback_item;
    public static final int checkableItem = R.layout.checkable_item;
    public static final int expandableGrid = R.layout.expandable_grid;
    public static final int info_card = R.layout.info_card;
    public static final int linearContainer = R.layout.linear_container;
    public static final int mediaCard = R.layout.media_card;
    public static final int nestedCard = R.layout.nested_card;
    public static final int profile_header = R.layout.profile_header;
    public static final int switch_row = R.layout.switch_row;
    public static final int text_item = R.layout.text_item;
    /**
     * Field and layout names differ here: superAppNavigationDialog reads
     * fragment_superapp_navigation_dialog.
     */
    public static final int superAppNavigationDialog = R.layout.fragment_superapp_navigation_dialog;
    public static final int itemVideoFeed = R.layout.item_video_feed;
    public static final int containerSection = R.layout.container_section;
    /**
     * subcategories and SUBCATEGORY_ITEM read item_home_subcategories and item_home_subcategory,
     * plural and singular, so they are two different layouts.
     */
    public static final int subcategories = R.layout.item_home_subcategories;
    public static final int SUBCATEGORY_ITEM = R.layout.item_home_subcategory;
    /**
     * IMAGE_ITEM inflates image_card.
     */
    public static final int IMAGE_ITEM = R.layout.image_card;
    public static final int merchant = R.layout.merchant_item;
    public static final int merchantLoading = R.layout.item_merchant_loading;
    public static final int noMerchantFound = R.layout.item_no_merchant_found;
    public static final int showOnMap = R.layout.item_show_on_map;
    public static final int slider = R.layout.item_home_slider;

    /**
     * Private and empty. The fields declared after it are still plain static constants.
     */
    private LayoutRes() {
    }

    // account screens
    public static final int choosePayment = R.layout.fragment_choose_payment;
    public static final int deleteAccount = R.layout.fragment_delete_account;
    public static final int fragmentNationalityDialog = R.layout.fragment_nationality_dialog;
    public static final int fragmentQuestDetails = R.layout.fragment_quest_details;
    public static final int fragmentQuestReward = R.layout.fragment_quest_reward;
    public static final int fragmentRedemptionCenter = R.layout.fragment_redemption_center;
    public static final int fragmentWallet = R.layout.fragment_wallet;
    public static final int fragmentWalletTopUp = R.layout.fragment_wallet_top_up;
    public static final int fragment_picks_for_you = R.layout.fragment_picks_for_you;
    public static final int fragment_profile_webview = R.layout.fragment_profile_webview;
    public static final int fragment_profile_webview_host = R.layout.fragment_profile_webview_host;
    public static final int item_content_card_banner = R.layout.item_content_card_banner;
    public static final int item_content_card_captioned_image = R.layout.item_content_card_captioned_image;
    public static final int item_content_card_short_news = R.layout.item_content_card_short_news;
    public static final int item_content_card_text_announcement = R.layout.item_content_card_text_announcement;
    public static final int languageFragment = R.layout.fragment_language;
    /**
     * pointsHistory reads fragment_points_history, and questItem on the next line reads
     * item_quest.
     */
    public static final int pointsHistory = R.layout.fragment_points_history;
    public static final int questItem = R.layout.item_quest;
    /**
     * recycler_frame reads fragment_available_vouchers, not a layout named recycler_frame.
     */
    public static final int recycler_frame = R.layout.fragment_available_vouchers;
    public static final int subscription = R.layout.fragment_subscription;
    /**
     * shimmer_layout sits in the account group, but nothing in this class ties it to one screen.
     */
    public static final int shimmer_layout = R.layout.shimmer_layout;
    public static final int summaryCard = R.layout.summary_card;
    /**
     * The gender and birthday dialog layouts match the GenderDialogTheme and BirthdayDialogTheme
     * ids in DialogStyles only by name. Nothing here links them.
     */
    public static final int fragment_gender_dialog = R.layout.fragment_gender_dialog;
    public static final int fragment_birthday_dialog = R.layout.fragment_birthday_dialog;
}
