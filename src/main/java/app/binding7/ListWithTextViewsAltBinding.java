/*
 * Holds typed references to a ConstraintLayout root, its RecyclerView, an AppCompatTextView and a
 * MaterialTextView. bind finds each child by id in a fixed order and returns the holder only if
 * every lookup succeeds. On the first failure it throws an exception naming that child's resource
 * id.
 */
package app.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import v4.R;

public final class ListWithTextViewsAltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  private ListWithTextViewsAltBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView firstText,
      @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithTextViewsAltBinding bind(@NonNull View rootView) {
    // Records which id is being sought, so that after a break the exception names the view that
    // was not found rather than a later one.
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.first_text;
      // The lookup's result is cast to the declared view class, so a view with this id but of
      // another class fails with ClassCastException.
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; it runs only after all children
      // were found.
      return new ListWithTextViewsAltBinding((ConstraintLayout) rootView, itemList, firstText,
          secondText);
    }
    // If both text views are missing, first_text is reported because it is looked up first;
    // getResourceName expands the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
