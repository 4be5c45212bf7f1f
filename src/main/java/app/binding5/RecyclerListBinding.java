/*
 * Binds a LinearLayout root containing a title, a divider and a RecyclerView, and exposes the root
 * again as listContainer. bind casts the root first, then looks up the three children in order,
 * throwing with the resource name of the first absent id.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ActionIds;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; these are two names for one view.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull AppCompatTextView titleText, @NonNull View dividerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-LinearLayout root fails with ClassCastException
      // even if a child is also missing.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = ActionIds.listTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The RecyclerView is only located here; bind sets no adapter on it.
      id = ActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayout) rootView, listContainer, titleText, dividerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
