/*
 * Concatenates the first-column blob of every cursor row, in row order, into one byte array and
 * returns it as an event store operation. It also acts as a keep condition that always reports
 * enabled. The two static instances hold no state and behave the same.
 */
package app.main;

import android.database.Cursor;

import persistence.EventStore;
import splash.KeepCondition;

import java.util.ArrayList;

public final class BlobReader implements KeepCondition, EventStore.Operation {
    public static final BlobReader blobReader = new BlobReader();
    public static final BlobReader enabledChecker = new BlobReader();

    public BlobReader() {
    }

    // Joins the first-column blobs of all cursor rows into one byte array.
    @Override
    public final Object migrate(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int totalLength = 0;
        // The first pass collects the blobs and sums their lengths so the result is allocated
        // once. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second copied
        // at offset 3. A cursor with no rows gives an empty array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            totalLength += blob.length;
        }
        byte[] joined = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            byte[] part = (byte[]) arrayList.get(index);
            System.arraycopy(part, 0, joined, offset, part.length);
            offset += part.length;
        }
        return joined;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
