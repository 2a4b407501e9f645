package shared;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ad SDK's event pinger (outside code no registry serves): builds a ping URL from
 * query parameters and records it in {@link #sent}; no request leaves the device.
 */
public final class EventPinger {
    public final String sdkVersion;
    public final String baseUrl;
    public final Set<String> reportedEvents = new HashSet<>();
    public final List<String> sent = new ArrayList<>();

    public EventPinger(String sdkVersion, String baseUrl) {
        this.sdkVersion = sdkVersion;
        this.baseUrl = baseUrl;
    }

    public String buildUrl(String base, Map<?, ?> params) {
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    public void ping(String url, Map<String, String> headers) {
        sent.add(url);
    }
}
