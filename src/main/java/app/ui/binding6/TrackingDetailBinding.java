/*
 * Provides typed access to a ConstraintLayout-rooted layout containing four Group helpers, two
 * images, two image buttons and four texts. bind resolves all twelve children in a fixed order,
 * groups first, and constructs the binding only when every lookup succeeds. The first missing ID
 * ends the search and is reported in a NullPointerException. getRoot hands back the root passed to
 * bind.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;

public final class TrackingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all at once. It is
   * itself a child view with an ID, which is why it can be found like the others.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final ImageView firstImage;

  /**
   * ImageButton fields sit beside plain ImageView fields. The declared classes must match the
   * layout, because findChildViewById's result is cast to the variable's type.
   */
  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  private TrackingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull Group groupThree, @NonNull Group groupFour,
      @NonNull ImageView firstImage, @NonNull ImageButton firstButton,
      @NonNull ImageView secondImage, @NonNull ImageButton secondButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.firstImage = firstImage;
    this.firstButton = firstButton;
    this.secondImage = secondImage;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingDetailBinding bind(@NonNull View rootView) {
    int id;
    // This label's single exit path serves all twelve lookups; id is overwritten before each one,
    // so it names the failing view.
    missingId: {
      id = R.id.tracking_group_one;
      // Groups are checked before any visible content, so a layout missing both a group and a text
      // reports the group.
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.tracking_group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.tracking_group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.tracking_group_four;
      Group groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) {
        break missingId;
      }

      id = R.id.tracking_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tracking_first_button;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.tracking_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.tracking_second_button;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.tracking_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tracking_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tracking_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tracking_footer_text;
      // If this final lookup succeeds, all twelve references are non-null and the return below is
      // reached.
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Thirteen arguments: the root cast to ConstraintLayout, then the twelve children in field
      // order.
      return new TrackingDetailBinding((ConstraintLayout) rootView, groupOne, groupTwo, groupThree,
          groupFour, firstImage, firstButton, secondImage, secondButton, titleText, subtitleText,
          detailText, footerText);
    }
    // For instance, a layout lacking tracking_footer_text passes eleven lookups and then throws
    // with that resource's package:id/tracking_footer_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
