/*
 * Binds a web page screen with a ConstraintLayout root to a back button, a title text view, a
 * ContentLoadingProgressBar and a WebView. bind looks up each child by id in that order and builds
 * the binding only when all four are found. Otherwise it throws a NullPointerException naming the
 * first id that was missing.
 */
package app.ui.databinding;

import uires.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

/**
 * View binding for a layout with a back button, title, loading bar, and web view.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, after each view has been checked for null.
   */
  private WebViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton backButton, @NonNull final TextView titleText,
      @NonNull final ContentLoadingProgressBar progressBar, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method here, so callers inflate the layout and pass its root. The root
   * must be a ConstraintLayout, because it is cast after the four lookups.
   */
  @NonNull
  public static WebViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.WEB_BACK_BUTTON;
      final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The title is found through ViewIds.TOOLBAR and must be a TextView. RefreshListBinding
      // expects a MaterialToolbar under the same id, so whichever type the layout provides decides
      // which binding can cast it.
      id = ViewIds.TOOLBAR;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.WEB_PROGRESS_BAR;
      final ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The WebView is checked last; when the back button is also missing, the message names
      // WEB_BACK_BUTTON instead, because id keeps the first failure.
      id = ViewIds.WEB_VIEW;
      final WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, backButton, titleText, progressBar,
          webView);
    }
    // Reached only through a break; id still holds the failing lookup's id, which getResourceName
    // turns into a readable name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
