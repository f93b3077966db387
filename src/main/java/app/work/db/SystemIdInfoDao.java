/*
 * Declares the SystemIdInfo table operations that WorkDao implements.
 */
package app.work.db;

import java.util.List;

public interface SystemIdInfoDao {
    SystemIdInfo getSystemIdInfo(String workSpecId, int generation);

    List<String> getWorkSpecIds();

    void insertSystemIdInfo(SystemIdInfo systemIdInfo);

    /**
     * WorkDao serves this form with deleteAllAdapter and binds one parameter.
     */
    void removeSystemIdInfo(String workSpecId);

    /**
     * WorkDao serves this form with deleteAdapter and binds generation as the second parameter.
     */
    void removeSystemIdInfo(String workSpecId, int generation);
}
