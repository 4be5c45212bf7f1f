package app.ramadan.animation;

import android.view.View;

import at.wirecube.additiveanimations.additive_animator.animation_set.b_2;

public class ViewVisibilityAnimationBuilder extends b_2.c_2<ViewVisibilityAnimationBuilder, View> {
    private final b_2.a_2<View> alphaAction;
    private final b_2.b_3<View> visibilityAction;

    public ViewVisibilityAnimationBuilder(int targetVisibility) {
        // Exactly one action is set for each valid visibility; any other value is rejected.
        switch (targetVisibility) {
            case View.VISIBLE:
                alphaAction = null;
                visibilityAction = ViewVisibilityAnimationBuilder::showView;
                break;
            case View.INVISIBLE:
                visibilityAction = null;
                alphaAction = ViewVisibilityAnimationBuilder::hideView;
                break;
            case View.GONE:
                visibilityAction = null;
                alphaAction = ViewVisibilityAnimationBuilder::goneView;
                break;
            default:
                throw new IllegalArgumentException("Cannot instantiate a ViewVisibilityAnimation.Builder without a valid visibility (given: " + targetVisibility + ").");
        }
        // The wrappers are installed with no chained action, so only this builder's own action
        // runs.
        this.c = makeVisibilityAction(null);
        this.b = makeAlphaAction(null);
    }


    /**
     * The wrapper runs this builder's action first and then currentAction, and either may be null.
     */
    private b_2.a_2<View> makeAlphaAction(b_2.a_2<View> currentAction) {
        return ((view, reversed) -> runAlphaAction(currentAction, view, reversed));
    }

    private b_2.b_3<View> makeVisibilityAction(b_2.b_3<View> currentAction) {
        return ((view) -> runVisibilityAction(currentAction, view));
    }

    private void runAlphaAction(b_2.a_2<View> currentAction, View view, boolean reversed) {
        // Null checks are needed because the switch leaves one of the two actions null.
        if (alphaAction != null)
            alphaAction.a(view, reversed);
        if (currentAction != null)
            currentAction.a(view, reversed);
    }

    private void runVisibilityAction(b_2.b_3<View> currentAction, View view) {
        if (visibilityAction != null)
            visibilityAction.a(view);
        if (currentAction != null)
            currentAction.a(view);
    }

    private static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private static void hideView(View view, boolean reversed) {
        view.setVisibility(View.INVISIBLE);
    }

    private static void goneView(View view, boolean reversed) {
        view.setVisibility(View.GONE);
    }
}
