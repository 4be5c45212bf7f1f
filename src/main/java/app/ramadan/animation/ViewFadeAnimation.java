/*
 * Describes a fade for a View as an AnimationState: an alpha animation list plus an optional start
 * action that makes the view visible before fading, or an end action that hides it afterward.
 * fadeIn and fadeOut build their states through ViewVisibilityAnimationBuilder, choosing the
 * target visibility, while the constructor pairs the same actions with a caller-supplied animation
 * list.
 */
package app.ramadan.animation;

import android.view.View;

import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationState;

import java.util.List;

public class ViewFadeAnimation extends AnimationState<View> {
    private List<at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction.Animation<View>> animations;
    private AnimationState.AnimationEndAction<View> alphaAction;
    private AnimationState.AnimationStartAction<View> visibilityAction;

    public ViewFadeAnimation(int targetVisibility,
            List<at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction.Animation<View>> animations) {
        // VISIBLE sets only the start action, INVISIBLE and GONE only the end action; any other
        // value matches no case and leaves both null, so only the animations run.
        switch (targetVisibility) {
            case View.VISIBLE:
                visibilityAction = ViewFadeAnimation::makeVisible;
                break;
            case View.INVISIBLE:
                alphaAction = ViewFadeAnimation::makeInvisible;
                break;
            case View.GONE:
                alphaAction = ViewFadeAnimation::makeGone;
                break;
        }
        this.animations = animations;
    }

    public static AnimationState<View> fadeIn() {
        return builder()
            .addAnimation(new at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction.Animation<>(View.ALPHA, 1f))
            .build();
    }

    public static AnimationState<View> fadeOut(boolean makeGoneAtEndOfAnimation) {
        // Example: fadeOut(true) ends with the view GONE, freeing its layout space, while
        // fadeOut(false) ends with INVISIBLE, keeping the space while hidden.
        int targetVisibility = makeGoneAtEndOfAnimation
            ? View.GONE
            : View.INVISIBLE;
        return new ViewVisibilityAnimationBuilder(targetVisibility)
            .addAnimation(new at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction.Animation<>(View.ALPHA, 0f))
            .build();
    }

    private static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The reversed flag is ignored, so the view is hidden at the end whichever direction the
     * animation ran.
     */
    private static void makeInvisible(View view, boolean reversed) {
        view.setVisibility(View.INVISIBLE);
    }

    private static void makeGone(View view, boolean reversed) {
        view.setVisibility(View.GONE);
    }

    public static ViewVisibilityAnimationBuilder builder() {
        return new ViewVisibilityAnimationBuilder(View.VISIBLE);
    }

    @Override
    public List<at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction.Animation<View>> getAnimations() {
        return animations;
    }

    @Override
    public AnimationState.AnimationEndAction<View> getAnimationEndAction() {
        return alphaAction;
    }

    @Override
    public AnimationState.AnimationStartAction<View> getAnimationStartAction() {
        return visibilityAction;
    }
}
