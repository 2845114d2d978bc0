package org.telegram;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import java.io.File;

/**
 * The start: runs LaunchActivity under Robolectric with the account signed in as the user named
 * by -Duser ("First Last", phone from -Dphone), taps the row named by -Dscreen if one is given,
 * prints the texts on screen and saves the window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        LaunchActivity activity = TestSupport.start();
        // Only the first space splits: "Mary Ann Lee" gives "Mary" and "Ann Lee"; a single word
        // gives an empty last name.
        String[] name = System.getProperty("user", "Ann Lee").split(" ", 2);
        TLRPC.User user = new TLRPC.User();
        user.id = 1;
        user.first_name = name[0];
        user.last_name = name.length > 1 ? name[1] : "";
        user.phone = System.getProperty("phone", "");
        UserConfig.getInstance(UserConfig.selectedAccount).setCurrentUser(user);
        String screen = System.getProperty("screen");
        if (screen != null && !screen.isEmpty()) {
            TestSupport.tap(TestSupport.root(activity), screen);
        }
        // The root is read again after the tap, since the tap may have opened another screen.
        View root = TestSupport.root(activity);
        // The path is relative to the working directory.
        File png = new File("target/screen.png");
        TestSupport.savePng(root, png);
        for (String text : TestSupport.texts(root)) {
            System.out.println(text);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
