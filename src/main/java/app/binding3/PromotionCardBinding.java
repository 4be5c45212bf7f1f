/*
 * Gives typed access to twenty-one child views of a layout inflated directly into a
 * caller-supplied parent: a checkbox, a constraint container, a custom flex layout, nine image
 * views, a shimmer container, two plain divider views, five text views and a Space. inflate
 * attaches the layout to the parent and passes the parent to bind. bind resolves the views by ID
 * one after another and throws on the first absent one, naming its resource. A binding is built
 * only when all twenty-one are found, with the parent as its root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calleria.ui.components.NFVPromotionFlexLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PromotionCardBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   /**
    * Bound from ID logoImage. imageTwo uses bannerImage and imageNine uses coverImage, while
    * imageThree to imageEight use IDs matching their field names.
    */
   @NonNull
   public final ShapeableImageView imageOne;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ShapeableImageView imageThree;

   @NonNull
   public final ShapeableImageView imageEight;

   /**
    * firstDivider and secondDivider are both plain Views, told apart only by their IDs.
    */
   @NonNull
   public final View firstDivider;

   @NonNull
   public final ShapeableImageView imageFive;

   @NonNull
   public final NFVPromotionFlexLayout promotionFlexLayout;

   @NonNull
   public final MaterialTextView subtitleText;

   /**
    * A Space view, which takes up layout room but draws nothing.
    */
   @NonNull
   public final Space spacer;

   @NonNull
   public final MaterialTextView footerText;

   @NonNull
   public final View secondDivider;

   @NonNull
   public final MaterialTextView discountText;

   @NonNull
   public final ShapeableImageView imageFour;

   @NonNull
   public final MaterialTextView priceText;

   @NonNull
   public final ShapeableImageView imageNine;

   @NonNull
   public final ShimmerFrameLayout shimmerLayout;

   @NonNull
   public final ShapeableImageView imageTwo;

   @NonNull
   public final ShapeableImageView imageSeven;

   @NonNull
   public final MaterialTextView titleText;

   @NonNull
   public final ShapeableImageView imageSix;

   @NonNull
   public final MaterialCheckBox selectCheckBox;

   /**
    * Twenty-one views are passed in lookup order. The nine ShapeableImageView parameters and five
    * MaterialTextView parameters are consecutive, so a reordered argument still compiles and
    * silently moves one image or text to another field.
    */
   private PromotionCardBinding(@NonNull View rootView,
       @NonNull MaterialCheckBox selectCheckBox,
       @NonNull ConstraintLayout contentLayout,
       @NonNull NFVPromotionFlexLayout promotionFlexLayout,
       @NonNull ShapeableImageView imageOne, @NonNull ShapeableImageView imageTwo,
       @NonNull ShapeableImageView imageThree, @NonNull ShapeableImageView imageFour,
       @NonNull ShapeableImageView imageFive, @NonNull ShapeableImageView imageSix,
       @NonNull ShapeableImageView imageSeven, @NonNull ShapeableImageView imageEight,
       @NonNull ShapeableImageView imageNine, @NonNull ShimmerFrameLayout shimmerLayout,
       @NonNull View firstDivider, @NonNull View secondDivider,
       @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
       @NonNull MaterialTextView priceText, @NonNull MaterialTextView discountText,
       @NonNull MaterialTextView footerText, @NonNull Space spacer) {
      this.rootView = rootView;
      this.selectCheckBox = selectCheckBox;
      this.contentLayout = contentLayout;
      this.promotionFlexLayout = promotionFlexLayout;
      this.imageOne = imageOne;
      this.imageTwo = imageTwo;
      this.imageThree = imageThree;
      this.imageFour = imageFour;
      this.imageFive = imageFive;
      this.imageSix = imageSix;
      this.imageSeven = imageSeven;
      this.imageEight = imageEight;
      this.imageNine = imageNine;
      this.shimmerLayout = shimmerLayout;
      this.firstDivider = firstDivider;
      this.secondDivider = secondDivider;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.discountText = discountText;
      this.footerText = footerText;
      this.spacer = spacer;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static PromotionCardBinding bind(@NonNull View rootView) {
      // id holds the last looked-up view so a missing one can be reported by name
      int id;
      // The lookups run in the same order as the constructor's parameters. The first null breaks
      // straight to the throw, so later views are never searched for.
      missingId: {
         id = ViewIds.selectCheckBox;
         MaterialCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
         if (selectCheckBox == null) {
            break missingId;
         }

         id = ViewIds.contentLayout;
         ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = ViewIds.promotionFlexLayout;
         NFVPromotionFlexLayout promotionFlexLayout = ViewBindings.findChildViewById(rootView, id);
         if (promotionFlexLayout == null) {
            break missingId;
         }

         // findChildViewById is generic, so the cast to ShapeableImageView happens at this
         // assignment. A view of another class under logoImage throws ClassCastException here
         // instead of reaching the missing-view message.
         id = ViewIds.logoImage;
         ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
         if (imageOne == null) {
            break missingId;
         }

         id = ViewIds.bannerImage;
         ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
         if (imageTwo == null) {
            break missingId;
         }

         id = ViewIds.imageThree;
         ShapeableImageView imageThree = ViewBindings.findChildViewById(rootView, id);
         if (imageThree == null) {
            break missingId;
         }

         id = ViewIds.imageFour;
         ShapeableImageView imageFour = ViewBindings.findChildViewById(rootView, id);
         if (imageFour == null) {
            break missingId;
         }

         id = ViewIds.imageFive;
         ShapeableImageView imageFive = ViewBindings.findChildViewById(rootView, id);
         if (imageFive == null) {
            break missingId;
         }

         id = ViewIds.imageSix;
         ShapeableImageView imageSix = ViewBindings.findChildViewById(rootView, id);
         if (imageSix == null) {
            break missingId;
         }

         id = ViewIds.imageSeven;
         ShapeableImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
         if (imageSeven == null) {
            break missingId;
         }

         id = ViewIds.imageEight;
         ShapeableImageView imageEight = ViewBindings.findChildViewById(rootView, id);
         if (imageEight == null) {
            break missingId;
         }

         id = ViewIds.coverImage;
         ShapeableImageView imageNine = ViewBindings.findChildViewById(rootView, id);
         if (imageNine == null) {
            break missingId;
         }

         // Uses cardShimmerLayout rather than the shimmerLayout ID that other bindings here look
         // up.
         id = ViewIds.cardShimmerLayout;
         ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
         if (shimmerLayout == null) {
            break missingId;
         }

         id = ViewIds.firstDivider;
         View firstDivider = ViewBindings.findChildViewById(rootView, id);
         if (firstDivider == null) {
            break missingId;
         }

         id = ViewIds.secondDivider;
         View secondDivider = ViewBindings.findChildViewById(rootView, id);
         if (secondDivider == null) {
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

         id = ViewIds.discountText;
         MaterialTextView discountText = ViewBindings.findChildViewById(rootView, id);
         if (discountText == null) {
            break missingId;
         }

         id = ViewIds.footerText;
         MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         // This is the last lookup. spacer is required like every other view, so a layout without
         // it fails to bind even though a Space draws nothing.
         id = ViewIds.spacer;
         Space spacer = ViewBindings.findChildViewById(rootView, id);
         if (spacer == null) {
            break missingId;
         }

         // Argument order must match the constructor exactly. It mirrors the lookup order above,
         // not the field declaration order.
         return new PromotionCardBinding(rootView, selectCheckBox, contentLayout, promotionFlexLayout, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, imageEight, imageNine, shimmerLayout, firstDivider, secondDivider, titleText, subtitleText, priceText, discountText, footerText, spacer);
      }
      // Reached only after a break. For example, if the first twenty views are found and spacer is
      // not, id still holds ViewIds.spacer and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static PromotionCardBinding inflate(@NonNull LayoutInflater inflater,
       @NonNull ViewGroup parent) {
      // Checked before inflating, so a null parent fails with a message that is just the parameter
      // name.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null root, this inflate attaches the views to parent. bind then runs over the
      // whole parent, so matching IDs already present in parent may be bound in place of the new
      // views.
      inflater.inflate(LayoutIds.promotionCard, parent);
      return PromotionCardBinding.bind(parent);
   }
}
