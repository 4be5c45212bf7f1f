/*
 * Binds a subscription list item, a ConstraintLayout root with an action button, an icon, a badge
 * icon and title, subtitle, price, period and note texts. bind checks the eight children by id in
 * field order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.google.android.material.button.MaterialButton;

public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Resolved by R.id.icon, the same id used in the card and detail layouts here; lookups only
   * search this root, so the layouts do not interfere.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * Typed as plain ImageView while the texts are AppCompatTextView, so the lookup accepts any
   * ImageView subclass under item_badge_icon.
   */
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView period;

  @NonNull
  public final AppCompatTextView note;

  private SubscriptionItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
      @NonNull ImageView icon, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
      @NonNull ImageView badgeIcon, @NonNull AppCompatTextView price, @NonNull AppCompatTextView period,
      @NonNull AppCompatTextView note) {
    this.root = root;
    this.actionButton = actionButton;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.badgeIcon = badgeIcon;
    this.price = price;
    this.period = period;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View view) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If item_price is missing, the lookups for period and note are skipped and the message names
    // item_price.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.item_price;
      AppCompatTextView price = ViewBindings.findChildViewById(view, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.item_period;
      AppCompatTextView period = ViewBindings.findChildViewById(view, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.item_note;
      AppCompatTextView note = ViewBindings.findChildViewById(view, id);
      if (note == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another class fails with ClassCastException after
      // every child was found.
      return new SubscriptionItemBinding((ConstraintLayout) view, actionButton, icon, title,
          subtitle, badgeIcon, price, period, note);
    }
    // Only reached by a break, so id always holds the id of a lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
