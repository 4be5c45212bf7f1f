/*
 * Binds a card item layout to typed fields. bind looks up eleven child views by id in a fixed
 * order, casts the root to CardView and hands them all to the private constructor, and the binding
 * then exposes them as final public fields. The root is stored twice, as the private rootCard
 * returned by getRoot and as the public cardView field. When a lookup returns null, bind throws an
 * exception naming the id it was looking for.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import resources.Ids;

/**
 * Created only through bind, since the constructor is private; no field changes after
 * construction.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final Barrier barrier;

    /**
     * Not a child view: bind passes the cast root both for this field and for rootCard, so
     * cardView is always the same object getRoot returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Filled from the lookup of Ids.cardTitleText, not Ids.titleText; a change to that id has to
     * be made in bind and cannot be read from the field name.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Parameter order must match the call in bind. The five AppCompatTextView, two
     * AppCompatImageView and two Guideline parameters could be swapped without a compile error.
     */
    private CardItemBinding(@NonNull CardView rootCard, @NonNull MaterialButton actionButton, @NonNull Barrier barrier, @NonNull CardView cardView, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText, @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText) {
        this.rootCard = rootCard;
        this.actionButton = actionButton;
        this.barrier = barrier;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootCard;
    }

    /**
     * A chain of nested null checks: each lookup runs only if every earlier one succeeded. The
     * first null drops straight to the throw, with i still set to that lookup's id. Lookups search
     * below rootView, not the root itself.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int i = Ids.actionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            i = Ids.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
            if (barrier != null) {
                // The root is cast here, after actionButton and barrier were found but before the
                // rest. A root that is not a CardView throws ClassCastException at this point,
                // before any later view is checked.
                CardView cardView = (CardView) rootView;
                i = Ids.startGuideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, i);
                if (guideline != null) {
                    i = Ids.endGuideline;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
                    if (guideline2 != null) {
                        // Uses Ids.cardTitleText; the local appCompatTextView becomes the
                        // titleText field.
                        i = Ids.cardTitleText;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (appCompatTextView != null) {
                            i = Ids.subtitleText;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (appCompatTextView2 != null) {
                                i = Ids.priceText;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (appCompatTextView3 != null) {
                                    i = Ids.leadingIcon;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (appCompatImageView != null) {
                                        i = Ids.trailingIcon;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                        if (appCompatImageView2 != null) {
                                            i = Ids.labelText;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (appCompatTextView4 != null) {
                                                i = Ids.valueText;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (appCompatTextView5 != null) {
                                                    // cardView appears as both the first and the fourth
                                                    // argument, filling rootCard and the public cardView
                                                    // field with the same object.
                                                    return new CardItemBinding(cardView, materialButton, barrier, cardView, guideline, guideline2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatImageView, appCompatImageView2, appCompatTextView4, appCompatTextView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the view for Ids.leadingIcon is not found, i equals Ids.leadingIcon here
        // and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
