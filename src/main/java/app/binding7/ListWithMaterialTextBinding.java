/*
 * Holds typed references to a ConstraintLayout root and three of its children: a RecyclerView and
 * two text views. The static bind method looks up each child by resource id in a fixed order. It
 * builds the holder only when all three children are found. Otherwise it throws an exception that
 * names the first id it could not find.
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

public final class ListWithMaterialTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ListWithMaterialTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView headerText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithMaterialTextBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that after a break out of the labelled block the
    // message below names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.header_text;
      // The library returns a generic view type that is cast to MaterialTextView here, so a child
      // with this id but of another class fails with ClassCastException.
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all three children were found.
      return new ListWithMaterialTextBinding((ConstraintLayout) rootView, itemList, headerText,
          subtitleText);
    }
    // Lookups run item_list, header_text, subtitle_text, so a root missing both text views reports
    // header_text; getResourceName turns the numeric id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
