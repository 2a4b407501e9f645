package anim;

/** Stand-in for the view animator's stop callback (outside code no registry serves): runs when the animation ends. */
public interface AnimationStopListener {
    void onStop();
}
