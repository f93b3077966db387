package app.work.db;

import androidx.room.RoomDatabase;

import j1.U_2;

/**
 * WorkDao's delete statements for SystemIdInfo. Kind 0 deletes one generation of a work spec,
 * binding the id at 1 and the generation at 2; any other kind deletes every generation of it.
 */
public final class SystemIdDeleteStatement extends U_2 {
    public final int kind;
    public final WorkDao dao;

    public SystemIdDeleteStatement(WorkDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
