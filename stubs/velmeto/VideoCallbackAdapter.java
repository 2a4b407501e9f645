package velmeto;

/**
 * Stand-in for the ad SDK's video callback adapter (outside code no registry serves): hands the
 * video events that arrive over Binder to the app's callbacks.
 */
public final class VideoCallbackAdapter extends VideoLifecycleCallbacksStub {
    public final Callbacks callbacks;

    public VideoCallbackAdapter(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onVideoEnd() {
        callbacks.onVideoEnd();
    }

    @Override
    public void onVideoMuteChanged(boolean muted) {
        callbacks.onVideoMute(muted);
    }

    @Override
    public void onVideoPause() {
        callbacks.onVideoPause();
    }

    @Override
    public void onVideoPlay() {
        callbacks.onVideoPlay();
    }

    @Override
    public void onVideoStart() {
        callbacks.onVideoStart();
    }

    /** The app's video lifecycle callbacks. */
    public interface Callbacks {
        void onVideoStart();

        void onVideoPlay();

        void onVideoPause();

        void onVideoEnd();

        void onVideoMute(boolean muted);
    }
}
