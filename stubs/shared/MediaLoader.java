package shared;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's media loader (outside code no registry serves): finishPreparation marks the media prepared and tells its listener. */
public final class MediaLoader {
    public static final Map<String, String> HEADERS = Collections.unmodifiableMap(new HashMap<>());
    public final Runnable onPrepared;
    public boolean prepared;

    public MediaLoader(Runnable onPrepared) {
        this.onPrepared = onPrepared;
    }

    public void finishPreparation() {
        prepared = true;
        if (onPrepared != null) {
            onPrepared.run();
        }
    }
}
