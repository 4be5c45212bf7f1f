/*
 * Wraps an inflated cashback item layout whose root is a ConstraintLayout and holds typed
 * references to six of its child views, so callers read fields instead of repeating id lookups.
 * Either inflate builds the view from LayoutRes.cashbackItem and hands it to bind, or bind is
 * called on a view inflated elsewhere. bind resolves every child before the constructor runs, so a
 * built binding never holds a null field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.calleria.ui.components.CashbackTextView;

public final class CashbackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CashbackTextView cashbackText;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView footerText;

  private CashbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull CashbackTextView cashbackText,
      @NonNull FrameLayout badgeContainer, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView footerText) {
    this.root = rootView;
    this.titleText = titleText;
    this.cashbackText = cashbackText;
    this.badgeContainer = badgeContainer;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CashbackItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new item view rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(LayoutRes.cashbackItem, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking, so a break out of this block leaves id
    // naming the first view not found; checks run in field order and later ones are skipped.
    missingId: {
      id = NavIds.nameText;
      // The field titleText is filled from NavIds.nameText. A view with this id but another class
      // fails with ClassCastException at this assignment, not with the missing-view message.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavIds.cashbackText;
      CashbackTextView cashbackText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackText == null) {
        break missingId;
      }

      id = NavIds.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = NavIds.descriptionText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = NavIds.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = NavIds.noteText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CashbackItemBinding((ConstraintLayout) rootView, titleText, cashbackText,
          badgeContainer, subtitleText, priceText, footerText);
    }
    // Turns the failing id into its resource name for the message, e.g. a missing priceText yields
    // a message naming the priceText resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
