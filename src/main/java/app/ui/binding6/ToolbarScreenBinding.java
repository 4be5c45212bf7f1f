/*
 * Binds a toolbar screen under a ConstraintLayout root with a name form, a list and a container.
 * It has a price-summary footer wrapped in its own PriceSummaryBinding, and no search header. The
 * static bind method requires eight ids in order. The first one missing ends the lookups and is
 * named in a NullPointerException, and otherwise all views go to the private constructor.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.ui.components.NestedScrollableHost;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ToolbarScreenBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final MaterialButton submitButton;

   @NonNull
   public final TextInputEditText nameInput;

   @NonNull
   public final NestedScrollableHost scrollHost;

   @NonNull
   public final TextInputLayout nameLayout;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final RecyclerView list;

   /**
    * A nested binding over the priceSummary child, giving access to its inner views.
    */
   @NonNull
   public final PriceSummaryBinding footer;

   @NonNull
   public final FrameLayout container;

   private ToolbarScreenBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton submitButton,
       @NonNull TextInputEditText nameInput, @NonNull NestedScrollableHost scrollHost,
       @NonNull TextInputLayout nameLayout, @NonNull MaterialToolbar toolbar,
       @NonNull RecyclerView list, @NonNull PriceSummaryBinding footer,
       @NonNull FrameLayout container) {
     this.root = root;
     this.submitButton = submitButton;
     this.nameInput = nameInput;
     this.scrollHost = scrollHost;
     this.nameLayout = nameLayout;
     this.toolbar = toolbar;
     this.list = list;
     this.footer = footer;
     this.container = container;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static ToolbarScreenBinding bind(@NonNull View rootView) {
     // Any missing view breaks out with its id for the error below.
     int id;
     // Every lookup assigns id first, so a break leaves the failing id in place. If container is
     // the only missing view, the error names NavIds.container even though the footer binding was
     // already built.
     missingId: {
       id = NavIds.submitButton;
       MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
       if (submitButton == null) {
         break missingId;
       }

       id = NavIds.nameInput;
       TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
       if (nameInput == null) {
         break missingId;
       }

       id = NavIds.scrollHost;
       NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
       if (scrollHost == null) {
         break missingId;
       }

       id = NavIds.nameLayout;
       TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
       if (nameLayout == null) {
         break missingId;
       }

       id = NavIds.toolbar;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       // The list is looked up under itemList.
       id = NavIds.itemList;
       RecyclerView list = ViewBindings.findChildViewById(rootView, id);
       if (list == null) {
         break missingId;
       }

       id = NavIds.priceSummary;
       View footer = ViewBindings.findChildViewById(rootView, id);
       if (footer == null) {
         break missingId;
       }
       // Built right after its view is found; if the summary layout lacks its own children, that
       // binding throws here before container is checked.
       PriceSummaryBinding footerBinding = PriceSummaryBinding.bind(footer);

       id = NavIds.container;
       FrameLayout container = ViewBindings.findChildViewById(rootView, id);
       if (container == null) {
         break missingId;
       }

       // The cast throws ClassCastException if rootView is not a ConstraintLayout.
       return new ToolbarScreenBinding((ConstraintLayout) rootView, submitButton, nameInput,
           scrollHost, nameLayout, toolbar, list, footerBinding, container);
     }
     // Turns the numeric id into its resource name so the message identifies the missing view.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
