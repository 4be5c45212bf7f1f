/*
 * Holds typed references to the five child views of a layout whose root is a CardView. The static
 * bind method is the only way to get an instance. It looks up each child by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id. A
 * returned instance therefore has every field set, and getRoot hands back the view that was passed
 * to bind, cast to CardView.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView captionText;

  private CardListBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ProgressBar loadingProgress,
      @NonNull RecyclerView itemsList, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.loadingProgress = loadingProgress;
    this.itemsList = itemsList;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and drop into the shared
    // throw below. Because the successful path returns from inside the block, the statements after
    // it run only after a break.
    missingId: {
      id = NavIds.iconImage;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view of another type under this id throws ClassCastException instead of reaching the null
      // check.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = NavIds.cardListTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = NavIds.cardListItems;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = NavIds.cardListCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast to CardView runs only after all five children were found. A root of any other
      // type throws ClassCastException here rather than a missing-view error.
      return new CardListBinding((CardView) rootView, iconImage, titleText, loadingProgress,
          itemsList, captionText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
