package scratchchat;

import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.TestSupport;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchChatTest {
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup && ind.length() < 18) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void run() throws Exception {
        LaunchActivity a = TestSupport.start();
        TestSupport.tap(TestSupport.root(a), System.getProperty("scr"));
        TestSupport.savePng(TestSupport.root(a), new java.io.File("/tmp/chat-shot-" + System.getProperty("scr").charAt(0) + ".png"));
        dump(TestSupport.root(a), "");
    }
}
