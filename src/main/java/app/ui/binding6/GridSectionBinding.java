/*
 * Binds a ConstraintLayout root holding a title, an empty-state text, a barrier, an
 * ExpandableGridView and a RecyclerView to typed fields. bind looks up the five children by id in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. No inflate method is offered, so callers must inflate the layout themselves.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.calleria.ui.components.expandable_grid.ExpandableGridView;

public final class GridSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is still looked up like any child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ExpandableGridView gridView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  private GridSectionBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ExpandableGridView gridView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView emptyText) {
    this.root = root;
    this.barrier = barrier;
    this.gridView = gridView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridSectionBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order matters only for the error: with grid_view and grid_title both absent, the
    // message names grid_view.
    missingId: {
      id = R.id.grid_barrier;
      Barrier barrier = ViewBindings.findChildViewById(view, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ExpandableGridView gridView = ViewBindings.findChildViewById(view, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.grid_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.grid_title;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.grid_empty_text;
      TextView emptyText = ViewBindings.findChildViewById(view, id);
      if (emptyText == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
      return new GridSectionBinding((ConstraintLayout) view, barrier, gridView, recyclerView,
          titleText, emptyText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
