/*
 * Wraps a web page screen holding a nested scroll view, a progress bar and a WebView inside a
 * ConstraintLayout root. The static bind method looks up the three views by id below an inflated
 * root, casts each to its expected class, and builds an immutable binding from them. A missing
 * child makes bind throw a NullPointerException with that child's resource name, and a root of
 * another class throws ClassCastException.
 */
package app.ui.binding6;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calleria.forefront.NavIds;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private WebPageBinding(@NonNull ConstraintLayout root, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.root = root;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The scroll view is looked up under NavIds.webScrollView, not NavIds.scrollView, so it is
      // distinct from the scroll view id used by the account settings screen.
      id = NavIds.webScrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = NavIds.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = NavIds.webView;
      // The cast is to android.webkit.WebView, so a WebView subclass under this id is accepted as
      // well.
      WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast last, so a missing child is
      // always reported first.
      return new WebPageBinding((ConstraintLayout) rootView, scrollView, progressBar, webView);
    }
    // id is webScrollView, progressBar or webView, depending on which lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
