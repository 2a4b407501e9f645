package shared;

import android.net.Uri;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the ad SDK's event pinger (outside code no registry serves): builds a ping URL from
 * query parameters and sends it as a GET on its executor.
 */
public final class EventPinger {
    public final String sdkVersion;
    public final String baseUrl;
    public final Executor executor;
    public final Set<String> reportedEvents = new HashSet<>();
    public final List<String> sent = new ArrayList<>();

    public EventPinger(String sdkVersion, String baseUrl, Executor executor) {
        this.sdkVersion = sdkVersion;
        this.baseUrl = baseUrl;
        this.executor = executor;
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
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                Log.d("Ads", "Ping " + url + " answered " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                Log.w("Ads", "Ping failed: " + url, e);
            }
        });
    }
}
