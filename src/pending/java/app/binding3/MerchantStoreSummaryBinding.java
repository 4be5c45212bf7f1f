/*
 * Wraps a layout whose root is a MerchantStoreView, so the one view found serves as both getRoot's
 * result and storeView. inflate creates it without attaching, optionally adds it to parent, and
 * hands it to bind. bind rejects a null view by parameter name and casts any other view.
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

public final class MerchantStoreSummaryBinding implements ViewBinding {
   @NonNull
   private final MerchantStoreView rootView;

   @NonNull
   public final MerchantStoreView storeView;

   private MerchantStoreSummaryBinding(@NonNull MerchantStoreView rootView,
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
   public static MerchantStoreSummaryBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      MerchantStoreView rootView_ = (MerchantStoreView) rootView;
      return new MerchantStoreSummaryBinding((com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreView) rootView, rootView_);
   }

   @NonNull
   public static MerchantStoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps inflate from attaching, while a non-null parent still supplies layout
      // parameters for the root.
      View root = inflater.inflate(LayoutIds.merchantStoreSummary, parent, false);
      if (attachToParent) {
         // addView is called directly, so attachToParent true with a null parent throws
         // NullPointerException.
         parent.addView(root);
      }
      return MerchantStoreSummaryBinding.bind(root);
   }
}
