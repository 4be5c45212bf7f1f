package app.ramadan.animation;

import android.view.View;

import at.wirecube.additiveanimations.additive_animator.animation_set.b_2;

import java.util.List;

/**
 * Animation set that hides or shows a view by fading its alpha and then setting its visibility.
 */
public class ViewFadeAnimation extends b_2<View> {
    private List<at.wirecube.additiveanimations.additive_animator.animation_set.a_2.a_3<View>> animations;
    private b_2.a_2<View> alphaAction;
    private b_2.b_3<View> visibilityAction;

    public ViewFadeAnimation(int targetVisibility,
            List<at.wirecube.additiveanimations.additive_animator.animation_set.a_2.a_3<View>> animations) {
        // VISIBLE fills only the visibility action, while INVISIBLE and GONE fill only the alpha
        // action; other values leave both null.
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

    /**
     * The builder defaults to VISIBLE, so the view is made visible as it fades to alpha 1.
     */
    public static b_2<View> fadeIn() {
        return builder()
            .a(new at.wirecube.additiveanimations.additive_animator.animation_set.a_2.a_3<>(View.ALPHA, 1f))
            .b();
    }

    public static b_2<View> fadeOut(boolean makeGoneAtEndOfAnimation) {
        // The flag picks between GONE, which frees layout space, and INVISIBLE, which keeps it.
        int targetVisibility = makeGoneAtEndOfAnimation
            ? View.GONE
            : View.INVISIBLE;
        return new ViewVisibilityAnimationBuilder(targetVisibility)
            .a(new at.wirecube.additiveanimations.additive_animator.animation_set.a_2.a_3<>(View.ALPHA, 0f))
            .b();
    }

    private static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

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
    public List<at.wirecube.additiveanimations.additive_animator.animation_set.a_2.a_3<View>> a() {
        return animations;
    }

    @Override
    public b_2.a_2<View> b() {
        return alphaAction;
    }

    @Override
    public b_2.b_3<View> c() {
        return visibilityAction;
    }
}
