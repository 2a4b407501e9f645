/*
 * Exercises upload pieces against a local JDK HttpServer and an on-disk event store. serve()
 * starts a server on a free loopback port. For each request it records the Content-Encoding
 * header, the X-Goog-Api-Key header and the gunzipped body, then answers with a fixed code,
 * headers and optional gzipped body. post() builds an UploadBackend with a JSON encoder and sends
 * one batch through TransportUploadTask. The store tests build an EventStore whose clock reads the
 * now field, so setting now before a call fixes the timestamps written.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import app.main.ActionHideCallback;
import app.main.BlobReader;
import app.main.SearchFilterRunnable;
import app.main.TransportUploadTask;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import encoding.EncoderConfig;
import encoding.JsonEncoder;
import encoding.ObjectEncoder;
import model.BatchRequest;
import persistence.EventStore;
import transport.UploadBackend;
import upload.UploadWorker;
import upload.WorkScheduler;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Transport parts: the upload request, and the work on the event store. */
@RunWith(RobolectricTestRunner.class)
public class TransportPartsTest {
    /**
     * Each recorded entry is "encoding key body", for example "gzip key1 {...}".
     */
    private final List<String> received = new ArrayList<>();
    private HttpServer server;
    /**
     * The clock value the store reads; tests change it mid-test to stamp later times.
     */
    private long now = 1000;
    private EventStore store;

    @After
    public void stopServer() {
        // Either may be unset, or already stopped and nulled by the test.
        if (server != null) {
            server.stop(0);
        }
        if (store != null) {
            store.close();
        }
    }

    /** Serves every POST with the code, the headers and the gzipped body given, after recording what came in. */
    private URL serve(int code, Map<String, String> headers, String gzippedBody) throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back when the URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            // The body is gunzipped unconditionally, so a request that is not gzipped makes the
            // handler throw instead of recording it.
            received.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                    + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
                    + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            headers.forEach(exchange.getResponseHeaders()::add);
            byte[] body = new byte[0];
            if (gzippedBody != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (OutputStream gzip = new GZIPOutputStream(bytes)) {
                    gzip.write(gzippedBody.getBytes(StandardCharsets.UTF_8));
                }
                body = bytes.toByteArray();
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            // For HttpServer a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
    }

    private static UploadBackend.Response post(URL url, Map<Class<?>, ObjectEncoder<?>> encoders, List<?> events) throws Exception {
        // Only the encoder map varies between callers, so a test can make encoding fail by sending
        // an object the map does not cover.
        UploadBackend backend = new UploadBackend(new JsonEncoder(new EncoderConfig(encoders, Map.of(),
                EncoderConfig.NO_ENCODER, true)), 5000);
        return (UploadBackend.Response) new TransportUploadTask(backend)
                .postRequest(new UploadBackend.Request(url, new BatchRequest(events), "key1"));
    }

    private static UploadBackend.Response post(URL url) throws Exception {
        // The default batch is a string and a number, which encode as ["a",2] under logRequest.
        return post(url, Map.of(BatchRequest.class, BatchRequest.ENCODER), List.of("a", 2));
    }

    @Test
    public void postSendsGzippedJsonBatchAndReadsTheNextWaitFromA200() throws Exception {
        // The wait arrives as a JSON string and must come back parsed as the long 1234.
        UploadBackend.Response response = post(serve(200, Map.of(), "{\"nextRequestWaitMillis\":\"1234\"}"));
        assertEquals(List.of("gzip key1 {\"logRequest\":[\"a\",2]}"), received);
        assertEquals(200, response.code);
        assertEquals(1234L, response.nextRequestWaitMillis);
        assertNull(response.redirectUrl);
    }

    @Test
    public void postReturnsRedirectLocationsAndOtherCodesAsTheyAre() throws Exception {
        for (int code : new int[]{301, 302, 307}) {
            UploadBackend.Response response = post(serve(code, Map.of("Location", "http://127.0.0.1/next"), null));
            // Stopped right away because each pass replaces the server field, and stopServer only
            // stops the last one.
            server.stop(0);
            assertEquals(code, response.code);
            // Each redirect code must return its Location header as redirectUrl.
            assertEquals(new URL("http://127.0.0.1/next"), response.redirectUrl);
        }
        UploadBackend.Response unavailable = post(serve(503, Map.of(), null));
        assertEquals(503, unavailable.code);
        assertNull(unavailable.redirectUrl);
        // A 503 with no body gives no redirect and a wait of 0.
        assertEquals(0L, unavailable.nextRequestWaitMillis);
    }

    @Test
    public void postGives500WithoutConnectionAnd400WhenEncodingFails() throws Exception {
        URL url = serve(200, Map.of(), "{}");
        // A bare Object has no encoder in the map, and the failed encode must yield 400.
        assertEquals(400, post(url, Map.of(BatchRequest.class, BatchRequest.ENCODER), List.of(new Object())).code);
        server.stop(0);
        // Nulled so stopServer does not stop it again; the URL now points at a closed port, and
        // the failed connection must yield 500.
        server = null;
        assertEquals(500, post(url).code);
    }

    private EventStore store() {
        // The lambda reads now at call time, so values set after the store is opened are still
        // seen.
        store = new EventStore(RuntimeEnvironment.getApplication(), "t.db", () -> now);
        return store;
    }

    @Test
    public void blobReaderJoinsTheBlobsOfAllRows() {
        try (MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"})) {
            cursor.addRow(new Object[]{new byte[]{1, 2, 3}});
            cursor.addRow(new Object[]{new byte[]{4, 5}});
            // Rows are read in order and their bytes appended, so 3 bytes plus 2 bytes give the 5
            // expected.
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, (byte[]) BlobReader.blobReader.migrate(cursor));
        }
    }

    @Test
    public void metricsResetClearsDroppedEventsAndStampsTheUploadTime() {
        EventStore store = store();
        SQLiteDatabase db = store.getWritableDatabase();
        // Two dropped-event rows for the reset to clear.
        db.execSQL("INSERT INTO log_event_dropped VALUES (?), (?)", new Object[]{4, 9});
        // Advancing the clock to 5000 means the stored upload time must equal exactly this value.
        now = 5000;
        new ActionHideCallback(new UploadWorker(store)).call();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(5000, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void searchFilterKind1HandsPendingJobsOverUnderTheGuard() {
        EventStore store = store();
        // Runnable::run executes handed-over work on the calling thread, so the results are
        // visible as soon as run() returns.
        WorkScheduler scheduler = new WorkScheduler(store, Runnable::run);
        List<Boolean> ranInTransaction = new ArrayList<>();
        // The queued job records whether the store's database is inside a transaction while it
        // runs.
        scheduler.pending.add(() -> ranInTransaction.add(store.getWritableDatabase().inTransaction()));
        new SearchFilterRunnable(scheduler, 1).run();
        // Kind 1 must run the single job inside a transaction and leave the pending queue empty.
        assertEquals(List.of(true), ranInTransaction);
        assertTrue(scheduler.pending.isEmpty());
    }
}
