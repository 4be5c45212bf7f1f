/*
 * Binds a screen whose root is a CoordinatorLayout to its progress bar, main list, swipe-refresh
 * container, counter toast view and toolbar. bind resolves these five children by id in a fixed
 * order, then casts the root and builds the binding. If any lookup comes back null, it instead
 * throws a NullPointerException carrying the resource name of that id.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.calleria.forefront.account.presentation.subscription.ToastWithCounterView;
import com.google.android.material.appbar.MaterialToolbar;

public final class MainScreenBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than ConstraintLayout, matching the cast in bind; getRoot
   * returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToastWithCounterView toast;

  @NonNull
  public final MaterialToolbar toolbar;

  private MainScreenBinding(@NonNull CoordinatorLayout root, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToastWithCounterView toast, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.progressBar = progressBar;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.toast = toast;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break leaves id at the value just tried; for example, a layout lacking both
    // refresh_layout and toast reports refresh_layout.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // The list is found under main_list, not list, so the field name and the id differ.
      id = R.id.main_list;
      RecyclerView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toast;
      ToastWithCounterView toast = ViewBindings.findChildViewById(view, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all lookups
      // have passed.
      return new MainScreenBinding((CoordinatorLayout) view, progressBar, list, refreshLayout,
          toast, toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
