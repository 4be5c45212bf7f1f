/*
 * Binds the product-item layout under a ConstraintLayout root to nine typed views: title,
 * subtitle, price and description texts, a CrossedTextView, an ItemCounterView, an image, a badge
 * and a label. inflate builds the tree detached, optionally attaches it to the parent, and passes
 * the root to bind. bind resolves each child by id in declaration order. It returns a complete
 * binding once all nine are found, and otherwise throws a NullPointerException naming the first
 * missing id. Each field here is looked up by the id of the same name.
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

import com.calleria.ui.components.CrossedTextView;
import com.calleria.ui.components.LineHeightTextView;
import com.calleria.ui.components.counter.ItemCounterView;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * ProductItem view binding.
 */
public final class ProductItemBinding implements ViewBinding {

  @NonNull
  public final LineHeightTextView title;

  @NonNull
  public final LineHeightTextView subtitle;

  @NonNull
  public final ItemCounterView counter;

  @NonNull
  public final LineHeightTextView price;

  @NonNull
  public final CrossedTextView strikePrice;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView label;

  @NonNull
  public final LineHeightTextView description;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  private final ConstraintLayout root;

  private ProductItemBinding(@NonNull ConstraintLayout root, @NonNull LineHeightTextView title, @NonNull LineHeightTextView subtitle, @NonNull ItemCounterView counter, @NonNull LineHeightTextView price, @NonNull CrossedTextView strikePrice, @NonNull ShapeableImageView image, @NonNull TextView badge, @NonNull TextView label, @NonNull LineHeightTextView description) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.counter = counter;
    this.price = price;
    this.strikePrice = strikePrice;
    this.image = image;
    this.badge = badge;
    this.label = label;
    this.description = description;
  }


  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int layoutRes = LayoutIds.productItemLayout;
    // The layout is always inflated detached; attachToParent only decides whether addView runs,
    // and in both cases bind receives the layout's own root.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    // The nine checks run one after another. If, say, title and subtitle are present but counter
    // is absent, the third break fires while id equals ViewIds.counter, and that name ends up in
    // the message.
    missingId: {
      id = ViewIds.title;
      LineHeightTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      LineHeightTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.counter;
      // A view found under the counter id that is not an ItemCounterView fails with
      // ClassCastException on this assignment, not with the missing-view exception.
      ItemCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.price;
      LineHeightTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.strikePrice;
      CrossedTextView strikePrice = ViewBindings.findChildViewById(rootView, id);
      if (strikePrice == null) {
        break missingId;
      }

      id = ViewIds.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.description;
      LineHeightTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Every constructor argument is non-null at this point, matching the @NonNull fields; the
      // cast of the root to ConstraintLayout is the one check left that can still fail.
      return new ProductItemBinding((ConstraintLayout) rootView, title, subtitle, counter, price, strikePrice, image, badge, label, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
