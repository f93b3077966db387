package j1;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/**
 * Stand-in for androidx.room.RoomOpenHelper (R8 name j1.O_2): its constructor, handed on.
 */
public class O_2 extends RoomOpenHelper {
    public O_2(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }
}
