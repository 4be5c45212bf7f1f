/*
 * Wraps a card layout that holds an expandable grid with a title and a footer text. The static
 * inflate method creates the layout from LayoutRes.expandableGrid, attaches it to a parent if
 * asked, and hands it to bind. Bind finds the grid, title and footer by id under the card, which
 * is itself the root. Any missing child ends bind with a NullPointerException that names that
 * child's resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.calleria.ui.components.expandable_grid.ExpandableGridView;
import com.google.android.material.card.MaterialCardView;

public final class ExpandableGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ExpandableGridView gridView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView footerText;

  private ExpandableGridBinding(@NonNull MaterialCardView root, @NonNull ExpandableGridView gridView,
      @NonNull TextView titleText, @NonNull MaterialCardView card, @NonNull TextView footerText) {
    this.root = root;
    this.gridView = gridView;
    this.titleText = titleText;
    this.card = card;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent can supply layout params
   * while the new view stays detached. The view is then added by hand only when attachToParent is
   * true. In both cases the same view goes to bind.
   */
  @NonNull
  public static ExpandableGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.expandableGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableGridBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = NavIds.gridView;
      ExpandableGridView gridView = (ExpandableGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = NavIds.gridTitleText;
      // Uses the grid-specific NavIds.gridTitleText, so a title elsewhere in a containing screen
      // is not picked up here.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The card is the root itself rather than a looked-up child, so this step sets no id and
      // cannot fail. card and getRoot() return the same object.
      MaterialCardView card = (MaterialCardView) rootView;

      id = NavIds.gridFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ExpandableGridBinding((MaterialCardView) rootView, gridView, titleText, card, footerText);
    }
    // At this point id is one of NavIds.gridView, gridTitleText or gridFooterText, whichever
    // lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
