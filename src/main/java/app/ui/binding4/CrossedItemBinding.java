/*
 * Binds a row of price, animation, label and action views whose root is a plain View rather than a
 * layout type. The root is a plain View because inflateIntoParent inflates the layout into an
 * existing parent and binds that parent, so the children are searched under the parent. bind
 * checks every required child in order and throws for the first one missing, while the divider
 * alone may be absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.CrossedTextView;

import app.ids2.LayoutIds;
import app.ids2.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CrossedItemBinding implements ViewBinding {
    @NonNull
    private final View root;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final CrossedTextView oldPriceText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Barrier barrier;
    /**
     * Unlike the other fields, this one is nullable: bind fills it from an optional lookup, so
     * check it for null before use.
     */
    public final View divider;
    @NonNull
    public final LinearLayout actionsContainer;

    private CrossedItemBinding(@NonNull View rootView, @NonNull TextView priceText,
        @NonNull LottieAnimationView animation, @NonNull CrossedTextView oldPriceText,
        @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView labelText,
        @NonNull Barrier barrier, View divider, @NonNull LinearLayout actionsContainer) {
      this.root = rootView;
      this.priceText = priceText;
      this.animation = animation;
      this.oldPriceText = oldPriceText;
      this.shimmerLayout = shimmerLayout;
      this.labelText = labelText;
      this.barrier = barrier;
      this.divider = divider;
      this.actionsContainer = actionsContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }

    @NonNull
    public static CrossedItemBinding bind(@NonNull View rootView) {
      int id;
        missingId:
        {
          id = LayoutIds.titleText;
          TextView priceText = ViewBindings.findChildViewById(rootView, id);
          if (priceText == null) {
            break missingId;
          }
          id = LayoutIds.animationView;
          LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
          if (animation == null) {
            break missingId;
          }
          id = LayoutIds.oldPriceText;
          CrossedTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
          if (oldPriceText == null) {
            break missingId;
          }
          id = LayoutIds.priceShimmer;
          ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
          if (shimmerLayout == null) {
            break missingId;
          }
          id = LayoutIds.labelText;
          TextView labelText = ViewBindings.findChildViewById(rootView, id);
          if (labelText == null) {
            break missingId;
          }
          id = LayoutIds.priceBarrier;
          Barrier barrier = ViewBindings.findChildViewById(rootView, id);
          if (barrier == null) {
            break missingId;
          }
          // Optional view; may be null.
          View divider = ViewBindings.findChildViewById(rootView, LayoutIds.itemDivider);
          // The divider lookup left id unchanged, so a missing divider neither breaks out nor
          // shows up in the error message. id now moves on to the actions container.
          id = LayoutIds.itemActions;
          LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
          if (actionsContainer == null) {
            break missingId;
          }
          // rootView is stored without a cast, so once the required children are found, any View
          // type is accepted as the root.
          return new CrossedItemBinding(rootView, priceText, animation, oldPriceText,
              shimmerLayout, labelText, barrier, divider, actionsContainer);
        }
        // For example, if labelText is missing, id is LayoutIds.labelText and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout into {@code parent} and binds the parent.
     */
    @NonNull
    public static CrossedItemBinding inflateIntoParent(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // This null check runs despite the annotation, so a null parent fails with a
      // NullPointerException naming the argument before any inflation.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches the inflated views to parent, and its return value is
      // not used.
      inflater.inflate(LayoutRes.crossedItem, parent);
      // Binding the parent means the lookups search all of parent's descendants. If parent already
      // held a view with one of these IDs, findChildViewById may return that one, and getRoot
      // returns parent itself.
      return CrossedItemBinding.bind(parent);
    }
}
