/*
 * Each test changes BoltConfig values, reloads the config and asserts the values again, so a pass
 * means they were saved rather than only held in memory. The tests cover toggles and setters, the
 * list of chat tabs with its enabled flags and order, and the filter positions kept by key.
 */
package org.telegram.BoltSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoltConfigTest {

    @Before
    public void setUp() {
        TestSupport.restartConfig();
    }

    @Test
    public void toggleAndSetterSurviveARestart() {
        boolean shown = BoltConfig.showTabsOnForward;
        BoltConfig.toggleShowTabsOnForward();
        BoltConfig.setPhotoQuality(55);
        BoltConfig.setEnterTimeInSeconds(9);
        BoltConfig.setDefaultTabRowInForwardSettings(3);

        // The fields are reset in memory before the restart, so the values asserted below can only
        // come from what the setters and the toggle saved.
        BoltConfig.showTabsOnForward = shown;
        BoltConfig.photoQualityRow = 0;
        BoltConfig.enterTimeInSeconds = 0;
        BoltConfig.defaultTabRowInForwardSettings = 0;
        TestSupport.restartConfig();

        assertEquals(!shown, BoltConfig.showTabsOnForward);
        assertEquals(55, BoltConfig.photoQualityRow);
        assertEquals(9, BoltConfig.enterTimeInSeconds);
        assertEquals(3, BoltConfig.defaultTabRowInForwardSettings);
    }

    @Test
    public void editedTabListIsKept() {
        ArrayList<BoltConfig.ChatSortData> list = BoltConfig.getSortDataArrayList();
        // The default list has six tabs, all enabled.
        assertEquals(6, list.size());
        assertEquals(6, BoltConfig.enabledTabCount);
        // Moves the first tab to the end, disabled and with order 9, to see that position, flag
        // and order all survive a save and load.
        BoltConfig.ChatSortData first = list.remove(0);
        first.enabled = false;
        first.order = 9;
        list.add(first);
        BoltConfig.saveChatSortList();

        BoltConfig.loadChatSortList();
        ArrayList<BoltConfig.ChatSortData> loaded = BoltConfig.getSortDataArrayList();
        assertEquals(6, loaded.size());
        // The enabled count is recomputed on load: one of six disabled gives 5.
        assertEquals(5, BoltConfig.enabledTabCount);
        BoltConfig.ChatSortData last = loaded.get(5);
        assertEquals(first.id, last.id);
        assertEquals(first.text, last.text);
        assertEquals(9, last.order);
        assertFalse(last.enabled);
        // Saved order is kept: the entry that followed the moved one now comes first, with id 102.
        assertEquals(102, loaded.get(0).id);
        assertEquals(last, BoltConfig.getSortDataById(first.id));
    }

    @Test
    public void filterPositionsAreKept() {
        BoltConfig.loadFilterList();
        BoltConfig.addFilter(new BoltConfig.FilterPos(7, 2));
        BoltConfig.addFilter(new BoltConfig.FilterPos(3, 5));
        // Key 7 is added twice; the later position 4 replaces 2, so two keys remain.
        BoltConfig.addFilter(new BoltConfig.FilterPos(7, 4));

        TestSupport.restartConfig();
        BoltConfig.loadFilterList();
        assertEquals(2, BoltConfig.currentFilterSparseArray.size());
        assertEquals(4, BoltConfig.currentFilterSparseArray.get(7).pos);
        assertEquals(5, BoltConfig.currentFilterSparseArray.get(3).pos);
        // SparseArray keeps its keys ascending, so 3 comes before 7.
        assertTrue(BoltConfig.currentFilterSparseArray.keyAt(0) < BoltConfig.currentFilterSparseArray.keyAt(1));
    }
}
