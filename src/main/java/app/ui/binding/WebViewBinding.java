/*
 * Binds a ConstraintLayout root holding a NestedScrollView, a ProgressBar and a WebView. bind
 * looks them up in that order, throws naming the first one absent, and otherwise returns them with
 * the cast root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ViewIdHolder;

/**
 * View binding for a layout with a scroll view, a progress bar and a web view.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The WebView is only referenced here, not configured; settings and page loading must be
     * applied by the code that uses this binding.
     */
    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks out of this block, skipping the later lookups and the return.
        missingId: {
            id = ViewIdHolder.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIdHolder.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIdHolder.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root cast here throws
            // ClassCastException if the layout root is of another type.
            return new WebViewBinding((ConstraintLayout) rootView, scrollView, progressBar, webView);
        }
        // Example: with no progressBar child, the scroll view is found, id becomes
        // ViewIdHolder.progressBar, and its resource name completes the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
