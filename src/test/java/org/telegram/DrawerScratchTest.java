package org.telegram;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerScratchTest {
    @Test
    public void draw() {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(0xffd9534f);
        System.out.println("PIX " + Integer.toHexString(b.getPixel(1, 1)));
        System.out.println("MODE " + System.getProperty("robolectric.graphicsMode"));
    }
}
