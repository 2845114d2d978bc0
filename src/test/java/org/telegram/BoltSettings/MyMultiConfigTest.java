/*
 * Sets ghost mode for account 1, then checks that the in-memory flag and account 1's own
 * preferences file change while the unsuffixed file does not.
 */
package org.telegram.BoltSettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;

@RunWith(RobolectricTestRunner.class)
public class MyMultiConfigTest {

    @Test
    public void ghostModeIsKeptPerAccount() {
        MyMultiConfig.getInstance(1).setBooleanValue("ghost", true);

        assertTrue(MyMultiConfig.getInstance(1).ghostMode);
        assertTrue(ApplicationLoader.applicationContext.getSharedPreferences("multiaccount1", Context.MODE_PRIVATE).getBoolean("ghost", false));
        // The unsuffixed file must still read false, so the value was written only to account 1's
        // file.
        assertFalse(ApplicationLoader.applicationContext.getSharedPreferences("multiaccount", Context.MODE_PRIVATE).getBoolean("ghost", false));
    }
}
