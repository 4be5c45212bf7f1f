/*
 * Binds a layout whose root is a ConstraintLayout holding a progress bar, a frame layout and a web
 * view, and exposes them as typed fields. bind() looks up each child by id and returns a binding
 * only when all three exist.
 */
package app.ui.web;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ramadan.res.ViewIds;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull FrameLayout frameLayout, @NonNull WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View view) {
        // rId always holds the id currently being looked up, so a failed lookup's exception names
        // that view. For example, if the progress bar is found but the frame layout is missing,
        // the message names the resource for ViewIds.frameLayout.
        int rId = ViewIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, rId);
        if (progressBar != null) {
            rId = ViewIds.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, rId);
            if (frameLayout != null) {
                rId = ViewIds.webView;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, rId);
                if (webView != null) {
                    // The root cast throws ClassCastException if the bound view is not a
                    // ConstraintLayout.
                    return new WebViewBinding((ConstraintLayout) view, progressBar, frameLayout, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(rId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
