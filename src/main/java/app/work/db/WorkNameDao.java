/*
 * Declares lookups in both directions between work names and work spec ids, plus insertion of a
 * WorkName.
 */
package app.work.db;

import java.util.List;

public interface WorkNameDao {
    List<String> getNamesForWorkSpecId(String workSpecId);

    List<String> getWorkSpecIdsWithName(String name);

    void insert(WorkName workName);
}
