/*
 * Binds a layout whose root view is itself a MerchantStoreView, exposing that single view as both
 * the root and storeView. inflate builds the view unattached and adds it to parent only on
 * request. It then passes the view to bind, which checks for null and casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView;

import resources.LayoutIds;

public final class MerchantStoreBinding implements ViewBinding {
   @NonNull
   private final MerchantStoreView rootView;

   @NonNull
   public final MerchantStoreView storeView;

   private MerchantStoreBinding(@NonNull MerchantStoreView rootView,
       @NonNull MerchantStoreView storeView) {
      this.rootView = rootView;
      this.storeView = storeView;
   }

   @Override
   @NonNull
   public MerchantStoreView getRoot() {
      return rootView;
   }

   @NonNull
   public static MerchantStoreBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A non-null view of any other class fails this cast with ClassCastException. rootView and
      // storeView end up as the same object.
      MerchantStoreView rootView_ = (MerchantStoreView) rootView;
      return new MerchantStoreBinding((com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView) rootView, rootView_);
   }

   @NonNull
   public static MerchantStoreBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(LayoutIds.merchantStore, parent, false);
      if (attachToParent) {
         // Needs a non-null parent when attachToParent is true.
         parent.addView(root);
      }
      return MerchantStoreBinding.bind(root);
   }
}
