/*
 * Builder for visibility-changing AnimationStates: the target visibility picks one action, and the
 * constructor installs wrappers as the builder's start and end actions. Each wrapper first runs
 * the builder's own action, if any, then a chained action, which the constructor passes as null.
 */
package app.ramadan.animation;

import android.view.View;

import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationState;

public class ViewVisibilityAnimationBuilder extends AnimationState.Builder<ViewVisibilityAnimationBuilder, View> {
    private final AnimationState.AnimationEndAction<View> alphaAction;
    private final AnimationState.AnimationStartAction<View> visibilityAction;

    public ViewVisibilityAnimationBuilder(int targetVisibility) {
        // Each case assigns both final fields so they are definitely set; VISIBLE shows the view
        // before the animation starts, INVISIBLE and GONE hide it only once it ends, and any other
        // value throws IllegalArgumentException.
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
        // Both wrappers are installed even when the matching action is null; the null checks in
        // the run methods make the unused one a no-op, so for GONE the start wrapper does nothing.
        this.startAction = makeVisibilityAction(null);
        this.endAction = makeAlphaAction(null);
    }


    private AnimationState.AnimationEndAction<View> makeAlphaAction(AnimationState.AnimationEndAction<View> currentAction) {
        return ((view, reversed) -> runAlphaAction(currentAction, view, reversed));
    }

    private AnimationState.AnimationStartAction<View> makeVisibilityAction(AnimationState.AnimationStartAction<View> currentAction) {
        return ((view) -> runVisibilityAction(currentAction, view));
    }

    /**
     * The own action runs before currentAction, so a chained action sees the visibility already
     * applied.
     */
    private void runAlphaAction(AnimationState.AnimationEndAction<View> currentAction, View view, boolean reversed) {
        if (alphaAction != null)
            alphaAction.onEnd(view, reversed);
        if (currentAction != null)
            currentAction.onEnd(view, reversed);
    }

    private void runVisibilityAction(AnimationState.AnimationStartAction<View> currentAction, View view) {
        if (visibilityAction != null)
            visibilityAction.onStart(view);
        if (currentAction != null)
            currentAction.onStart(view);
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
