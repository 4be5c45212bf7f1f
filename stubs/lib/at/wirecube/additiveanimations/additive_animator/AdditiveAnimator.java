// Stand-in for at.wirecube additive_animations (not served here): the called members of AdditiveAnimator,
// handed on to the platform's ViewPropertyAnimator (translation, alpha) and a ValueAnimator (width).
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public class AdditiveAnimator {
    private static final WeakHashMap<View, ValueAnimator> WIDTH_ANIMATORS = new WeakHashMap<>();

    private final List<View> views;
    private long duration = 300L;
    private TimeInterpolator interpolator;
    private Float translationY;
    private Float alpha;
    private Integer width;
    private Integer visibility;
    private final List<Runnable> startActions = new ArrayList<>();
    private final List<AnimationEndListener> endActions = new ArrayList<>();

    protected AdditiveAnimator(View... views) {
        this.views = Arrays.asList(views);
    }

    public static AdditiveAnimator animate(View... views) {
        return new AdditiveAnimator(views);
    }

    /** Stops every running animation of the view (its end actions get wasCancelled = true). */
    public static void cancelAnimations(View view) {
        view.animate().cancel();
        ValueAnimator w = WIDTH_ANIMATORS.remove(view);
        if (w != null) {
            w.cancel();
        }
    }

    public static void cancelAnimationsForObject(Object target) {
        if (target instanceof View) {
            cancelAnimations((View) target);
        }
    }

    public AdditiveAnimator translationY(float value) {
        translationY = value;
        return this;
    }

    public AdditiveAnimator alpha(float value) {
        alpha = value;
        return this;
    }

    public AdditiveAnimator width(int value) {
        width = value;
        return this;
    }

    /** Fades to the visibility: VISIBLE shows at the start and fades in; INVISIBLE/GONE fade out, then hide. */
    public AdditiveAnimator fadeVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    public AdditiveAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdditiveAnimator setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AdditiveAnimator addStartAction(Runnable action) {
        startActions.add(action);
        return this;
    }

    public AdditiveAnimator addEndAction(AnimationEndListener action) {
        endActions.add(action);
        return this;
    }

    public void start() {
        for (Runnable r : startActions) {
            r.run();
        }
        for (View view : views) {
            startOn(view);
        }
    }

    /**
     * This differs from the library, whose animations of one property add up with those already
     * running on it. Here each call takes over: the platform's ViewPropertyAnimator replaces a
     * running animation of the same property. A running width animator is cancelled, and the new
     * one starts from the view's current width.
     */
    private void startOn(View view) {
        final boolean[] cancelled = {false};
        final int[] pending = {0};
        Runnable done = () -> {
            if (--pending[0] > 0) {
                return;
            }
            if (visibility != null && visibility != View.VISIBLE && !cancelled[0]) {
                view.setVisibility(visibility);
            }
            for (AnimationEndListener l : endActions) {
                l.onAnimationEnd(cancelled[0]);
            }
        };
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled[0] = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                done.run();
            }
        };
        ViewPropertyAnimator va = view.animate().setDuration(duration);
        if (interpolator != null) {
            va.setInterpolator(interpolator);
        }
        boolean usesProperty = false;
        if (translationY != null) {
            va.translationY(translationY);
            usesProperty = true;
        }
        Float targetAlpha = alpha;
        if (visibility != null) {
            if (visibility == View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                targetAlpha = 1f;
            } else {
                targetAlpha = 0f;
            }
        }
        if (targetAlpha != null) {
            va.alpha(targetAlpha);
            usesProperty = true;
        }
        if (usesProperty) {
            pending[0]++;
            va.setListener(listener);
        }
        if (width != null) {
            ValueAnimator old = WIDTH_ANIMATORS.remove(view);
            if (old != null) {
                old.cancel();
            }
            ValueAnimator w = ValueAnimator.ofInt(view.getWidth(), width);
            w.setDuration(duration);
            if (interpolator != null) {
                w.setInterpolator(interpolator);
            }
            w.addUpdateListener(a -> {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null) {
                    lp.width = (Integer) a.getAnimatedValue();
                    view.setLayoutParams(lp);
                }
            });
            w.addListener(listener);
            WIDTH_ANIMATORS.put(view, w);
            pending[0]++;
            w.start();
        }
        if (usesProperty) {
            va.start();
        }
        if (pending[0] == 0) {
            pending[0] = 1;
            done.run();
        }
    }
}
