package toolbarlistres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the toolbar list's binding uses; each is the app R value of the same resource.
 */
public final class ToolbarListIds {
    public static final int RECYCLER_VIEW = R.id.recyclerView;
    public static final int PROGRESS_BAR = R.id.progressBar;
    public static final int TOOLBAR = R.id.toolbar;

    private ToolbarListIds() {
    }
}
