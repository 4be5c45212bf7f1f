/*
 * Connects the product-detail layout to typed fields under a ConstraintLayout root: three plain
 * TextView labels, four LineHeightTextView texts and a ShapeableImageView. inflate creates the
 * tree detached, attaches it to parent only when asked, and then calls bind, which checks eight
 * children in declaration order. The binding is built only when all eight are present. Otherwise
 * bind throws a NullPointerException naming the first absent id, so callers never receive a
 * partially bound object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * ProductDetail view binding.
 */
public final class ProductDetailBinding implements ViewBinding {

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LineHeightTextView titleText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final LineHeightTextView priceText;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LineHeightTextView detailText;

  @NonNull
  public final LineHeightTextView footerText;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Set once in the constructor; getRoot returns this same instance, which is the view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  private ProductDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleLabel, @NonNull LineHeightTextView titleText, @NonNull TextView priceLabel, @NonNull LineHeightTextView priceText, @NonNull ShapeableImageView thumbnail, @NonNull TextView statusLabel, @NonNull LineHeightTextView detailText, @NonNull LineHeightTextView footerText) {
    this.root = root;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.thumbnail = thumbnail;
    this.statusLabel = statusLabel;
    this.detailText = detailText;
    this.footerText = footerText;
  }


  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int layoutRes = LayoutIds.productDetailLayout;
    // Passing parent while not attaching lets the parent supply layout parameters for the root,
    // and the return value is the new root rather than the parent.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Several fields are bound to ids with other names: titleText comes from subtitle, priceText
      // from price, thumbnail from image, statusLabel from badge and detailText from description.
      id = ViewIds.subtitle;
      LineHeightTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ViewIds.price;
      LineHeightTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.image;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.badge;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ViewIds.description;
      LineHeightTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight views were found.
      id = ViewIds.footerText;
      LineHeightTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ProductDetailBinding((ConstraintLayout) rootView, titleLabel, titleText, priceLabel, priceText, thumbnail, statusLabel, detailText, footerText);
    }
    // Only reachable through a break, with id still holding the failed lookup; getResourceName
    // turns that int into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
