/*
 * Declares the WorkProgress operations that WorkDao implements: delete one or all rows, read
 * progress as Data, and insert.
 */
package app.work.db;

import androidx.work.impl.model.WorkProgress;

public interface WorkProgressDao {
    void delete(String workSpecId);

    void deleteAll();

    androidx.work.Data getProgressForWorkSpecId(String workSpecId);

    void insert(WorkProgress progress);
}
