// Stand-in for at.wirecube additive_animations (not served here): a named state of a target (its
// property animations with start and end actions) and the builder the app's view states extend.
package at.wirecube.additiveanimations.additive_animator.animation_set;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimationState<T> implements AnimationAction<T> {
    public interface AnimationStartAction<T> {
        void onStart(T target);
    }

    public interface AnimationEndAction<T> {
        void onEnd(T target, boolean wasCancelled);
    }

    @Override
    public abstract List<AnimationAction.Animation<T>> getAnimations();

    public abstract AnimationEndAction<T> getAnimationEndAction();

    public abstract AnimationStartAction<T> getAnimationStartAction();

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B, T>, T> {
        protected final List<AnimationAction.Animation<T>> animations = new ArrayList<>();
        protected AnimationEndAction<T> endAction;
        protected AnimationStartAction<T> startAction;

        public B addAnimation(AnimationAction.Animation<T> animation) {
            animations.add(animation);
            return (B) this;
        }

        public B withStartAction(AnimationStartAction<T> action) {
            startAction = action;
            return (B) this;
        }

        public B withEndAction(AnimationEndAction<T> action) {
            endAction = action;
            return (B) this;
        }

        public AnimationState<T> build() {
            final List<AnimationAction.Animation<T>> list = new ArrayList<>(animations);
            final AnimationStartAction<T> start = startAction;
            final AnimationEndAction<T> end = endAction;
            return new AnimationState<T>() {
                @Override
                public List<AnimationAction.Animation<T>> getAnimations() {
                    return list;
                }

                @Override
                public AnimationEndAction<T> getAnimationEndAction() {
                    return end;
                }

                @Override
                public AnimationStartAction<T> getAnimationStartAction() {
                    return start;
                }
            };
        }
    }
}
