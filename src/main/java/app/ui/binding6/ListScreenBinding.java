/*
 * Binds an inflated list screen rooted in a FrameLayout, exposing a RecyclerView together with a
 * retry button, two progress bars, an empty-state container and its text. bind is the only entry
 * point, so the caller inflates the layout; it resolves the six children in a fixed order and
 * builds the binding only when all exist, otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar pagingProgress;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  private ListScreenBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton retryButton,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView list,
      @NonNull ProgressBar pagingProgress, @NonNull FrameLayout emptyContainer,
      @NonNull TextView emptyText) {
    this.root = rootView;
    this.retryButton = retryButton;
    this.loadingBar = loadingBar;
    this.list = list;
    this.pagingProgress = pagingProgress;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: a break skips the
    // constructor and falls through to the error path with id still set.
    missingId: {
      id = NavIds.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = NavIds.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = NavIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // loadingBar and pagingProgress are both ProgressBar views told apart only by
      // NavIds.loadingBar and NavIds.pagingProgress.
      id = NavIds.pagingProgress;
      ProgressBar pagingProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagingProgress == null) {
        break missingId;
      }

      id = NavIds.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // emptyText is resolved from NavIds.messageText; any TextView subclass under that id is
      // accepted by the assignment.
      id = NavIds.messageText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ListScreenBinding((FrameLayout) rootView, retryButton, loadingBar, list,
          pagingProgress, emptyContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
