package tmpcontacts;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.SQLite.DatabaseHandler;
import org.telegram.TestSupport;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchContactsTest {
    @Test
    public void draw() throws Exception {
        LaunchActivity activity = TestSupport.start();
        for (int i = 1; i <= 3; i++) {
            TLRPC.User user = new TLRPC.User();
            user.id = i; user.first_name = "User" + i;
            MessagesController.getInstance(0).putUser(user, false);
            DatabaseHandler.getInstance(ApplicationLoader.applicationContext, 0).addContactChange(i, 1700000000 + i * 1000);
        }
        View root = TestSupport.root(activity);
        TestSupport.tap(root, "Contact changes");
        TestSupport.savePng(root, new java.io.File("/tmp/contacts-list.png"));
        dump(root, "");
        View list = TestSupport.find(root, "User1").getRootView();
        android.view.ViewGroup rv = (android.view.ViewGroup) TestSupport.find(root, "User1").getParent().getParent();
        View cell = rv.getChildAt(0);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        cell.draw(new android.graphics.Canvas(b));
        System.out.println("cell px " + Integer.toHexString(b.getPixel(36, 32)) + " rv.draw? willNotDraw=" + rv.willNotDraw() + " alpha=" + rv.getAlpha() + " cellAlpha=" + cell.getAlpha());
        android.graphics.Bitmap b2 = android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888);
        rv.draw(new android.graphics.Canvas(b2));
        System.out.println("rv px " + Integer.toHexString(b2.getPixel(36, 32)));
    }
    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
