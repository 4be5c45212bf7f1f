/*
 * Binds a web page screen whose ConstraintLayout root holds six child views, among them a toolbar,
 * a WebView and a ConstraintLayout Group. bind looks up all six and either returns a binding with
 * every field set or throws a NullPointerException naming the first ID it did not find. There is
 * no inflate helper.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calleria.feature_delivery.presentation.views.ErrorPlaceholderComponent;
import com.google.android.material.appbar.MaterialToolbar;

import app.ids2.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
     * references, so it is found by ID like any other view.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ErrorPlaceholderComponent errorPlaceholder;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    private WebPageBinding2(@NonNull ConstraintLayout root,
        @NonNull Group contentGroup,
        @NonNull ErrorPlaceholderComponent errorPlaceholder,
        @NonNull ProgressBar progressBar,
        @NonNull FrameLayout container,
        @NonNull MaterialToolbar toolbar,
        @NonNull WebView webView) {
      this.root = root;
      this.contentGroup = contentGroup;
      this.errorPlaceholder = errorPlaceholder;
      this.progressBar = progressBar;
      this.container = container;
      this.toolbar = toolbar;
      this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
      // id always holds the ID being looked up, so a break leaves it pointing at the first child
      // that was not found.
      int id;
        missingId:
        {
          id = LayoutIds.contentGroup;
          Group contentGroup = ViewBindings.findChildViewById(rootView, id);
          if (contentGroup == null) {
            break missingId;
          }
          id = LayoutIds.errorPlaceholder;
          ErrorPlaceholderComponent errorPlaceholder = ViewBindings.findChildViewById(rootView, id);
          if (errorPlaceholder == null) {
            break missingId;
          }
          id = LayoutIds.progressBar;
          ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
          if (progressBar == null) {
            break missingId;
          }
          id = LayoutIds.webContainer;
          FrameLayout container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
            break missingId;
          }
          id = LayoutIds.toolbar;
          MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }
          // The WebView is looked up last, so when several children are missing, it is reported
          // only if the five before it all exist.
          id = LayoutIds.webView;
          WebView webView = ViewBindings.findChildViewById(rootView, id);
          if (webView == null) {
            break missingId;
          }
          // The root is cast only after all six lookups succeed.
          return new WebPageBinding2((ConstraintLayout) rootView, contentGroup,
              errorPlaceholder, progressBar, container, toolbar, webView);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
