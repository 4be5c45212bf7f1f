/*
 * Gives typed access to a list section built on a ConstraintLayout: a heading, the item list, an
 * empty-state text and a count. bind checks four child ids in order and reports the first missing
 * one. The content layout is not looked up; it is the root itself, so contentLayout and getRoot
 * return the same object.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.google.android.material.textview.MaterialTextView;

public final class ListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headingText;

  /**
   * Same object as rootView, exposed under a second name, so changes made through either reference
   * affect the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialTextView countText;

  private ListSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headingText,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView itemsList,
      @NonNull TextView emptyText, @NonNull MaterialTextView countText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.contentLayout = contentLayout;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = NavIds.listSectionHeading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // This cast runs after the heading lookup but before the other three. A root that is not a
      // ConstraintLayout fails here with ClassCastException even if later children are also
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = NavIds.listSectionItems;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Both the list and the empty text are required; leaving either out of the layout makes bind
      // throw.
      id = NavIds.listSectionEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = NavIds.listSectionCount;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ListSectionBinding((ConstraintLayout) rootView, headingText, contentLayout,
          itemsList, emptyText, countText);
    }
    // getResourceName converts the failing id to its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
