package anim;

/** Stand-in for the view animator's start callback (outside code no registry serves): runs when the animation starts. */
public interface AnimationStartListener {
    void onStart();
}
