/*
 * Gathers the views of a ConstraintLayout screen into 33 final fields, one of which is a nested
 * CashbackDetailBinding, so callers reach every widget without further lookups. bind walks the ids
 * one by one under the given root and casts each hit to its widget type. Once all are found, it
 * passes them with the root to the private constructor. The first id that yields null ends the
 * walk and is named in a NullPointerException. The cashback child is handed to
 * CashbackDetailBinding.bind, so that layout's own required views are checked partway through this
 * walk.
 */
package app.ui.binding9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.ActionIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.albevo.core.ui_kit.switcher.view.SwitchComponentView;

public final class GroupOrderDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * This is a ConstraintLayout Group helper, found by id like any other child view; setting its
     * visibility applies to the views it references in the layout.
     */
    @NonNull
    public final Group groupView;

    /**
     * groupDivider is held as a plain View, as are infoDivider, divider, spacer and separator. No
     * cast is applied to these, so any widget type under these ids is accepted and only absence
     * can fail their lookup.
     */
    @NonNull
    public final View groupDivider;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View infoDivider;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * This is not a separate child. bind stores the root itself here, so bottomLayout and
     * getRoot() return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * This field is a binding, not a view. Its getRoot() is the child found under
     * ActionIds.cashbackBlock, and its four fields are resolved under that child rather than this
     * root.
     */
    @NonNull
    public final CashbackDetailBinding cashbackBlock;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerValueText;

    /**
     * footerSwitch and switchView are two separate SwitchComponentView instances, read from
     * ActionIds.footerSwitch and ActionIds.switchView.
     */
    @NonNull
    public final SwitchComponentView footerSwitch;

    @NonNull
    public final SwitchComponentView switchView;

    @NonNull
    public final View spacer;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    /**
     * progressBar and loadingBar are distinct ProgressBar views taken from two different ids.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * This list comes from ActionIds.itemList, whereas GroupOrderCartBinding reads its list from
     * ActionIds.cartItemList.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView priceText;

    /**
     * Every parameter is assigned to its same-named field. Several parameters share a type, such
     * as TextView or View, so swapping two positions would still compile and would wire the fields
     * to the wrong views.
     */
    private GroupOrderDetailBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialButton actionButton,
                                    @NonNull FrameLayout frameContainer,
                                    @NonNull Group groupView,
                                    @NonNull View groupDivider,
                                    @NonNull TextView hintText,
                                    @NonNull AppCompatImageView iconImage,
                                    @NonNull View infoDivider,
                                    @NonNull ConstraintLayout infoLayout,
                                    @NonNull AppCompatTextView infoText,
                                    @NonNull AppCompatTextView labelText,
                                    @NonNull ConstraintLayout bottomLayout,
                                    @NonNull CashbackDetailBinding cashbackBlock,
                                    @NonNull MaterialCardView cardView,
                                    @NonNull AppCompatTextView captionText,
                                    @NonNull ImageView rightIcon,
                                    @NonNull ImageView leftIcon,
                                    @NonNull ConstraintLayout footerLayout,
                                    @NonNull TextView footerText,
                                    @NonNull TextView footerValueText,
                                    @NonNull SwitchComponentView footerSwitch,
                                    @NonNull SwitchComponentView switchView,
                                    @NonNull View spacer,
                                    @NonNull RelativeLayout badgeLayout,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull View divider,
                                    @NonNull ProgressBar progressBar,
                                    @NonNull ProgressBar loadingBar,
                                    @NonNull TextView subtitleText,
                                    @NonNull TextView titleText,
                                    @NonNull RecyclerView itemList,
                                    @NonNull ImageView badgeIcon,
                                    @NonNull View separator,
                                    @NonNull TextView priceText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.groupView = groupView;
        this.groupDivider = groupDivider;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.infoDivider = infoDivider;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.labelText = labelText;
        this.bottomLayout = bottomLayout;
        this.cashbackBlock = cashbackBlock;
        this.cardView = cardView;
        this.captionText = captionText;
        this.rightIcon = rightIcon;
        this.leftIcon = leftIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerValueText = footerValueText;
        this.footerSwitch = footerSwitch;
        this.switchView = switchView;
        this.spacer = spacer;
        this.badgeLayout = badgeLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.itemList = itemList;
        this.badgeIcon = badgeIcon;
        this.separator = separator;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The walk order, from progressBar to footerSwitch, decides which id is reported. For example,
     * if divider and footerText are both missing, the break at divider happens first and the
     * message names divider.
     */
    @NonNull
    public static GroupOrderDetailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its resource id still in id.
        int id;
        missingId: {
            // progressBar is checked first, so a root with none of the expected children reports
            // progressBar.
            id = ActionIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ActionIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ActionIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ActionIds.actionButton;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ActionIds.loadingBar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = ActionIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ActionIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ActionIds.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ActionIds.switchView;
            SwitchComponentView switchView = (SwitchComponentView) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ActionIds.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ActionIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ActionIds.labelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // This cast requires AppCompatImageView, so a plain ImageView under this id throws
            // ClassCastException, even though leftIcon and rightIcon accept plain ImageView.
            id = ActionIds.iconImage;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ActionIds.captionText;
            AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ActionIds.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ActionIds.spacer;
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = ActionIds.leftIcon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ActionIds.rightIcon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // A missing cashback container breaks out with ActionIds.cashbackBlock like any other
            // view.
            id = ActionIds.cashbackBlock;
            View cashbackBlock = ViewBindings.findChildViewById(rootView, id);
            if (cashbackBlock == null) {
                break missingId;
            }
            // The child is bound at once. If CashbackDetailBinding.bind finds one of its own
            // children missing, it throws with that inner id, and no later lookup in this method
            // runs.
            CashbackDetailBinding binding_cashbackBlock = CashbackDetailBinding.bind(cashbackBlock);

            id = ActionIds.badgeIcon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            // bottomLayout needs no lookup because it is the root itself. This cast runs before
            // infoText is searched, so a root that is not a ConstraintLayout throws
            // ClassCastException here, ahead of any remaining missing-view check.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = ActionIds.infoText;
            AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = ActionIds.infoDivider;
            View infoDivider = ViewBindings.findChildViewById(rootView, id);
            if (infoDivider == null) {
                break missingId;
            }

            id = ActionIds.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ActionIds.badgeLayout;
            RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = ActionIds.infoLayout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ActionIds.groupView;
            // Group is a View subclass, so findChildViewById can return it. The cast fails only if
            // another view type carries this id.
            Group groupView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }

            id = ActionIds.groupDivider;
            View groupDivider = ViewBindings.findChildViewById(rootView, id);
            if (groupDivider == null) {
                break missingId;
            }

            id = ActionIds.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = ActionIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ActionIds.footerLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ActionIds.footerValueText;
            TextView footerValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerValueText == null) {
                break missingId;
            }

            // This is the last lookup; passing it means every id was found and the constructor
            // call below runs.
            id = ActionIds.footerSwitch;
            SwitchComponentView footerSwitch = (SwitchComponentView) ViewBindings.findChildViewById(rootView, id);
            if (footerSwitch == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which differs from the walk
            // order. binding_cashbackBlock fills cashbackBlock, and the root reaches the instance
            // twice: once as rootView and once through bottomLayout.
            return new GroupOrderDetailBinding((ConstraintLayout) rootView, actionButton, frameContainer,
                    groupView, groupDivider, hintText, iconImage, infoDivider, infoLayout, infoText,
                    labelText, bottomLayout, binding_cashbackBlock, cardView, captionText,
                    rightIcon, leftIcon, footerLayout, footerText, footerValueText, footerSwitch,
                    switchView, spacer, badgeLayout, contentLayout, divider, progressBar, loadingBar,
                    subtitleText, titleText, itemList, badgeIcon, separator, priceText);
        }
        // This line is reached only through a break. A failure inside the cashback child throws
        // from CashbackDetailBinding instead, and this line does not run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
