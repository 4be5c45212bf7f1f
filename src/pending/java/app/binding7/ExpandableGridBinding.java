/*
 * Binds a LinearLayout root holding an ExpandableGridViewV1 and a TextView, and exposes them as
 * final fields. bind looks them up by id, grid_view first and title_text second. It stops at the
 * first one absent and throws with that id's resource name.
 */
package app.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.expandable_grid.ExpandableGridViewV1;

import v4.R;

public final class ExpandableGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableGridViewV1 gridView;

  @NonNull
  public final TextView titleText;

  private ExpandableGridBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableGridViewV1 gridView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableGridBinding bind(@NonNull View rootView) {
    // Keeps the id being sought, so that after a break the exception names exactly the view that
    // was missing. With both children absent, it reports grid_view.
    int id;
    missingId: {
      id = R.id.grid_view;
      // The generic lookup result is cast to ExpandableGridViewV1 on assignment, so a view of
      // another class under this id throws ClassCastException.
      ExpandableGridViewV1 gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after both children were found.
      return new ExpandableGridBinding((LinearLayout) rootView, gridView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
