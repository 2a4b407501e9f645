/*
 * Holds one object used in two roles: onStop casts it to MainActivity and resets and hides the
 * options card after an animation, while postRequest casts it to UploadBackend and sends a gzipped
 * JSON batch by HTTP POST. postRequest encodes the body with the backend's encoder settings, then
 * maps the outcome to an UploadBackend.Response: 500 when the host cannot be reached while opening
 * the body stream, 400 when encoding or writing fails, the Location target for 301, 302 and 307,
 * the bare code for other non-200 replies, and for 200 the server's requested wait before the next
 * request.
 */
package app.main;

import android.view.View;

import anim.AnimationStopListener;
import com.privitor.uninstall.main.MainActivity;
import encoding.EncoderConfig;
import encoding.JsonEncoder;
import encoding.JsonEncodingContext;
import errors.EncodeException;
import logging.TransportLog;
import model.BatchRequest;
import model.ReplyParser;
import model.ServerReply;
import transport.UploadBackend;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportUploadTask implements AnimationStopListener {
    public final Object backend;

    @Override
    public final void onStop() {
        MainActivity mainActivity = (MainActivity) this.backend;
        // Translation goes back to 0 before hiding, so a later show starts from the card's
        // laid-out position rather than where the animation left it.
        mainActivity.getBinding().cardOptions.setTranslationY(0.0F);
        mainActivity.getBinding().cardOptions.setVisibility(View.INVISIBLE);
    }

    public final Object postRequest(Object o) throws IOException {
        UploadBackend transportBackend = (UploadBackend) this.backend;
        UploadBackend.Request requestData = (UploadBackend.Request) o;
        TransportLog.debug("Making request to: %s", requestData.url);
        HttpURLConnection connection = (HttpURLConnection) requestData.url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(transportBackend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically; 301, 302 and 307 are handed back to the caller
        // with their Location instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // These headers announce a gzipped JSON body and accept a gzipped reply, matching the
        // GZIPOutputStream below and the Content-Encoding check on the response.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String str = requestData.apiKey;
        // The API key header is sent only when the request carries a key; a null key sends no
        // header.
        if (str != null) {
            connection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Write the request body as gzipped JSON
        try (OutputStream connectionOutputStream = connection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(connectionOutputStream)) {
            // The encoding context is built from the backend encoder's config, so object encoders,
            // value encoders, the fallback and null handling all follow the backend.
            JsonEncoder requestWriter = transportBackend.encoder;
            BatchRequest requestBody = requestData.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderConfig config = requestWriter.config;
            JsonEncodingContext encoderImpl = new JsonEncodingContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderImpl.add(requestBody);
            // close ends the encoding context and flush pushes buffered text into the gzip stream;
            // leaving the try block then closes the gzip stream, writing its trailer, before the
            // response is read.
            encoderImpl.close();
            encoderImpl.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException iOException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", iOException);
            return new UploadBackend.Response(500, null, 0L);
        } catch (EncodeException | IOException iOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", iOException);
            return new UploadBackend.Response(400, null, 0L);
        }
        // getResponseCode waits for the server's status line; an IOException here is not caught
        // and propagates to the caller.
        int responseCode = connection.getResponseCode();
        TransportLog.debug("Status Code: %d", responseCode);
        TransportLog.debugTagged("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debugTagged("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        boolean state = responseCode == 302 || responseCode == 301 || responseCode == 307;
        if (state) {
            String headerLocation = connection.getHeaderField("Location");
            return new UploadBackend.Response(responseCode, new URL(headerLocation), 0L);
        }
        // Any other non-200 code, such as 404 or 503, returns with no URL and zero wait, leaving
        // retries to the caller.
        if (responseCode != 200) {
            return new UploadBackend.Response(responseCode, null, 0L);
        }
        // The reply is unzipped only when the server labels it gzip; otherwise the raw stream is
        // parsed as is.
        try (InputStream connectionInputStream = connection.getInputStream();
             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(connectionInputStream)
                     : connectionInputStream) {
            // Only nextRequestWaitMillis from the parsed ServerReply is kept; e.g. a reply
            // carrying 60000 gives Response(200, null, 60000).
            long nextRequestWaitMillis = ((ServerReply) ReplyParser.parse(
                    new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
            return new UploadBackend.Response(responseCode, null, nextRequestWaitMillis);
        }
    }

    /**
     * The object must be a MainActivity for onStop or an UploadBackend for postRequest.
     */
    public TransportUploadTask(Object obj) {
        this.backend = obj;
    }
}
