/*
 * Backs TripEventDao with Room. An insertion adapter binds each LocalTripEvent to an INSERT on
 * trip_events, and the read binds a trip id into a SELECT. Both are handed, with the coroutine, to
 * CoroutinesRoom.execute: the insert runs inside a transaction, and the read runs outside one with
 * a cancellation signal.
 */
package app.trip.query;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.work.db.DaoCallable;

import com.quanetro.app.data.local.AppDatabase;
import com.quanetro.app.data.local.entity.LocalTripEvent;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of TripEventDao. The reads and writes run in DaoCallable: kind 9 inserts one
 * event, kind 10 reads a trip's events.
 */
public final class TripEventDaoImpl implements TripEventDao {
    public final AppDatabase database;

    public final EntityInsertionAdapter<LocalTripEvent> adapter;

    public TripEventDaoImpl(final AppDatabase database) {
        this.database = database;
        // The column list in the SQL and the bind indexes 1 to 5 must stay in the same order;
        // moving a column in one means moving it in the other.
        this.adapter = new EntityInsertionAdapter<LocalTripEvent>(database) {
            // OR ABORT makes a row that breaks a table constraint fail the statement with an
            // exception.
            @Override
            protected String createQuery() {
                // nullif turns an eventId of 0 into NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `trip_events` (`eventId`,`tripId`,`eventType`,`timestamp`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, LocalTripEvent event) {
                statement.bindLong(1, event.getEventId());
                statement.bindString(2, event.getTripId());
                statement.bindString(3, event.getEventType());
                statement.bindLong(4, event.getTimestamp());
                // A null note is stored as SQL NULL instead of being passed to bindString.
                if (event.getNote() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, event.getNote());
                }
            }
        };
    }

    @Override
    public Object insertEvent(final LocalTripEvent event, final Continuation completion) {
        return CoroutinesRoom.execute(database, true, new DaoCallable(9, this, event), completion);
    }

    @Override
    public Object getEventsForTrip(final String tripId, final Continuation completion) {
        // Events of one timestamp keep the order they were stored in.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM trip_events WHERE tripId = ? ORDER BY timestamp ASC, eventId ASC", 1);
        query.bindString(1, tripId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new DaoCallable(10, this, query), completion);
    }
}
