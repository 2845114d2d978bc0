/*
 * Tests the lock chat settings screen and its passcode gate. When a passcode exists, opening the
 * screen shows a PasscodeView over the rows, and only the right code removes it. Without a
 * passcode there is no gate, and turning the switch on first sends the user to the passcode setup
 * screen. Tests touch rows by real screen coordinates, so a gate lying over a row takes the tap
 * instead.
 */
package org.telegram.BoltSettings.Settings.LockChats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.Components.PasscodeView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PasscodeActivity;

@RunWith(RobolectricTestRunner.class)
public class LockChatMainSettingsTest {

    /** Types into the gate's field and presses OK. */
    private static void unlock(View root, String passcode) {
        // Finds the gate's PasscodeView, then the first text field inside it.
        TestSupport.first(TestSupport.first(root, PasscodeView.class), EditText.class).setText(passcode);
        TestSupport.tap(root, "OK");
    }

    /** A finger's tap on the middle of the row that holds the text: it goes to whatever is on top there. */
    private static void touch(View root, String text) {
        View row = TestSupport.find(root, text);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Aims at the row's center in window coordinates. For example, a row at (0, 300) that is
        // 1080 by 100 gives (540, 350).
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up events are sent to the root rather than clicking the row, so the view on top
        // at that point gets them, just as a real finger would.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idle();
    }

    @Test
    public void gateOpensOnTheRightPasscodeThenTheSwitchIsStored() {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        // The passcode is set after the app starts but before the screen opens, so the screen
        // opens behind its gate.
        SharedConfig.setPasscode("2468");
        TestSupport.tap(root, "Lock chat");
        assertTrue(TestSupport.top(activity) instanceof LockChatMainSettings);
        assertNotNull(TestSupport.first(root, PasscodeView.class));

        unlock(root, "2468");
        assertNull(TestSupport.first(root, PasscodeView.class));
        assertFalse(TestSupport.isChecked(root, "Enable lock chat"));
        touch(root, "Enable lock chat");
        assertTrue(BoltConfig.lockChatenableLockChat);
        assertTrue(TestSupport.stored().getBoolean("lockChatenableLockChat", false));
        assertTrue(TestSupport.isChecked(root, "Enable lock chat"));
        // The rebuilt screen asks for the passcode no second time.
        assertNull(TestSupport.first(root, PasscodeView.class));
    }

    @Test
    public void wrongPasscodeKeepsTheGate() {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        SharedConfig.setPasscode("2468");
        TestSupport.tap(root, "Lock chat");
        unlock(root, "1357");
        assertNotNull(TestSupport.first(root, PasscodeView.class));
        assertTrue(TestSupport.texts(root).contains("Wrong passcode"));
        // The gate takes the taps meant for the rows under it.
        touch(root, "Enable lock chat");
        assertFalse(BoltConfig.lockChatenableLockChat);
        // The key was never written at all, not merely stored as false.
        assertFalse(TestSupport.stored().contains("lockChatenableLockChat"));
    }

    @Test
    public void withoutPasscodeTheSwitchOpensThePasscodeScreen() {
        LaunchActivity activity = TestSupport.start();
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Lock chat");
        // No passcode is set in this test, so the screen opens without a gate.
        assertNull(TestSupport.first(root, PasscodeView.class));
        TestSupport.tap(root, "Enable lock chat");
        assertTrue(TestSupport.top(activity) instanceof PasscodeActivity);
        assertFalse(BoltConfig.lockChatenableLockChat);
        assertFalse(TestSupport.stored().contains("lockChatenableLockChat"));

        // The first two children of the passcode form are the entry field and the confirmation
        // field, and both must hold the same code.
        ViewGroup form = (ViewGroup) TestSupport.top(activity).getFragmentView();
        ((EditText) form.getChildAt(0)).setText("2468");
        ((EditText) form.getChildAt(1)).setText("2468");
        TestSupport.tap(root, "Save");
        assertTrue(SharedConfig.passcodeHash.length() > 0);
        // The stored global setting must hold the same hash that SharedConfig now has in memory.
        assertEquals(SharedConfig.passcodeHash, MessagesController.getGlobalMainSettings().getString("passcodeHash", ""));
        // Back on the rebuilt screen, the new passcode now guards it.
        assertTrue(TestSupport.top(activity) instanceof LockChatMainSettings);
        unlock(root, "2468");
        assertNull(TestSupport.first(root, PasscodeView.class));
        assertFalse(TestSupport.isChecked(root, "Enable lock chat"));
    }
}
