/*
 * Binds a layout whose root is a LinearLayout holding an expandable grid and a title text view
 * found by id; bind either returns a binding with both views or throws naming the first missing
 * id.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.merchant.res.MerchantViewIds;

import com.calleria.ui.components.expandable_grid.ExpandableGridViewV1;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableGridViewV1 expandableGrid;

  @NonNull
  public final MaterialTextView titleText;

  private ExpandableGridBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableGridViewV1 expandableGrid, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.expandableGrid = expandableGrid;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableGridBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump: each failed lookup breaks out with id still holding the id
    // that was not found, so the code after the block knows which one to report.
    missingId: {
      id = MerchantViewIds.expandableGrid;
      ExpandableGridViewV1 expandableGrid = (ExpandableGridViewV1) ViewBindings.findChildViewById(rootView, id);
      if (expandableGrid == null) {
        break missingId;
      }

      id = MerchantViewIds.gridTitle;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout; it runs only
      // after both children are found.
      return new ExpandableGridBinding((LinearLayout) rootView, expandableGrid, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
