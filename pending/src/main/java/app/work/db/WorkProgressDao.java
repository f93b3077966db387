package app.work.db;

public interface WorkProgressDao {
    void delete(String workSpecId);

    void deleteAll();

    /**
     * Returns null when nothing is stored for the id.
     */
    t1.h_2 getProgressForWorkSpecId(String workSpecId);

    void insert(WorkProgress progress);
}
