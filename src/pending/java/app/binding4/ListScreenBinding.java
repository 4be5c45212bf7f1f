/*
 * Binds a list screen rooted at a ConstraintLayout with four included sub-layouts, a RecyclerView
 * and a text view. bind finds each include's root by its include id and passes it to that type's
 * own bind, so the whole nested tree is resolved in one call. The order is stats card, thumb card,
 * summary, composite, list, then text. Any missing view, at this level or inside an include, ends
 * bind with a NullPointerException and no binding.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CompositeDelegate include5;

    @NonNull
    public final MerchantSummary include6;

    @NonNull
    public final StatCardBinding include7;

    @NonNull
    public final ThumbCardBinding include8;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView textEmpty;

    /**
     * Parameters follow the lookup order in bind (include7, include8, include6, include5), not the
     * field declaration order, so each argument must be checked against its parameter when lookups
     * are reordered.
     */
    private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull StatCardBinding include7,
            @NonNull ThumbCardBinding include8, @NonNull MerchantSummary include6,
            @NonNull CompositeDelegate include5, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView textEmpty) {
        this.rootView = rootView;
        this.include7 = include7;
        this.include8 = include8;
        this.include6 = include6;
        this.include5 = include5;
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.includeStats;
            View include7View = ViewBindings.findChildViewById(rootView, id);
            if (include7View == null) {
                break missingId;
            }
            // StatCardBinding.bind needs the included root to be a MaterialCardView with its four
            // children present; a failure there throws from inside this call, before the thumb
            // card is searched.
            StatCardBinding include7 = StatCardBinding.bind(include7View);

            id = AppIds.ViewIds.includeThumb;
            View include8View = ViewBindings.findChildViewById(rootView, id);
            if (include8View == null) {
                break missingId;
            }
            ThumbCardBinding include8 = ThumbCardBinding.bind(include8View);

            id = AppIds.ViewIds.includeSummary;
            View include6View = ViewBindings.findChildViewById(rootView, id);
            if (include6View == null) {
                break missingId;
            }
            MerchantSummary include6 = MerchantSummary.bind(include6View);

            id = AppIds.ViewIds.includeComposite;
            View include5View = ViewBindings.findChildViewById(rootView, id);
            if (include5View == null) {
                break missingId;
            }
            CompositeDelegate include5 = CompositeDelegate.bind(include5View);

            id = AppIds.ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppIds.ViewIds.textDescription;
            // textEmpty is read from the textDescription id, the same id ThumbCardBinding reads
            // for its subtitle.
            AppCompatTextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            // Reached only after every nested bind has succeeded and both direct children were
            // found.
            return new ListScreenBinding((ConstraintLayout) rootView, include7, include8, include6, include5,
                    recyclerView, textEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
