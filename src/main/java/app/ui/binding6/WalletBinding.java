/*
 * Binds a wallet screen under a ConstraintLayout root with a toolbar, a fading scroll view and a
 * list. It holds three text views, a progress bar, two linear rows and an inner content layout.
 * Two included sub-layouts, a chip header and a shimmer placeholder summary, are wrapped in their
 * own bindings. Bind requires thirteen ids in a fixed order. The first missing one ends the
 * lookups with a NullPointerException naming it, and otherwise the root is cast and every value
 * passed to the private constructor.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.NavIds;
import com.calleria.forefront.account.presentation.wallet_v2.FadingOnlyTopNestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class WalletBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout root;

   @NonNull
   public final AppCompatTextView subtitle;

   /**
    * A nested ChipListBinding over the header child, giving access to that sub-layout's views.
    */
   @NonNull
   public final ChipListBinding header;

   /**
    * Uses the custom FadingOnlyTopNestedScrollView type, so the id's view in the layout must be
    * that class or findChildViewById's result will not match the declared type.
    */
   @NonNull
   public final FadingOnlyTopNestedScrollView scrollView;

   /**
    * A nested ShimmerPlaceholderBinding over the summary child rather than the raw view.
    */
   @NonNull
   public final ShimmerPlaceholderBinding summary;

   @NonNull
   public final MaterialTextView primaryText;

   @NonNull
   public final MaterialTextView secondaryText;

   @NonNull
   public final MaterialTextView tertiaryText;

   @NonNull
   public final ProgressBar progress;

   /**
    * A separate ConstraintLayout found by id beneath the root, distinct from root itself.
    */
   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final LinearLayout topRow;

   @NonNull
   public final LinearLayout bottomRow;

   /**
    * The parameters follow bind's lookup order, which is also the field order here.
    */
   private WalletBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView subtitle,
       @NonNull ChipListBinding header, @NonNull FadingOnlyTopNestedScrollView scrollView,
       @NonNull ShimmerPlaceholderBinding summary, @NonNull MaterialTextView primaryText,
       @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView tertiaryText,
       @NonNull ProgressBar progress, @NonNull ConstraintLayout content,
       @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout topRow,
       @NonNull LinearLayout bottomRow) {
     this.root = root;
     this.subtitle = subtitle;
     this.header = header;
     this.scrollView = scrollView;
     this.summary = summary;
     this.primaryText = primaryText;
     this.secondaryText = secondaryText;
     this.tertiaryText = tertiaryText;
     this.progress = progress;
     this.content = content;
     this.list = list;
     this.toolbar = toolbar;
     this.topRow = topRow;
     this.bottomRow = bottomRow;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return root;
   }

   @NonNull
   public static WalletBinding bind(@NonNull View rootView) {
     // Any missing view breaks out with its id for the error below.
     int id;
     // Each step writes id before searching, so the break carries the failing id. If progress is
     // absent while the eight earlier views exist, the message names NavIds.progress.
     missingId: {
       id = NavIds.subtitle;
       AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
       if (subtitle == null) {
         break missingId;
       }

       id = NavIds.header;
       View header = ViewBindings.findChildViewById(rootView, id);
       if (header == null) {
         break missingId;
       }
       // The header binding is built before the next lookup, so a header missing its own children
       // throws from ChipListBinding before scrollView is checked.
       ChipListBinding headerBinding = ChipListBinding.bind(header);

       id = NavIds.scrollView;
       FadingOnlyTopNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
       if (scrollView == null) {
         break missingId;
       }

       id = NavIds.summary;
       View summary = ViewBindings.findChildViewById(rootView, id);
       if (summary == null) {
         break missingId;
       }
       // Same ordering as the header: a summary layout lacking its inner views fails here before
       // the text views are looked up.
       ShimmerPlaceholderBinding summaryBinding = ShimmerPlaceholderBinding.bind(summary);

       id = NavIds.primaryText;
       MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
       if (primaryText == null) {
         break missingId;
       }

       id = NavIds.secondaryText;
       MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
       if (secondaryText == null) {
         break missingId;
       }

       id = NavIds.tertiaryText;
       MaterialTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
       if (tertiaryText == null) {
         break missingId;
       }

       id = NavIds.progress;
       ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
       if (progress == null) {
         break missingId;
       }

       id = NavIds.content;
       ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
       if (content == null) {
         break missingId;
       }

       // The list is found under walletList, and the toolbar under walletToolbar, not under the
       // shared list and toolbar ids.
       id = NavIds.walletList;
       RecyclerView list = ViewBindings.findChildViewById(rootView, id);
       if (list == null) {
         break missingId;
       }

       id = NavIds.walletToolbar;
       MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = NavIds.topRow;
       LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
       if (topRow == null) {
         break missingId;
       }

       id = NavIds.bottomRow;
       LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
       if (bottomRow == null) {
         break missingId;
       }

       // The cast throws ClassCastException if rootView is not a ConstraintLayout, and runs only
       // after all thirteen lookups have passed.
       return new WalletBinding((ConstraintLayout) rootView, subtitle, headerBinding, scrollView,
           summaryBinding, primaryText, secondaryText, tertiaryText, progress, content, list,
           toolbar, topRow, bottomRow);
     }
     // Converts the failing numeric id into its resource name for the error message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
