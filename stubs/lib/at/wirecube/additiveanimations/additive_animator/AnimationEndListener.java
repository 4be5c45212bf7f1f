// Stand-in for at.wirecube additive_animations (not served here): called when an animation ends.
package at.wirecube.additiveanimations.additive_animator;

public interface AnimationEndListener {
    void onAnimationEnd(boolean wasCancelled);
}
