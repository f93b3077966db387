package j1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Stand-in for androidx.room.SharedSQLiteStatement (R8 name j1.U_2). Its subclasses give their SQL
 * as b(), which createQuery hands on to.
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
}
