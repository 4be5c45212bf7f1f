/*
 * Gives typed access to fifteen child views of a layout inflated directly into a caller-supplied
 * parent, each read from the ID that matches its field name. inflate attaches the layout to the
 * parent and hands the parent to bind. bind resolves the views in a fixed order and throws on the
 * first one missing, naming its resource. A binding exists only when all fifteen are present, and
 * its root is the parent rather than a newly created view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class ShimmerCardBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   /**
    * The only image view here typed as AppCompatImageView rather than ShapeableImageView, so the
    * view under arrowImage only needs to be an AppCompatImageView or a subclass.
    */
   @NonNull
   public final AppCompatImageView arrowImage;

   @NonNull
   public final ShapeableImageView badgeImage;

   @NonNull
   public final ShapeableImageView bannerImage;

   @NonNull
   public final MaterialTextView descriptionText;

   @NonNull
   public final MaterialTextView footerText;

   @NonNull
   public final ShapeableImageView iconImage;

   @NonNull
   public final ShapeableImageView logoImage;

   @NonNull
   public final ShapeableImageView coverImage;

   @NonNull
   public final MaterialTextView priceText;

   @NonNull
   public final View dividerView;

   @NonNull
   public final ShapeableImageView thumbnailImage;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final MaterialTextView subtitleText;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final ShapeableImageView ratingImage;

   /**
    * Parameters follow lookup order. With seven ShapeableImageView and five MaterialTextView
    * parameters, most accidental reorderings still compile but assign views to the wrong fields.
    */
   private ShimmerCardBinding(@NonNull View rootView,
       @NonNull ShapeableImageView logoImage,
       @NonNull ShapeableImageView bannerImage,
       @NonNull ShapeableImageView thumbnailImage,
       @NonNull ShapeableImageView iconImage,
       @NonNull ShapeableImageView badgeImage,
       @NonNull AppCompatImageView arrowImage,
       @NonNull ShapeableImageView coverImage,
       @NonNull View dividerView,
       @NonNull ShimmerFrameLayout shimmerLayout,
       @NonNull MaterialTextView titleText,
       @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView priceText,
       @NonNull ShapeableImageView ratingImage,
       @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView footerText) {
      this.rootView = rootView;
      this.logoImage = logoImage;
      this.bannerImage = bannerImage;
      this.thumbnailImage = thumbnailImage;
      this.iconImage = iconImage;
      this.badgeImage = badgeImage;
      this.arrowImage = arrowImage;
      this.coverImage = coverImage;
      this.dividerView = dividerView;
      this.shimmerLayout = shimmerLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.ratingImage = ratingImage;
      this.descriptionText = descriptionText;
      this.footerText = footerText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ShimmerCardBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view so a missing one can be reported by name
      int id;
      // Lookup order here is also the constructor's parameter order. A null result at any step
      // jumps past the return to the throw.
      missingId: {
         id = ViewIds.logoImage;
         ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
         if (logoImage == null) {
            break missingId;
         }

         id = ViewIds.bannerImage;
         ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
         if (bannerImage == null) {
            break missingId;
         }

         id = ViewIds.thumbnailImage;
         ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
         if (thumbnailImage == null) {
            break missingId;
         }

         id = ViewIds.iconImage;
         ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
         if (iconImage == null) {
            break missingId;
         }

         id = ViewIds.badgeImage;
         ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
         if (badgeImage == null) {
            break missingId;
         }

         id = ViewIds.arrowImage;
         // The assignment casts the found view to AppCompatImageView. A view of an unrelated class
         // under this ID raises ClassCastException rather than the missing-view message.
         AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
         if (arrowImage == null) {
            break missingId;
         }

         id = ViewIds.coverImage;
         ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
         if (coverImage == null) {
            break missingId;
         }

         id = ViewIds.dividerView;
         View dividerView = ViewBindings.findChildViewById(rootView, id);
         if (dividerView == null) {
            break missingId;
         }

         // GroupedImageBinding looks up this same shimmerLayout ID, as well as thumbnailImage,
         // iconImage, priceText and ratingImage. If both layouts sit in one parent, each lookup
         // resolves to whichever match is found first.
         id = ViewIds.shimmerLayout;
         ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerLayout == null) {
            break missingId;
         }

         id = ViewIds.titleText;
         MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = ViewIds.subtitleText;
         MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = ViewIds.priceText;
         MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = ViewIds.ratingImage;
         ShapeableImageView ratingImage = ViewBindings.findChildViewById(rootView, id);
         if (ratingImage == null) {
            break missingId;
         }

         id = ViewIds.descriptionText;
         MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }

         id = ViewIds.footerText;
         MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         return new ShimmerCardBinding(rootView, logoImage, bannerImage, thumbnailImage, iconImage, badgeImage, arrowImage, coverImage, dividerView, shimmerLayout, titleText, subtitleText, priceText, ratingImage, descriptionText, footerText);
      }
      // Only reached via a break. For example, if the first fourteen views are found but
      // footerText is not, id still holds ViewIds.footerText and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ShimmerCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      // A null parent is rejected before inflating, with the parameter name as the message.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // The root is non-null, so inflate attaches the views to parent. Its returned view is
      // ignored, and bind searches parent as a whole.
      inflater.inflate(LayoutIds.shimmerCard, parent);
      return ShimmerCardBinding.bind(parent);
   }
}
