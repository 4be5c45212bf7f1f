/*
 * Binds a subscription card layout, a ConstraintLayout root with sixteen required children: a
 * barrier and a group, an image, two buttons, a progress bar, several texts, a nested CardView and
 * two icons. bind resolves them one by one in field order and returns the binding only when all
 * sixteen are found. Otherwise it throws a NullPointerException whose message is the resource name
 * of the first missing id. The constructor just stores every reference and nothing is looked up
 * again afterwards, so the binding reflects the view tree as it stood when bind ran.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.google.android.material.button.MaterialButton;

public final class SubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and Group are ConstraintLayout helpers rather than drawn content, but bind still
   * treats them as required children.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Found under R.id.icon, an id also used by other layouts bound in this package; the search is
   * scoped to this root's descendants.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * progress_bar is also an id in the main screen layout, but each binding searches only under its
   * own root, so the two do not clash.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView periodText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView hintText;

  private SubscriptionCardBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull ImageView image, @NonNull Group group, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull CardView cardView, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView periodText, @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatImageView checkIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView hintText) {
    this.root = root;
    this.barrier = barrier;
    this.image = image;
    this.group = group;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.priceText = priceText;
    this.periodText = periodText;
    this.badgeText = badgeText;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionCardBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order example: if card_price and card_hint are both missing, lookups stop at card_price, so
    // only card_price appears in the message and card_hint is never checked.
    missingId: {
      id = R.id.card_barrier;
      Barrier barrier = ViewBindings.findChildViewById(view, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group group = ViewBindings.findChildViewById(view, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(view, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(view, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.card_view;
      // Lookups search every descendant of the root, so this CardView and the other views may sit
      // at any depth, including inside one another.
      CardView cardView = ViewBindings.findChildViewById(view, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(view, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.card_period;
      AppCompatTextView periodText = ViewBindings.findChildViewById(view, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.card_badge;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(view, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.card_check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(view, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.card_close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(view, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.card_footer;
      AppCompatTextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.card_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new SubscriptionCardBinding((ConstraintLayout) view, barrier, image, group,
          primaryButton, secondaryButton, progressBar, titleText, subtitleText, cardView, priceText,
          periodText, badgeText, checkIcon, closeIcon, footerText, hintText);
    }
    // id holds the value assigned just before the failing lookup, which getResourceName turns into
    // a package:type/name string for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
