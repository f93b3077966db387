/*
 * Drives Room's open cycle for the app database. On first creation createAllTables runs one CREATE
 * per TABLES entry. On a destructive reset dropAllTables drops every table and then tells each
 * registered callback. On each open onOpen attaches the database before forwarding to the
 * callbacks. onValidateSchema reads each table back from the file and compares it with the
 * TableInfo that expectedTable builds from the same entry, stopping at the first table that
 * differs.
 */
package app.common;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quanetro.app.data.local.AppDatabase_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's open-helper delegate for AppDatabase: creates, drops and validates the eleven tables.
 * Each table is written once, in TABLES, and both the CREATE statement and the schema expected on
 * open are built from it, so the two cannot drift apart. A column is "name TYPE", NOT NULL unless
 * marked "null"; "key" marks the primary key, "auto" an autoincrement key.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Word 0 of an entry is the table name and every later word is one column spec. A spec is
     * split on single spaces, so a name or type must hold no space. A third word other than key,
     * auto or null only leaves the column NOT NULL. At most one column per table may carry key,
     * since createSql keeps only the last one for the PRIMARY KEY clause.
     */
    public static final String[][] TABLES = {
        {"users", "userId TEXT key", "name TEXT", "phone TEXT", "role TEXT", "groupId TEXT null", "isActive INTEGER", "token TEXT null", "createdAt INTEGER"},
        {"groups", "groupId TEXT key", "groupName TEXT", "adminId TEXT", "packageSize INTEGER", "activeDriverCount INTEGER", "configVersion INTEGER", "updatedAt INTEGER"},
        {"group_configs", "groupId TEXT key", "configVersion INTEGER", "baseFare INTEGER", "pricePerKm INTEGER", "minimumFare INTEGER", "rawJsonPayload TEXT", "signature TEXT", "publishedAt INTEGER", "isLocallyActive INTEGER"},
        {"device_licenses", "licenseId TEXT key", "groupId TEXT", "membershipId TEXT", "deviceKeyFingerprint TEXT", "slotId TEXT", "slotGeneration INTEGER", "status TEXT", "issuedAt INTEGER", "expiresAt INTEGER", "signature TEXT"},
        {"trips", "tripId TEXT key", "userId TEXT", "groupId TEXT", "zoneType TEXT", "startLatitude REAL", "startLongitude REAL", "endLatitude REAL null", "endLongitude REAL null", "startTime INTEGER", "endTime INTEGER null", "totalDistanceMeters REAL", "durationSeconds INTEGER", "pauseSeconds INTEGER", "waitingTimeSeconds INTEGER", "waitingFare INTEGER", "averageSpeedKmh REAL", "baseFare INTEGER", "distanceFare INTEGER", "additionalChargesTotal INTEGER", "totalFare INTEGER", "fareConfigSnapshot TEXT", "status TEXT", "syncStatus TEXT", "createdAt INTEGER"},
        {"trip_points", "pointId INTEGER auto", "tripId TEXT", "latitude REAL", "longitude REAL", "timestamp INTEGER", "accuracy REAL", "speed REAL", "altitude REAL null", "acceptedForFareCalculation INTEGER"},
        {"trip_charges", "chargeId INTEGER auto", "tripId TEXT", "title TEXT", "type TEXT", "amount INTEGER", "quantity INTEGER"},
        {"trip_events", "eventId INTEGER auto", "tripId TEXT", "eventType TEXT", "timestamp INTEGER", "note TEXT null"},
        {"map_metadata", "regionCode TEXT key", "versionName TEXT", "fileName TEXT", "filePath TEXT", "fileSize INTEGER", "sha256Checksum TEXT", "isVerified INTEGER", "downloadedAt INTEGER"},
        {"sync_queue", "queueId INTEGER auto", "entityType TEXT", "entityId TEXT", "payload TEXT", "status TEXT", "attempts INTEGER", "lastError TEXT null", "updatedAt INTEGER"},
        {"generated_reports", "reportId TEXT key", "tripId TEXT", "imagePath TEXT", "fileSizeBytes INTEGER", "generatedAt INTEGER"},
    };

    /**
     * Read for its callbacks() list in the create, drop and open hooks, and attached to the open
     * database in onOpen.
     */
    public final AppDatabase_Impl database;

    /**
     * version is the schema version Room stores in the file. This class serves one database only,
     * so it has no use for classId.
     */
    public SchemaCallback(AppDatabase_Impl database, int version, int classId) {
        // Room compares this version with the one stored in the file to decide between create,
        // migrate or destructive reset.
        super(version);
        this.database = database;
    }

    /**
     * Worked example: the trip_events entry gives "CREATE TABLE IF NOT EXISTS `trip_events`
     * (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` TEXT NOT NULL, `eventType`
     * TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `note` TEXT)".
     */
    static String createSql(String[] table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        String key = null;
        for (int i = 1; i < table.length; i++) {
            String[] parts = table[i].split(" ");
            // Only the first column goes in without a leading comma.
            sql.append(i > 1 ? ", `" : "`").append(parts[0]).append("` ").append(parts[1]);
            // A two-word spec has no flag, and the empty string matches none of the flag checks,
            // so the column is NOT NULL.
            String flag = parts.length > 2 ? parts[2] : "";
            if (flag.equals("auto")) {
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            } else if (flag.equals("key")) {
                // A TEXT key is declared in a table-level clause after all columns, as in "PRIMARY
                // KEY(`userId`)" for users.
                key = parts[0];
            }
            if (!flag.equals("null")) {
                sql.append(" NOT NULL");
            }
        }
        // Tables whose key is marked auto leave key null and get no table-level clause, because
        // the key was already declared inline.
        if (key != null) {
            sql.append(", PRIMARY KEY(`").append(key).append("`)");
        }
        return sql.append(")").toString();
    }

    /**
     * Columns sit in a map keyed by name, so column order in the file does not affect the
     * comparison. A key or auto column gets primary-key position 1, every other column 0. No
     * default values, foreign keys or indices are expected.
     */
    static TableInfo expectedTable(String[] table) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        for (int i = 1; i < table.length; i++) {
            String[] parts = table[i].split(" ");
            String flag = parts.length > 2 ? parts[2] : "";
            int primaryKeyPosition = flag.equals("key") || flag.equals("auto") ? 1 : 0;
            columns.put(parts[0], new TableInfo.Column(parts[0], parts[1], !flag.equals("null"), primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
        }
        return new TableInfo(table[0], columns, Collections.emptySet(), Collections.emptySet());
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves any table already in the file untouched.
        for (String[] table : TABLES) {
            db.execSQL(createSql(table));
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets a reset go through even when some tables were never created. The
        // callbacks hear of the destructive migration only after every table is gone.
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // callbacks() can return null, so each hook checks for null before looping.
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The invalidation tracker must see the open database before any observed query runs, or
        // the app's flows would never hear of a change.
        database.attach(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /**
     * Returns on the first mismatching table, so a file with several broken tables names only the
     * earliest in TABLES order. The message reads like "users.\n Expected:\n…\n Found:\n…".
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            TableInfo expected = expectedTable(table);
            // Reads the columns, keys and indices the file actually holds for this table name.
            TableInfo found = TableInfo.read(db, table[0]);
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
