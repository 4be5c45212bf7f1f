/*
 * Gives typed access to a root ConstraintLayout and its required children. Unlike the other
 * bindings here, the container field is the root itself, not a looked-up child. bind checks the
 * remaining four ids in order, throws for the first missing one, and otherwise constructs the
 * binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids2.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.SearchAndFilter;
import com.google.android.material.appbar.MaterialToolbar;

public final class SearchListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root by cast rather than
   * by id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchAndFilter search;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recycler,
      @NonNull SearchAndFilter search, @NonNull ShimmerFrameLayout shimmer,
      @NonNull AppCompatTextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
    this.search = search;
    this.shimmer = shimmer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException immediately, and no missing view is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Children are searched below the root only, so these ids must belong to descendants, not to
      // the root.
      id = LayoutIds.viewIdP;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = LayoutIds.viewIdW1;
      SearchAndFilter search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = LayoutIds.viewIdLowerF2;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = LayoutIds.viewIdM2;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = LayoutIds.viewIdX2;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container; both fields end up
      // referring to it.
      return new SearchListBinding((ConstraintLayout) rootView, container, recycler, search,
          shimmer, title, toolbar);
    }
    // Reached only through a break, so id holds the lookup that came back null, and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
