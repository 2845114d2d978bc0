/*
 * Drives the profile maker through the launcher: a user is set for account 0, the Profile maker
 * row is tapped, the prefilled name is edited and the view tagged 1 is clicked. The tests expect
 * ProfileSelector on top with the name passed along and the maker no longer in the stack.
 */
package org.telegram.BoltSettings.BoltComponents.ProfileMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileMakerActivityTest {

    private LaunchActivity activity;
    private View root;

    /** Signs in as that user and opens the maker from the start list; returns its name field. */
    private EditTextBoldCursor open(String firstName, String lastName) {
        // The account is chosen before the launcher starts and its user is set before the tap, so
        // the maker opens on that user's names.
        UserConfig.selectedAccount = 0;
        activity = TestSupport.start();
        root = TestSupport.root(activity);
        TLRPC.User user = new TLRPC.User();
        user.first_name = firstName;
        user.last_name = lastName;
        UserConfig.getInstance(0).setCurrentUser(user);
        TestSupport.tap(root, "Profile maker");
        assertTrue(TestSupport.top(activity) instanceof ProfileMakerActivity);
        return TestSupport.first(root, EditTextBoldCursor.class);
    }

    @Test
    public void doneHandsTheEditedNameToProfileSelector() {
        EditTextBoldCursor field = open("Ann", "Lee");
        // First and last names are joined with a space.
        assertEquals("Ann Lee", field.getText().toString());
        field.setText("Neo");
        root.findViewWithTag(1).performClick();
        TestSupport.idle();
        assertTrue(TestSupport.top(activity) instanceof ProfileSelector);
        assertTrue(TestSupport.texts(root).contains("Neo"));
        // The maker is gone from the stack: back leads to the start list.
        assertEquals(2, activity.fragmentsStack.size());
        activity.onBackPressed();
        assertTrue(TestSupport.top(activity) instanceof LaunchActivity.ScreenListFragment);
    }

    @Test
    public void anEmptyNameStillOpensProfileSelector() {
        // A null first name and an empty last name must give an empty field, not the text null.
        EditTextBoldCursor field = open(null, "");
        assertEquals("", field.getText().toString());
        root.findViewWithTag(1).performClick();
        assertTrue(TestSupport.top(activity) instanceof ProfileSelector);
        // Even when empty, the name reaches ProfileSelector as the name argument.
        assertEquals("", TestSupport.top(activity).getArguments().getString("name"));
    }
}
