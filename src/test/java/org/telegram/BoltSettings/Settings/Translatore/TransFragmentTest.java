/*
 * Tests the translator screen against a local TranslationServer that knows four German words and
 * records each request. AsyncTask work is held by a paused executor until translate() releases it,
 * so each test controls when the request runs. Setup signs in user 7, sets English as the target
 * and opens the screen. Tests pick a language from its dialog, translate, copy the result, send it
 * to the user's dialog, and check both the request parameters and the cleared output when a
 * request fails.
 */
package org.telegram.BoltSettings.Settings.Translatore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.TestSupport;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import services.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TransFragmentTest {

    /**
     * Holds queued AsyncTask work until runAll() is called, so the request runs only at a known
     * point.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private TranslationServer service;
    private LaunchActivity activity;
    private View root;

    @Before
    public void open() throws Exception {
        service = TranslationServer.start(Map.of("de", Map.of("good", "gut", "morning", "Morgen", "salt", "Salz", "pepper", "Pfeffer")));
        ShadowPausedAsyncTask.overrideExecutor(background);
        UserConfig.selectedAccount = 0;
        TLRPC.User me = new TLRPC.User();
        me.id = 7;
        // User 7 is the current user, and the sent message is later looked up in dialog 7.
        UserConfig.getInstance(0).setCurrentUser(me);
        activity = TestSupport.start();
        // The target starts as English, so chooseLanguage can find the row by the text "English".
        BoltConfig.setMTTranslatedLang("en");
        root = TestSupport.root(activity);
        TestSupport.tap(root, "Translator");
    }

    @After
    public void stop() {
        service.stop();
        background.shutdownNow();
        // BoltConfig is static and outlives a test, so the target is put back to English for the
        // next one.
        BoltConfig.setMTTranslatedLang("en");
    }

    /**
     * Collects every view of the given type, depth first, with a parent before its children, so
     * the list follows the view tree's order.
     */
    private <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int a = 0; a < ((ViewGroup) view).getChildCount(); a++) {
                views(((ViewGroup) view).getChildAt(a), type, out);
            }
        }
        return out;
    }

    /** The input and the output field of the translator on screen. */
    private List<EditText> fields() {
        // Index 0 is the input field and index 1 is the output field, by their order in the view
        // tree.
        return views(TestSupport.top(activity).getFragmentView(), EditText.class, new ArrayList<>());
    }

    private String translate(String text) {
        fields().get(0).setText(text);
        TestSupport.tap(root, "Translate");
        // Runs the queued request, then lets its result reach the main thread before the output is
        // read.
        background.runAll();
        TestSupport.idle();
        return fields().get(1).getText().toString();
    }

    private void chooseLanguage(String name) {
        TestSupport.tap(root, "English");
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        // Clicks the item whose text equals name, using its index in the dialog's item list.
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(name));
        TestSupport.idle();
    }

    @Test
    public void translatesIntoChosenLanguageThenCopiesAndSendsToTheDialog() {
        chooseLanguage("German");
        assertEquals("de", BoltConfig.mt_translate_lang);
        assertNotNull(TestSupport.findText(root, "German"));

        assertEquals("Gut Morgen", translate("Good morning"));

        // The first ImageView on the screen copies the output to the clipboard.
        views(TestSupport.top(activity).getFragmentView(), ImageView.class, new ArrayList<>()).get(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Gut Morgen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The action bar item tagged 0 sends the output to dialog 7 and leaves the translator for
        // the screen list.
        TestSupport.top(activity).getActionBar().createMenu().findViewWithTag(0).performClick();
        assertEquals(List.of("Gut Morgen"), SendMessagesHelper.getInstance(0).getSentMessages(7));
        assertTrue(TestSupport.top(activity) instanceof LaunchActivity.ScreenListFragment);
    }

    @Test
    public void requestCarriesTheTargetAndWholeTextAndAServiceErrorClearsTheOutput() {
        chooseLanguage("German");
        assertEquals("Salz & Pfeffer", translate("salt & pepper"));
        Map<String, String> request = service.requests.get(0);
        // The request names the target as tl and auto as the source sl, and sends the whole text,
        // "&" included, as q.
        assertEquals("de", request.get("tl"));
        assertEquals("auto", request.get("sl"));
        assertEquals("salt & pepper", request.get("q"));

        // Sets a target the server has no words for, and rebuilds the fragments so the screen uses
        // it.
        BoltConfig.setMTTranslatedLang("xx");
        activity.rebuildAllFragments(true);
        // Fills the output first, so the empty result proves the failed request cleared it.
        fields().get(1).setText("Salz & Pfeffer");
        assertEquals("", translate("good morning"));
        assertEquals("xx", service.requests.get(1).get("tl"));
    }
}
