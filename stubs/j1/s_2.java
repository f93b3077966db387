package j1;

import java.util.Collection;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for androidx.room.EntityInsertionAdapter (R8 name j1.s_2). Its subclasses give their
 * SQL as b() and bind an entity in d(), which createQuery and bind hand on to. The constructor's
 * int is the class id R8's class merging added; Room has no use for it. The DAO code calls the
 * adapter under R8 names: e insert, f insertAndReturnId, g insertAndReturnIdsList, a acquire, c
 * release.
 */
public abstract class s_2 extends EntityInsertionAdapter<Object> {
    public s_2(RoomDatabase database, int classId) {
        super(database);
    }

    public abstract String b();

    public abstract void d(SupportSQLiteStatement statement, Object entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        d(statement, entity);
    }

    public void e(Object entity) {
        insert(entity);
    }

    public long f(Object entity) {
        return insertAndReturnId(entity);
    }

    public List<Long> g(Collection<?> entities) {
        return insertAndReturnIdsList((Collection<Object>) entities);
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void c(SupportSQLiteStatement statement) {
        release(statement);
    }
}
