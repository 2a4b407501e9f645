package model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for the transport library's answer parser (outside code no registry serves): reads
 * "nextRequestWaitMillis" (a number or a numeric string) from the JSON answer; absent gives 0.
 */
public final class ReplyParser {
    private ReplyParser() {
    }

    public static Object parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long wait = 0;
        try {
            json.beginObject();
            while (json.hasNext()) {
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    wait = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
        } finally {
            json.close();
        }
        return new ServerReply(wait);
    }
}
