/*
 * Binds a CardView showing one review: title, tags view, rating text, date text and comment text.
 * bind looks up the five children in that order and casts the root to CardView after all are
 * found. Otherwise it throws with the resource name of the first missing id.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.merchantReviews.ReviewTagsView;

import res.ActionIds;

public final class ReviewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ReviewTagsView tagsView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView commentText;

  private ReviewCardBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull ReviewTagsView tagsView, @NonNull TextView ratingText, @NonNull TextView dateText,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tagsView = tagsView;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.commentText = commentText;
  }

  /**
   * Returns the CardView itself, so callers can set card properties without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title and rating use review-prefixed id constants, separate from the constants that other
      // bindings read for their same-named fields.
      id = ActionIds.reviewTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.tagsView;
      ReviewTagsView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = ActionIds.reviewRatingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = ActionIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ActionIds.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException, but only once all five
      // children were found.
      return new ReviewCardBinding((CardView) rootView, titleText, tagsView, ratingText, dateText, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
