package cartres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class PanelIds {
    public static final int contentId = R.id.content;
    public static final int recyclerViewId = R.id.recyclerView;
    public static final int titleTextId = R.id.titleText;
    public static final int shimmerLinearId = R.id.shimmerLinear;
    public static final int shimmerLayoutId = R.id.shimmerLayout;
    public static final int appBarId = R.id.appBar;
    public static final int headerViewId = R.id.headerView;
    public static final int cartPanelId = R.id.cartPanel;
    public static final int problemViewId = R.id.problemView;
    public static final int toolbarId = R.id.toolbar;
    private PanelIds() {
    }
}
