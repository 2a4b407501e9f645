/*
 * Binder interface for video start, play, pause, end and mute-change callbacks.
 */
package velmeto;

import android.os.IInterface;

public interface IVideoLifecycleCallbacks extends IInterface {
    void onVideoEnd();

    void onVideoMuteChanged(boolean muted);

    void onVideoPause();

    void onVideoPlay();

    void onVideoStart();
}
