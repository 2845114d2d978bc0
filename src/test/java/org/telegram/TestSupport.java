/*
 * Drives the app inside Robolectric tests. start resets BoltConfig's loaded flags and reloads it
 * before building LaunchActivity, so each test sees settings read from storage. texts, findText
 * and first walk the window's view tree depth first and skip any view that is not VISIBLE,
 * together with all its children. find adds scrolling through the visible RecyclerViews. tap and
 * isChecked climb from the found text to its nearest clickable ancestor. Queued main-looper work
 * runs only when idle is called, which tap and the re-layout inside find do for the caller.
 */
package org.telegram;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Starts the app, finds and taps what is on screen, and restarts the settings store. */
public class TestSupport {

    /**
     * Config is reset before the activity is built, so LaunchActivity's setup reads the stored
     * settings; setup() takes the activity through creation until it is visible, and get() returns
     * it.
     */
    public static LaunchActivity start() {
        restartConfig();
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Forgets what BoltConfig loaded, as a new process would, and loads it again from storage. */
    public static void restartConfig() {
        // Both flags are static fields, hence the null target in setBoolean; a renamed or missing
        // field fails the test through AssertionError rather than leaving old values loaded.
        try {
            for (String name : new String[]{"configLoaded", "filterListLoaded"}) {
                Field field = BoltConfig.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BoltConfig.loadConfig();
    }

    /** The file BoltConfig stores its settings in. */
    public static SharedPreferences stored() {
        // A test can write this "boltconfig" file directly and then call restartConfig, so
        // BoltConfig loads the edited values.
        return ApplicationLoader.applicationContext.getSharedPreferences("boltconfig", Context.MODE_PRIVATE);
    }

    public static View root(LaunchActivity activity) {
        // The decor view is the top of the window's tree, so searches started here cover
        // everything the window shows.
        return activity.getWindow().getDecorView();
    }

    public static BaseFragment top(LaunchActivity activity) {
        return activity.getLastFragment();
    }

    /** The texts of the views that are shown, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * A TextView adds its own text before its children's, and empty texts are left out; a view
     * that is not VISIBLE is dropped along with its whole subtree.
     */
    private static void collect(View view, ArrayList<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int a = 0; a < group.getChildCount(); a++) {
                collect(group.getChildAt(a), out);
            }
        }
    }

    /** The innermost shown view whose text is the given text, or null. */
    public static TextView findText(View view, String text) {
        // Children are searched before the view itself, so when a nested TextView and an enclosing
        // one show the same text, the nested one is returned; contentEquals needs the whole text
        // to match, case included.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int a = 0; a < group.getChildCount(); a++) {
                TextView found = findText(group.getChildAt(a), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        return null;
    }

    /** Like findText, but scrolls the lists on screen, row by row, until the text shows. */
    public static TextView find(View root, String text) {
        // Scrolling starts only when the text is not already shown, and the loop condition stops
        // at the first hit. Each list is stepped from position 0 and laid out again after every
        // jump, because scrollToPosition only takes effect at the next layout. For a list of 30
        // rows with the text on row 12, at most positions 0 to 12 are tried. A list with no
        // adapter counts as empty.
        TextView found = findText(root, text);
        ArrayList<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; found == null && position < count; position++) {
                list.scrollToPosition(position);
                layout(root);
                found = findText(root, text);
            }
        }
        return found;
    }

    private static void collectLists(View view, ArrayList<RecyclerView> out) {
        // A visible list is collected without looking inside it, so a list nested in that list is
        // never scrolled; a hidden list is descended like any plain group.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int a = 0; a < ((ViewGroup) view).getChildCount(); a++) {
                collectLists(((ViewGroup) view).getChildAt(a), out);
            }
        }
    }

    private static void layout(View root) {
        // Queued main-thread work runs first. The root is then measured and laid out again at its
        // current size, so adapter updates and the new scroll position reach the views before the
        // next search.
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** Taps the clickable view that holds the given text, as a finger would. */
    public static void tap(View root, String text) {
        // The text usually sits in a TextView inside a row. The climb stops at the first clickable
        // ancestor, or at the topmost view when none is clickable, and that view is the one
        // clicked.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs what the click posted, such as fragment changes, before the caller reads the
        // screen.
        idle();
    }

    /** Whether the switch, check box or radio of the row that holds the given text is on. */
    public static boolean isChecked(View root, String text) {
        // Finds the row as tap does, then reads the first visible CompoundButton under it; if the
        // row has no visible switch, check box or radio, first returns null and the call throws
        // NullPointerException.
        View row = find(root, text);
        if (row == null) {
            throw new AssertionError("not on screen: " + text + " in " + texts(root));
        }
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return first(row, CompoundButton.class).isChecked();
    }

    /** The first shown view of that class, depth first, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        // The starting view is tested before its children, so a match on it is returned at once.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int a = 0; a < ((ViewGroup) view).getChildCount(); a++) {
                T found = first(((ViewGroup) view).getChildAt(a), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void idle() {
        // Runs the main looper's tasks that are due now; a task posted with a later delay stays
        // queued.
        ShadowLooper.idleMainLooper();
    }

    public static void savePng(View view, File file) throws Exception {
        // The frame is a fixed 480 by 800 pixels, whatever the window's size. Measuring and laying
        // out the live view at that size also changes its layout for any later step.
        int width = 480, height = 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file needs a parent directory in its path, since getParentFile is null for a bare
        // name; missing folders such as target are created.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
