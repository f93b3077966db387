package app.trip.query;

import j1.M_2;

/**
 * EntityInsertAdapter under the name GroupDaoImpl builds its adapters by. GroupDaoImpl numbers the
 * entities 0 users, 1 groups, 2 device_licenses, 3 map_metadata, 4 group_configs; the numbers are
 * turned into EntityInsertAdapter's own (0, 1, 3, 4, 2), so each entity goes to its own table.
 */
public final class GroupInsertAdapter extends EntityInsertAdapter {
    static final int[] ENTITY_INSERT_KIND = {0, 1, 3, 4, 2};

    public GroupInsertAdapter(GroupDaoImpl groupDaoImpl, M_2 database, int kind) {
        super(groupDaoImpl, database, ENTITY_INSERT_KIND[kind]);
    }
}
