// Stand-in for the messenger's CombinedDrawable: a background drawable with an icon drawn over it.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class CombinedDrawable extends Drawable {

    private final Drawable background;
    private final Drawable icon;
    private final int leftOffset;
    private final int topOffset;
    private int iconWidth;
    private int iconHeight;
    private boolean fullSize;

    public CombinedDrawable(Drawable background, Drawable icon, int leftOffset, int topOffset) {
        this.background = background;
        this.icon = icon;
        this.leftOffset = leftOffset;
        this.topOffset = topOffset;
    }

    public CombinedDrawable(Drawable background, Drawable icon) {
        this(background, icon, 0, 0);
    }

    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
    }

    /** With true the icon fills the bounds too, else it is centred at its own size. */
    public void setFullsize(boolean value) {
        fullSize = value;
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(getBounds());
            background.draw(canvas);
        }
        if (icon != null) {
            if (fullSize) {
                icon.setBounds(getBounds());
            } else {
                int width = iconWidth != 0 ? iconWidth : icon.getIntrinsicWidth();
                int height = iconHeight != 0 ? iconHeight : icon.getIntrinsicHeight();
                int x = getBounds().centerX() - width / 2 + leftOffset;
                int y = getBounds().centerY() - height / 2 + topOffset;
                icon.setBounds(x, y, x + width, y + height);
            }
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return background != null ? background.getIntrinsicWidth() : iconWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return background != null ? background.getIntrinsicHeight() : iconHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        if (icon != null) {
            icon.setAlpha(alpha);
        }
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
