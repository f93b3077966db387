package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in for androidx.room.SharedSQLiteStatement (R8 name j1.U_2). Its subclasses give their SQL
 * as b(), which createQuery hands on to; a() is acquire() and c(statement) release(statement).
 */
public abstract class U_2 extends SharedSQLiteStatement {
    public U_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void c(SupportSQLiteStatement statement) {
        release(statement);
    }
}
