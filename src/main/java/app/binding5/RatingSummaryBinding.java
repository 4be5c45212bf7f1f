/*
 * Wraps a ConstraintLayout holding a rating summary: a title, a MaterialRatingBar, a count text
 * and a subtitle. bind looks up the four children in that order and casts the root only after all
 * are found. Otherwise it throws with the resource name of the first id that matched nothing.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import res.ActionIds;

public final class RatingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  private RatingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialRatingBar ratingBar, @NonNull TextView countText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.countText = countText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title and subtitle ids use ratingSummary-prefixed constants, distinct from the
      // header-prefixed ones used elsewhere, so the same field names here read different
      // constants.
      id = ActionIds.ratingSummaryTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ActionIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ActionIds.ratingSummarySubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting last means a wrong root type shows up as ClassCastException only when all four
      // children exist.
      return new RatingSummaryBinding((ConstraintLayout) rootView, titleText, ratingBar, countText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
