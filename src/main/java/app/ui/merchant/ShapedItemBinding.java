/*
 * Binds a shaped item rooted in a ConstraintLayout: a label, a separator view, a
 * ShapeableImageView, a frame, a caption and two text views. inflate creates the layout and passes
 * its root to bind. bind casts the root, looks up seven children in order and throws, naming the
 * first missing id. It shares the label, card, roundedImage and primaryText ids with
 * ShapedCellBinding and adds frame, caption and secondaryText.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.calleria.core.merchant.MerchantLayoutIds;
import com.calleria.core.merchant.MerchantViewIds;

public final class ShapedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final View separator;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView badge;

  private ShapedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView label,
      @NonNull View separator, @NonNull ShapeableImageView image, @NonNull FrameLayout frame,
      @NonNull TextView caption, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView badge) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.separator = separator;
    this.image = image;
    this.frame = frame;
    this.caption = caption;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapedItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(MerchantLayoutIds.shapedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapedItemBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent child. For example,
    // with the frame missing, id is MerchantViewIds.frame, and the label, separator and image
    // found before it are discarded.
    missingId: {
      // The cast comes before any lookup: a root that is not a ConstraintLayout throws
      // ClassCastException immediately, and container is the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = MerchantViewIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = MerchantViewIds.card;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = MerchantViewIds.roundedImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = MerchantViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = MerchantViewIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = MerchantViewIds.primaryText;
      // Field names and ids differ here: subtitle comes from MerchantViewIds.primaryText, and
      // badge below comes from MerchantViewIds.secondaryText.
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = MerchantViewIds.secondaryText;
      AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new ShapedItemBinding((ConstraintLayout) rootView, container, label, separator, image,
          frame, caption, subtitle, badge);
    }
    // getResourceName gives the id's package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
