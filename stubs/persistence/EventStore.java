package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.ReviewLaunchListener;
import sync.LockGuard;

/**
 * Stand-in for the transport library's SQLite event store (outside code no registry serves). It
 * keeps only what its callers touch: the dropped-event counts (cleared on a metrics reset) and the
 * time of the last metrics upload. Operations run inside a transaction on the writable database;
 * runSection is the store's lock.
 */
public final class EventStore extends SQLiteOpenHelper implements LockGuard {
    private static final int VERSION = 1;
    private static final String[] TABLES = {"log_event_dropped", "global_log_event_state"};
    public final Clock clock;

    public EventStore(Context context, String name, Clock clock) {
        super(context, name, null, VERSION);
        this.clock = clock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log_event_dropped (dropped_count INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /** Runs the operation on the writable database in one transaction and returns its result. */
    private Object inTransaction(Operation operation) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = operation.migrate(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object runSection(Section section) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = section.call();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Clears the dropped-event counts and stamps the metrics upload time. */
    public void resetMetrics() {
        inTransaction(new ReviewLaunchListener(this));
    }

    /** Work done on the database (or on a cursor read from it). */
    public interface Operation {
        Object migrate(Object obj);
    }

    /** Time source for the stamps the store writes. */
    public interface Clock {
        long getTime();
    }
}
