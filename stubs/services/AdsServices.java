package services;

import shared.EventPinger;

import java.util.function.Supplier;

/**
 * Stand-in for the ad SDK's service registry (outside code no registry serves): hands out the
 * event pinger. The pinger is made on first use and only records its pings (no ad server runs
 * here); a test may put in its own provider.
 */
public final class AdsServices {
    public static final AdsServices INSTANCE = new AdsServices();
    public Supplier<EventPinger> pingerProvider = new Supplier<EventPinger>() {
        private EventPinger pinger;

        @Override
        public synchronized EventPinger get() {
            if (pinger == null) {
                pinger = new EventPinger("0.0.0", "http://localhost/ads/ping");
            }
            return pinger;
        }
    };
}
