/*
 * Binds a list screen with a ConstraintLayout root to a RecyclerView, a ProgressBar and a
 * MaterialToolbar, using ids from ToolbarListIds. bind finds each child by id in that order and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package toolbarlist;

import toolbarlistres.ToolbarListIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final ProgressBar progressBar,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast, not looked up, because findChildViewById searches only below it. A
   * non-ConstraintLayout root throws ClassCastException, but only after all three lookups succeed.
   */
  @NonNull
  public static ToolbarListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Reassigned before each lookup so that, after a break, it identifies the view that was
      // absent.
      id = ToolbarListIds.RECYCLER_VIEW;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ToolbarListIds.PROGRESS_BAR;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ToolbarListIds.TOOLBAR;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarListBinding((ConstraintLayout) rootView, recyclerView, progressBar, toolbar);
    }
    // For example, if only the progress bar is missing, id equals ToolbarListIds.PROGRESS_BAR here
    // and its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
