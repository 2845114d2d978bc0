package org.telegram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.ui.LaunchActivity;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class DrawerScratchTest {
    @Test
    public void draw() throws Exception {
        LaunchActivity a = TestSupport.start();
        View root = TestSupport.root(a);
        TestSupport.tap(root, "Drawer");
        View bar = TestSupport.top(a).getActionBar();
        bar.findViewWithTag(2).performClick(); TestSupport.idle();
        System.out.println("ON " + TestSupport.find(root, "Main menu desc info") + " " + TestSupport.texts(root));
        bar.findViewWithTag(2).performClick(); TestSupport.idle();
        TestSupport.find(root, "zz");
        System.out.println("OFF " + TestSupport.find(root, "Main menu desc info") + " " + TestSupport.texts(root));
        androidx.recyclerview.widget.RecyclerView list = TestSupport.first(root, androidx.recyclerview.widget.RecyclerView.class);
        list.scrollToPosition(0); TestSupport.find(root, "zz");
        System.out.println("TOP " + TestSupport.texts(root));
        TestSupport.tap(root, "Messenger v1.0 (0) arm-v7a");
        System.out.println("VER " + BoltConfig.mainMenuShowAppVersion);
    }
}
