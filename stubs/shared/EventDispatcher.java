package shared;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** Stand-in for the ad SDK's ad event dispatcher (outside code no registry serves): hands an event code to every listener. */
public final class EventDispatcher {
    public final List<IntConsumer> listeners = new ArrayList<>();

    public void dispatch(int event) {
        for (IntConsumer listener : listeners) {
            listener.accept(event);
        }
    }
}
