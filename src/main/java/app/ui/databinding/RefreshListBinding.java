/*
 * Binds a swipe-to-refresh screen with a ConstraintLayout root to six typed children: a button, a
 * text view, a progress bar, a RecyclerView, the SwipeRefreshLayout and a MaterialToolbar. bind
 * finds each child by id in a fixed order and builds the binding only when all are present.
 * Otherwise it stops at the first missing view and throws a NullPointerException carrying that
 * view's resource name.
 */
package app.ui.databinding;

import uires.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for a swipe-to-refresh list with a toolbar, a progress bar, a text view and a
 * button.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this constructor, and only after every view has been checked for null.
   */
  private RefreshListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button, @NonNull final TextView textView,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is not looked up but cast at the end, so it must be a ConstraintLayout. With a root
   * of another type, all six lookups still run and then the cast throws ClassCastException.
   */
  @NonNull
  public static RefreshListBinding bind(@NonNull final View rootView) {
    // Overwritten before each lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order. With several views missing, only the
      // first is reported; for example, if the progress bar and the toolbar are both absent, the
      // message names REFRESH_PROGRESS_BAR.
      id = ViewIds.REFRESH_BUTTON;
      final MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.REFRESH_TEXT_VIEW;
      final TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.REFRESH_PROGRESS_BAR;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.REFRESH_RECYCLER_VIEW;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found by id below the root like the other views, not taken from
      // the root.
      id = ViewIds.REFRESH_LAYOUT;
      final SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // ViewIds.TOOLBAR is also looked up in WebViewBinding, where the result is a TextView. Here
      // it must resolve to a MaterialToolbar, or the assignment throws ClassCastException rather
      // than reaching the missing-id path.
      id = ViewIds.TOOLBAR;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, button, textView, progressBar,
          recyclerView, refreshLayout, toolbar);
    }
    // This runs only after a break, so getResourceName receives the id of the failed lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
