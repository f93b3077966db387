/*
 * Supplies the SQL for WorkDao's WorkProgress delete statements; the variant fixed at construction
 * selects one of two DELETEs.
 */
package app.work.db;

import j1.M_2;
import j1.U_2;

public final class DeleteProgressQuery extends U_2 {
    public final int variant;

    public DeleteProgressQuery(M_2 roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String b() {
        // Variant 0 has one ? for work_spec_id, which WorkDao.delete binds. Any other variant,
        // such as the 1 WorkDao uses for deleteAllAdapter, has no parameter and empties the table.
        switch (this.variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
