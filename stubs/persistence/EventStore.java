package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.main.ReviewLaunchListener;
import sync.LockGuard;

/**
 * Stand-in for the transport library's SQLite event store (outside code no registry serves). Its
 * schema is SCHEMA below: event payload blobs, dropped-event counts and the metrics upload time.
 * Operations run inside a transaction on the writable database; runSection is the store's lock.
 */
public final class EventStore extends SQLiteOpenHelper implements LockGuard {
    public static final String DB_NAME = "transport_events.db";
    public static final int SCHEMA_VERSION = 1;
    public static final String[] SCHEMA = {
            "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                    + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))",
            "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                    + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))",
            "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
    };
    public static final String[] TABLES = {"event_payloads", "log_event_dropped", "global_log_event_state"};
    public final Clock clock;

    public EventStore(Context context, String name, Clock clock) {
        super(context, name, null, SCHEMA_VERSION);
        this.clock = clock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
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
    public Object inTransaction(Operation operation) {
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
