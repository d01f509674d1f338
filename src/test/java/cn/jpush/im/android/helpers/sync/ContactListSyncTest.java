/*
 * Runs ContactListSync through an event pass with an empty event list and then a sync start, and
 * checks that the BasicCallback given to startSync is still called, with response code 0, even
 * though no ids change.
 */
package cn.jpush.im.android.helpers.sync;

import cn.jpush.im.android.protocol.sync.SyncProto;
import cn.jpush.im.api.BasicCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The contact list's part of a sync: it must always report back to the sync that started it. */
@RunWith(RobolectricTestRunner.class)
public class ContactListSyncTest {

    @Test
    public void incrementalSyncThatChangesNoIdsStillCompletes() {
        ContactListSync sync = new ContactListSync();
        List<SyncProto.SyncEvent> none = new ArrayList<SyncProto.SyncEvent>();
        // Starts at -1, so a callback that never fires fails the check instead of matching 0.
        int[] code = {-1};
        sync.handleEvents(null, none, 1, false);
        sync.startSync(none, false, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code[0] = responseCode;
            }
        });
        assertEquals(0, code[0]);
    }
}
