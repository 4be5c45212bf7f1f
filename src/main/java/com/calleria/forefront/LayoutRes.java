package com.calleria.forefront;

/**
 * Layouts of the forefront screens and of the bindings they inflate, taken from the app's R.
 */
public final class LayoutRes {
    public static final int fragment_all_services_v1 = R.layout.fragment_all_services_v1;
    public static final int main_activity = R.layout.main_activity;
    public static final int action_card = R.layout.action_card;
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
    public static final int superAppNavigationDialog = R.layout.fragment_superapp_navigation_dialog;

    private LayoutRes() {
    }
}
