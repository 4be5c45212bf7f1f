/*
 * Binds a web page layout rooted at a ConstraintLayout, resolving a progress indicator, a
 * FrameLayout container and a WebView in that order; the first one absent ends bind with a
 * NullPointerException carrying its resource name.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * This root field is the child with id webContainer, separate from rootView, which getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final WebView webView;

    private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingIndicator,
            @NonNull FrameLayout root, @NonNull WebView webView) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.root = root;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.progressLoading;
            // loadingIndicator is the view with id progressLoading; because this lookup comes
            // first, a layout missing all three views reports progressLoading.
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = AppIds.ViewIds.webContainer;
            FrameLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = AppIds.ViewIds.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All three children exist at this point; the cast then requires the layout's top view
            // to be a ConstraintLayout.
            return new WebPageBinding((ConstraintLayout) rootView, loadingIndicator, root, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
