/*
 * Binds a product card laid out in a ConstraintLayout to typed fields for its image, label,
 * separator, rounded avatar and two text views. It has only bind, so the card's view must be
 * inflated elsewhere and passed in. bind looks up each child in a fixed order and throws on the
 * first one that is absent.
 */
package app.ui.merchant;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.calleria.core.merchant.MerchantViewIds;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  private ProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView label,
      @NonNull View separator, @NonNull RoundedImageView avatar,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.label = label;
    this.separator = separator;
    this.avatar = avatar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves it naming the
    // missing child. For example, if the label is absent, id still holds MerchantViewIds.label and
    // the message names that resource.
    missingId: {
      id = MerchantViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child. The cast comes after the image
      // lookup, so a root of the wrong type that lacks an image child reports the missing id
      // instead of a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = MerchantViewIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = MerchantViewIds.card;
      // The separator field holds whatever view carries MerchantViewIds.card in this layout. It is
      // typed as a plain View, so any view class is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = MerchantViewIds.roundedImage;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = MerchantViewIds.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = MerchantViewIds.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ProductCardBinding((ConstraintLayout) rootView, image, container, label, separator,
          avatar, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
