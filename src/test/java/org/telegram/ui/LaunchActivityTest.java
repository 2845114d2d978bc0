/*
 * Checks the first screen after launch. Exactly one fragment, the screen list, must be on the
 * stack, the text "Messenger settings" must be visible, and each entry of
 * ScreenListFragment.SCREENS must show its title.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void startsOnTheListOfScreens() {
        LaunchActivity activity = TestSupport.start();
        assertEquals(1, activity.fragmentsStack.size());
        assertTrue(activity.getLastFragment() instanceof LaunchActivity.ScreenListFragment);
        assertTrue(TestSupport.texts(TestSupport.root(activity)).contains("Messenger settings"));
        for (LaunchActivity.ScreenListFragment.Screen screen : LaunchActivity.ScreenListFragment.SCREENS) {
            // findText does not scroll, so every screen title must be laid out at once; the
            // entry's key names which one failed.
            assertTrue(screen.key, TestSupport.findText(TestSupport.root(activity), activity.getString(screen.resId)) != null);
        }
    }
}
