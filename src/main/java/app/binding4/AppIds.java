/*
 * Gathers the ids that this package's bindings use into two nested holders: ViewIds takes its
 * values from R.id and LayoutIds takes its values from R.layout. The outer class and both nested
 * classes each have only a private constructor, so none of them is ever instantiated.
 */
package app.binding4;

import com.calleria.albevo.R;

/**
 * Ids the hand-written bindings of this package look their views up by, taken from the app's R.
 */
public final class AppIds {
    private AppIds() {
    }

    /** View ids. */
    public static final class ViewIds {
        /**
         * An R.id value names an id, not one view. The same value matches in every layout that
         * declares that id, so the layout being searched decides which view is found.
         */
        public static final int bar1 = R.id.bar1;
        public static final int bar2 = R.id.bar2;
        public static final int bar3 = R.id.bar3;
        public static final int bar4 = R.id.bar4;
        public static final int layoutBottomToolbar = R.id.layoutBottomToolbar;
        public static final int vertical1 = R.id.vertical1;
        public static final int vertical2 = R.id.vertical2;

        public static final int buttonBar = R.id.buttonBar;
        public static final int cardCategory = R.id.cardCategory;
        public static final int imageIcon = R.id.imageIcon;
        public static final int textDescription = R.id.textDescription;
        public static final int textSubtitle = R.id.textSubtitle;
        public static final int textCaption = R.id.textCaption;
        public static final int textValue = R.id.textValue;
        public static final int imageThumbnail = R.id.imageThumbnail;
        public static final int textCategory = R.id.textCategory;
        public static final int textTitle = R.id.textTitle;
        public static final int progressLoading = R.id.progressLoading;
        public static final int webContainer = R.id.webContainer;
        public static final int webView = R.id.webView;
        public static final int viewLine = R.id.viewLine;
        public static final int spacerBottom = R.id.spacerBottom;
        /**
         * app.cartpanel.ViewIds.container is assigned from the same R.id.container, so both fields
         * hold one value.
         */
        public static final int container = R.id.container;
        public static final int textHeading = R.id.textHeading;
        public static final int textWrapper = R.id.textWrapper;
        public static final int imageHeader = R.id.imageHeader;
        private ViewIds() {
        }
    }

    /** Layout ids. */
    public static final class LayoutIds {
        public static final int cardItem = R.layout.card_item;
        /**
         * emptyState refers to cashback_graph_spacer.xml. The field name and the file name differ,
         * so look for the file under its own name.
         */
        public static final int emptyState = R.layout.cashback_graph_spacer;
        public static final int placeholder = R.layout.placeholder;
        public static final int titleRow = R.layout.title_row;
        public static final int separatorRow = R.layout.separator_row;
        private LayoutIds() {
        }
    }
}
