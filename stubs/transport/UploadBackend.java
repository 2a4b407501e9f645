package transport;

import encoding.JsonEncoder;
import model.BatchRequest;

import java.net.URL;

/**
 * Stand-in for the transport library's HTTP upload backend (outside code no registry serves): the
 * encoder and read timeout that an upload uses, and the request and answer of one upload.
 */
public final class UploadBackend {
    public final JsonEncoder encoder;
    public final int readTimeout;

    public UploadBackend(JsonEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final BatchRequest body;
        public final String apiKey;

        public Request(URL url, BatchRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public Response(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
