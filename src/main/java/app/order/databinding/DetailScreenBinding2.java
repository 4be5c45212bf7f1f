/*
 * Binds a detail screen whose root is a CoordinatorLayout and exposes every required child as a
 * typed, final field. bind walks twenty-five ids under the root in a fixed order. Two of those
 * views, rowA and rowB, are not stored directly; they are handed to ListItemBinding.bind, so a
 * missing view inside either row fails there first. The private constructor runs only when every
 * lookup succeeds, which is why each field can be declared non-null. getRoot returns the root that
 * bind received.
 */
package app.order.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import resources.ViewIds;

public final class DetailScreenBinding2 implements ViewBinding {
    /**
     * The root view given to bind, cast to CoordinatorLayout; it is private and exposed only
     * through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * The guidelines are found by the ids guideStart and guideEnd. bind requires them like any
     * visible child, so removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideEnd;
    /**
     * Found by the id appBar, which differs from the field name only in case.
     */
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final AppCompatImageView imageCover;
    /**
     * Found by the id collapsingToolbar.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsing;
    @NonNull
    public final ConstraintLayout cardTop;
    /**
     * Found by the id container, which ActionPanelBinding also uses for its inner LinearLayout;
     * each binding searches only under the root it is given.
     */
    @NonNull
    public final ConstraintLayout cardMiddle;
    /**
     * Declared as plain View, so a view of any class at id dragHandle is accepted. Under an id
     * bound to a narrower type, a view of the wrong class makes bind throw ClassCastException at
     * the assignment.
     */
    @NonNull
    public final View dragHandle;
    @NonNull
    public final AppCompatTextView label;
    /**
     * A nested binding over the view with id rowA; that row's title, icon and two value labels are
     * reached through this object's fields, and its root must be a ConstraintLayout.
     */
    @NonNull
    public final ListItemBinding rowA;
    /**
     * Same shape as rowA but built from the view with id rowB; the two rows are separate
     * ListItemBinding objects.
     */
    @NonNull
    public final ListItemBinding rowB;
    /**
     * An image found by the id status, separate from the text view found by statusText.
     */
    @NonNull
    public final AppCompatImageView status;
    @NonNull
    public final AppCompatTextView columnA;
    @NonNull
    public final AppCompatTextView columnB;
    /**
     * Found by the id specs; only the reference is held here, and no adapter or layout manager is
     * attached.
     */
    @NonNull
    public final RecyclerView specs;
    /**
     * labelBlockA, labelBlockB and labelBlockC are looked up one after another in that order, so a
     * missing labelBlockA stops the search before the other two.
     */
    @NonNull
    public final AppCompatTextView labelBlockA;
    @NonNull
    public final AppCompatTextView labelBlockB;
    @NonNull
    public final AppCompatTextView labelBlockC;
    /**
     * A second RecyclerView, found by the id recycler and independent of specs.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final AppCompatTextView statusText;
    /**
     * Found by the id progress, the same id ActionPanelBinding uses for its progress bar.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final MaterialButton buttonMain;
    /**
     * bind checks only that a view with id toolbar exists somewhere under root; it does not check
     * that it sits inside collapsing or appbar, since each id is searched independently.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * note and desc are the last two lookups, so a missing desc is reported only after every
     * earlier view, including both rows, was found.
     */
    @NonNull
    public final AppCompatTextView note;
    @NonNull
    public final AppCompatTextView desc;

    /**
     * Private, so an instance exists only through bind, after every argument has been found
     * non-null.
     */
    private DetailScreenBinding2(@NonNull CoordinatorLayout rootView,
                                 @NonNull Guideline guideStart,
                                 @NonNull Guideline guideEnd,
                                 @NonNull AppBarLayout appbar,
                                 @NonNull AppCompatImageView imageCover,
                                 @NonNull CollapsingToolbarLayout collapsing,
                                 @NonNull ConstraintLayout cardTop,
                                 @NonNull ConstraintLayout cardMiddle,
                                 @NonNull View dragHandle,
                                 @NonNull AppCompatTextView label,
                                 @NonNull ListItemBinding rowA,
                                 @NonNull ListItemBinding rowB,
                                 @NonNull AppCompatImageView status,
                                 @NonNull AppCompatTextView columnA,
                                 @NonNull AppCompatTextView columnB,
                                 @NonNull RecyclerView specs,
                                 @NonNull AppCompatTextView labelBlockA,
                                 @NonNull AppCompatTextView labelBlockB,
                                 @NonNull AppCompatTextView labelBlockC,
                                 @NonNull RecyclerView recycler,
                                 @NonNull AppCompatTextView statusText,
                                 @NonNull ProgressBar progress,
                                 @NonNull MaterialButton buttonMain,
                                 @NonNull Toolbar toolbar,
                                 @NonNull AppCompatTextView note,
                                 @NonNull AppCompatTextView desc) {
        this.rootView = rootView;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.appbar = appbar;
        this.imageCover = imageCover;
        this.collapsing = collapsing;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.dragHandle = dragHandle;
        this.label = label;
        this.rowA = rowA;
        this.rowB = rowB;
        this.status = status;
        this.columnA = columnA;
        this.columnB = columnB;
        this.specs = specs;
        this.labelBlockA = labelBlockA;
        this.labelBlockB = labelBlockB;
        this.labelBlockC = labelBlockC;
        this.recycler = recycler;
        this.statusText = statusText;
        this.progress = progress;
        this.buttonMain = buttonMain;
        this.toolbar = toolbar;
        this.note = note;
        this.desc = desc;
    }

    /**
     * Returns the same CoordinatorLayout object that bind received.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Runs the lookups in field order, each nested inside the previous non-null check. id is
     * reassigned just before each call, so when any lookup returns null, control drops straight to
     * the throw with id naming that view. Example: the first eight views exist but label is
     * missing, so id equals ViewIds.label, the message names label's resource, and nothing after
     * it, including the two rows, is searched.
     */
    @NonNull
    public static DetailScreenBinding2 bind(@NonNull View root) {
        int id = ViewIds.guideStart;
        // findChildViewById searches the children of root and their descendants and returns null
        // on no match. Its result type is inferred from the assignment, so a view of another class
        // throws ClassCastException here rather than returning null.
        Guideline guideStart = ViewBindings.findChildViewById(root, id);
        if (guideStart != null) {
            id = ViewIds.guideEnd;
            Guideline guideEnd = ViewBindings.findChildViewById(root, id);
            if (guideEnd != null) {
                id = ViewIds.appBar;
                AppBarLayout appbar = ViewBindings.findChildViewById(root, id);
                if (appbar != null) {
                    id = ViewIds.imageCover;
                    AppCompatImageView imageCover = ViewBindings.findChildViewById(root, id);
                    if (imageCover != null) {
                        id = ViewIds.collapsingToolbar;
                        CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(root, id);
                        if (collapsing != null) {
                            id = ViewIds.cardTop;
                            ConstraintLayout cardTop = ViewBindings.findChildViewById(root, id);
                            if (cardTop != null) {
                                id = ViewIds.container;
                                ConstraintLayout cardMiddle = ViewBindings.findChildViewById(root, id);
                                if (cardMiddle != null) {
                                    id = ViewIds.dragHandle;
                                    View dragHandle = ViewBindings.findChildViewById(root, id);
                                    if (dragHandle != null) {
                                        id = ViewIds.label;
                                        AppCompatTextView label = ViewBindings.findChildViewById(root, id);
                                        if (label != null) {
                                            id = ViewIds.rowA;
                                            // The row is fetched as a plain View because only
                                            // ListItemBinding.bind inspects it; that call finds
                                            // the row's own four children and casts the row to
                                            // ConstraintLayout.
                                            View row1 = ViewBindings.findChildViewById(root, id);
                                            if (row1 != null) {
                                                // If the row lacks one of its children, this call
                                                // throws its own NullPointerException naming that
                                                // child's id, before rowB or any later view is
                                                // searched.
                                                ListItemBinding rowA = ListItemBinding.bind(row1);
                                                id = ViewIds.rowB;
                                                View row2 = ViewBindings.findChildViewById(root, id);
                                                if (row2 != null) {
                                                    // Built the same way as rowA, with the same failure
                                                    // behaviour inside the second row.
                                                    ListItemBinding rowB = ListItemBinding.bind(row2);
                                                    id = ViewIds.status;
                                                    AppCompatImageView status = ViewBindings.findChildViewById(root, id);
                                                    if (status != null) {
                                                        id = ViewIds.columnA;
                                                        AppCompatTextView columnA = ViewBindings.findChildViewById(root, id);
                                                        if (columnA != null) {
                                                            id = ViewIds.columnB;
                                                            AppCompatTextView columnB = ViewBindings.findChildViewById(root, id);
                                                            if (columnB != null) {
                                                                id = ViewIds.specs;
                                                                RecyclerView specs = ViewBindings.findChildViewById(root, id);
                                                                if (specs != null) {
                                                                    id = ViewIds.labelBlockA;
                                                                    AppCompatTextView labelBlockA = ViewBindings.findChildViewById(root, id);
                                                                    if (labelBlockA != null) {
                                                                        id = ViewIds.labelBlockB;
                                                                        AppCompatTextView labelBlockB = ViewBindings.findChildViewById(root, id);
                                                                        if (labelBlockB != null) {
                                                                            id = ViewIds.labelBlockC;
                                                                            AppCompatTextView labelBlockC = ViewBindings.findChildViewById(root, id);
                                                                            if (labelBlockC != null) {
                                                                                id = ViewIds.recycler;
                                                                                RecyclerView recycler = ViewBindings.findChildViewById(root, id);
                                                                                if (recycler != null) {
                                                                                    id = ViewIds.statusText;
                                                                                    AppCompatTextView statusText = ViewBindings.findChildViewById(root, id);
                                                                                    if (statusText != null) {
                                                                                        id = ViewIds.progress;
                                                                                        ProgressBar progress = ViewBindings.findChildViewById(root, id);
                                                                                        if (progress != null) {
                                                                                            id = ViewIds.buttonMain;
                                                                                            MaterialButton buttonMain = ViewBindings.findChildViewById(root, id);
                                                                                            if (buttonMain != null) {
                                                                                                id = ViewIds.toolbar;
                                                                                                Toolbar toolbar = ViewBindings.findChildViewById(root, id);
                                                                                                if (toolbar != null) {
                                                                                                    id = ViewIds.note;
                                                                                                    AppCompatTextView note = ViewBindings.findChildViewById(root, id);
                                                                                                    if (note != null) {
                                                                                                        id = ViewIds.desc;
                                                                                                        AppCompatTextView desc = ViewBindings.findChildViewById(root, id);
                                                                                                        if (desc != null) {
                                                                                                            // The cast to CoordinatorLayout comes last, so a
                                                                                                            // root of another type throws ClassCastException
                                                                                                            // only after all twenty-five lookups and both nested
                                                                                                            // binds have succeeded.
                                                                                                            return new DetailScreenBinding2((CoordinatorLayout) root,
                                                                                                                    guideStart, guideEnd, appbar,
                                                                                                                    imageCover, collapsing,
                                                                                                                    cardTop, cardMiddle, dragHandle,
                                                                                                                    label, rowA, rowB, status,
                                                                                                                    columnA, columnB, specs,
                                                                                                                    labelBlockA, labelBlockB, labelBlockC, recycler,
                                                                                                                    statusText, progress, buttonMain,
                                                                                                                    toolbar, note, desc);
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
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its
        // package:type/entry name and throws Resources.NotFoundException if id is not a resource
        // known to root's resources.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
