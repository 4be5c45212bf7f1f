/*
 * Gives typed access to ten child views of a layout that is inflated directly into a
 * caller-supplied parent. inflate attaches the layout to that parent and passes the parent to
 * bind. bind resolves each view by ID in a fixed order and throws on the first one it cannot find,
 * naming its resource. The parent itself becomes the root, and the bound views include a
 * RecyclerView, two plain Views and a shimmer container alongside text and image views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class MerchantListBinding2 implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final ConstraintLayout container;

   /**
    * Found under ID divider, whereas separator comes from dividerView. Both are plain Views, so
    * their IDs are the only way to tell them apart.
    */
   @NonNull
   public final View divider;

   /**
    * Bound from the view with ID iconImage.
    */
   @NonNull
   public final ShapeableImageView logoImage;

   @NonNull
   public final RecyclerView itemList;

   /**
    * titleText, subtitleText, shimmerLayout and priceText are read from the IDs listTitleText,
    * listSubtitleText, listShimmerLayout and listPriceText.
    */
   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final MaterialTextView priceText;

   @NonNull
   public final MaterialTextView statusText;

   @NonNull
   public final View separator;

   /**
    * Arguments arrive in lookup order. divider and separator share type View and three
    * MaterialTextView parameters sit together, so a reordered call still compiles but binds the
    * wrong views.
    */
   private MerchantListBinding2(@NonNull View rootView,
       @NonNull ConstraintLayout container, @NonNull View divider,
       @NonNull ShapeableImageView logoImage, @NonNull View separator,
       @NonNull RecyclerView itemList, @NonNull MaterialTextView titleText,
       @NonNull MaterialTextView subtitleText, @NonNull ShimmerFrameLayout shimmerLayout,
       @NonNull MaterialTextView priceText, @NonNull MaterialTextView statusText) {
      this.rootView = rootView;
      this.container = container;
      this.divider = divider;
      this.logoImage = logoImage;
      this.separator = separator;
      this.itemList = itemList;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.shimmerLayout = shimmerLayout;
      this.priceText = priceText;
      this.statusText = statusText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static MerchantListBinding2 bind(@NonNull View rootView) {
      // id holds the last looked-up view so a missing one can be reported by name
      int id;
      // Each lookup sets id before searching. A null result breaks out of this block and skips the
      // return, so only a complete set of ten views yields a binding.
      missingId: {
         id = ViewIds.container;
         ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         id = ViewIds.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = ViewIds.iconImage;
         ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
         if (logoImage == null) {
            break missingId;
         }

         id = ViewIds.dividerView;
         View separator = ViewBindings.findChildViewById(rootView, id);
         if (separator == null) {
            break missingId;
         }

         id = ViewIds.itemList;
         RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
         if (itemList == null) {
            break missingId;
         }

         id = ViewIds.listTitleText;
         MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = ViewIds.listSubtitleText;
         MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = ViewIds.listShimmerLayout;
         ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerLayout == null) {
            break missingId;
         }

         id = ViewIds.listPriceText;
         MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = ViewIds.statusText;
         MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) {
            break missingId;
         }

         return new MerchantListBinding2(rootView, container, divider, logoImage, separator, itemList, titleText, subtitleText, shimmerLayout, priceText, statusText);
      }
      // Only reached after a break. For example, with the first four views present and itemList
      // absent, id still holds ViewIds.itemList and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MerchantListBinding2 inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches to parent because parent is non-null. bind then searches
      // all of parent, not just the newly added views, so earlier children carrying the same IDs
      // could be bound instead.
      inflater.inflate(LayoutIds.merchantList, parent);
      return MerchantListBinding2.bind(parent);
   }
}
