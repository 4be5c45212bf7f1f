/*
 * Gives typed access to seven child views of a layout that is inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to that parent and hands the parent to
 * bind. bind looks each required view up by ID in a fixed order and stops at the first one that is
 * absent, throwing an exception that names its resource. On success the parent is kept as the root
 * returned by getRoot, and every public field refers to a view found under it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class GroupedImageBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final ShapeableImageView primaryImage;

   @NonNull
   public final ShapeableImageView tertiaryImage;

   @NonNull
   public final ShapeableImageView overlayImage;

   @NonNull
   public final Group imageGroup;

   /**
    * Filled from the view with ID thumbnailImage. Likewise labelText comes from priceText,
    * overlayImage from ratingImage and tertiaryImage from iconImage, so search the layout by those
    * IDs, not by field names.
    */
   @NonNull
   public final ShapeableImageView secondaryImage;

   @NonNull
   public final MaterialTextView labelText;

   /**
    * Parameters follow lookup order rather than field order. With four ShapeableImageView
    * parameters side by side, swapping two arguments still compiles but binds the wrong images.
    */
   private GroupedImageBinding(@NonNull View rootView, @NonNull Group imageGroup,
       @NonNull ShapeableImageView primaryImage, @NonNull ShapeableImageView secondaryImage,
       @NonNull ShapeableImageView tertiaryImage, @NonNull ShimmerFrameLayout shimmerLayout,
       @NonNull MaterialTextView labelText, @NonNull ShapeableImageView overlayImage) {
      this.rootView = rootView;
      this.shimmerLayout = shimmerLayout;
      this.primaryImage = primaryImage;
      this.tertiaryImage = tertiaryImage;
      this.overlayImage = overlayImage;
      this.imageGroup = imageGroup;
      this.secondaryImage = secondaryImage;
      this.labelText = labelText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static GroupedImageBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view so a missing one can be reported by name
      int id;
      missingId: {
         id = ViewIds.imageGroup;
         // findChildViewById searches only beneath rootView, so an ID set on rootView itself is
         // not matched.
         Group imageGroup = ViewBindings.findChildViewById(rootView, id);
         if (imageGroup == null) {
            break missingId;
         }

         id = ViewIds.primaryImage;
         ShapeableImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
         if (primaryImage == null) {
            break missingId;
         }

         id = ViewIds.thumbnailImage;
         ShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
         if (secondaryImage == null) {
            break missingId;
         }

         id = ViewIds.iconImage;
         ShapeableImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
         if (tertiaryImage == null) {
            break missingId;
         }

         id = ViewIds.shimmerLayout;
         ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerLayout == null) {
            break missingId;
         }

         id = ViewIds.priceText;
         MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
         if (labelText == null) {
            break missingId;
         }

         id = ViewIds.ratingImage;
         ShapeableImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
         if (overlayImage == null) {
            break missingId;
         }

         return new GroupedImageBinding(rootView, imageGroup, primaryImage, secondaryImage, tertiaryImage, shimmerLayout, labelText, overlayImage);
      }
      // Reached only through a break, with id left at the failed lookup. For example, if
      // imageGroup and primaryImage are found but the thumbnailImage lookup returns null, the
      // message names thumbnailImage's resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static GroupedImageBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // Two-argument inflate with a non-null root attaches the new views to parent, and its return
      // value is ignored. bind then searches all of parent, so views with the same IDs already in
      // parent may be found first.
      inflater.inflate(LayoutIds.groupedImage, parent);
      return GroupedImageBinding.bind(parent);
   }
}
