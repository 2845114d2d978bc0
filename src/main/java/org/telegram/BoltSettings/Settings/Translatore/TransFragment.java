/*
 * Builds a screen where the user types text, has it translated by the Google Translate web
 * endpoint, and then copies the result or sends it into a chat. onFragmentCreate reads the
 * conversation ids from the fragment arguments. createView builds the views and wires their
 * clicks. translate builds the query from fromLang and toLang and runs an AsyncTask that downloads
 * and parses the reply off the main thread, then fills translationTextView on the main thread. The
 * send action and the Translate button both use fields set in createView, so they work only after
 * createView has run.
 */
package org.telegram.BoltSettings.Settings.Translatore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.telegram.BoltSettings.Api.Acreater;
import org.telegram.BoltSettings.Api.Language;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.LaunchActivity;

@SuppressLint("StaticFieldLeak")
public class TransFragment extends BaseFragment {
    /**
     * Source text field; its contents are read only when the Translate button is tapped.
     */
    private EditTextBoldCursor enterText;
    /**
     * Conversation that the send action posts the translation to; it stays 0 if no arguments were
     * given.
     */
    private long dialogId;
    /**
     * Read from the arguments with getInt and widened to long; used only for a lookup just before
     * sending.
     */
    private long chatId;
    private long userId;
    /**
     * The value fields go into the sl and tl query parameters, and the text fields label the two
     * language views.
     */
    private Lang fromLang;
    private Lang toLang;
    /**
     * Output field, left editable so the user can change the translation; the send action posts
     * whatever it holds at that moment.
     */
    private EditTextBoldCursor translationTextView;
    private int encId;

    /**
     * BaseFragment keeps the Bundle as arguments, and onFragmentCreate reads it later.
     */
    public TransFragment(Bundle args) {
        super(args);
    }

    @Override
    public boolean onFragmentCreate() {
        // Without arguments, all ids keep their default of 0.
        if (arguments != null) {
            dialogId = arguments.getLong("dialog_id", 0);
            chatId = arguments.getInt("chat_id", 0);
            userId = arguments.getInt("user_id", 0);
            encId = arguments.getInt("enc_id", 0);
        }
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("Translator", R.string.Translator));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button set up by setBackButtonImage, and 0 is the send item added
                // to the menu below.
                if (id == -1) {
                    finishFragment();
                } else if (id == 0) {
                    getMessagesController().getUser(userId);
                    getMessagesController().getEncryptedChat(encId);
                    getMessagesController().getChat(chatId);
                    // Sends the output field's current text, including any user edits, to dialogId
                    // and then closes the screen.
                    getSendMessagesHelper().sendMessage(translationTextView.getText().toString(), dialogId, null, null, null, false, null, null, null, true, 0, null, false);
                    finishFragment();
                }
            }
        });

        fromLang = new Lang();
        // "auto" lets the service detect the source language, so the header shows a "detect" label
        // instead of a language name.
        fromLang.value = "auto";
        fromLang.text = LocaleController.getString("DetectLanguage", R.string.DetectLanguage);
        toLang = new Lang();
        // Target language code comes from the app config, and its display name is looked up for
        // the button label.
        toLang.value = BoltConfig.mt_translate_lang;
        toLang.text = Language.getInstance().getNameLanguage(BoltConfig.mt_translate_lang);

        ActionBarMenu menu = actionBar.createMenu();
        menu.addItem(0, R.drawable.ic_send);

        // Children are stacked by fixed top margins (16, 80, 195, 260, 370) instead of a linear
        // layout, so changing one view's height means moving the margins of the views below it.
        FrameLayout frameLayout = new FrameLayout(context);
        fragmentView = frameLayout;

        FrameLayout frameLayout1 = new FrameLayout(context);

        TextView txtFrom = new TextView(context);
        txtFrom.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
        txtFrom.setText(fromLang.text);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        txtFrom.setTypeface(typeface);
        txtFrom.setTextSize(18);

        TextView translateText = new TextView(context);
        translateText.setText(LocaleController.getString("Translate", R.string.Translate));
        translateText.setTypeface(typeface);
        translateText.setTextSize(18);
        translateText.setTextColor(-1);
        // Same pressed/normal rounded selector as the target-language button, so both look alike.
        translateText.setBackgroundDrawable(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(4), -11491093, -12346402));
        translateText.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(10), AndroidUtilities.dp(14), AndroidUtilities.dp(10));
        // The hint shows "Translating" while the request runs; onPostExecute puts the normal hint
        // back if the result is empty.
        translateText.setOnClickListener(view -> {
            translationTextView.setHint(LocaleController.getString("Translating", R.string.Translating));
            translate(enterText.getText().toString());
        });

        frameLayout1.addView(txtFrom, LayoutHelper.createFrame(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.LEFT
        ));
        frameLayout1.addView(translateText, LayoutHelper.createFrame(
                LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT,
                Gravity.RIGHT
        ));

        ((FrameLayout) fragmentView).addView(frameLayout1, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                48,
                Gravity.TOP | Gravity.LEFT,
                16,
                16,
                16,
                16
        ));

        // Top margin 64+16 puts this field just under the 48-high header row that starts at 16.
        enterText = new EditTextBoldCursor(context);
        enterText.setHint(LocaleController.getString("EnterMessage", R.string.EnterMessage));
        // Padding here is in raw pixels, unlike the dp padding on the buttons.
        enterText.setPadding(16, 16, 16, 16);
        enterText.setTextSize(20);
        enterText.setBackground(getDefaultBackground());
        enterText.setTypeface(typeface);
        enterText.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        ((FrameLayout) fragmentView).addView(enterText, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                100,
                Gravity.TOP | Gravity.LEFT,
                16,
                64 + 16,
                16,
                16
        ));

        TextView txtTo = new TextView(context);
        txtTo.setTextColor(-1);
        txtTo.setText(toLang.text);
        txtTo.setTypeface(typeface);
        txtTo.setTextSize(18);
        txtTo.setBackgroundDrawable(Theme.createSimpleSelectorRoundRectDrawable(AndroidUtilities.dp(4), -11491093, -12346402));
        txtTo.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(10), AndroidUtilities.dp(14), AndroidUtilities.dp(10));
        ((FrameLayout) fragmentView).addView(txtTo, LayoutHelper.createFrame(
                LayoutHelper.WRAP_CONTENT,
                48,
                Gravity.TOP | Gravity.LEFT,
                16,
                195,
                16,
                16
        ));
        // toLang is read only in createView, so a new choice appears after the callback rebuilds
        // the activity's fragments, which builds this view again.
        txtTo.setOnClickListener(view -> {
            Acreater.chooseLang(context, (LaunchActivity) getParentActivity(), () -> ((LaunchActivity) getParentActivity()).rebuildAllFragments(true));
        });

        translationTextView = new EditTextBoldCursor(context);
        translationTextView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
        // Kept enabled so the translation can be edited before it is copied or sent.
        translationTextView.setEnabled(true);
        translationTextView.setHint(LocaleController.getString("Translation", R.string.Translation));
        translationTextView.setPadding(16, 16, 16, 16);
        translationTextView.setTextSize(20);
        translationTextView.setBackground(getDefaultBackground());
        translationTextView.setTypeface(typeface);
        ((FrameLayout) fragmentView).addView(translationTextView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT,
                100,
                Gravity.TOP | Gravity.LEFT,
                16,
                260,
                16,
                16
        ));

        ImageView copyImg = new ImageView(context);
        copyImg.setPadding(AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(4));
        copyImg.setBackgroundDrawable(Theme.createSimpleSelectorCircleDrawable(AndroidUtilities.dp(4), -11491093, -12346402));
        copyImg.setScaleType(ImageView.ScaleType.CENTER);
        copyImg.setImageResource(R.drawable.msg_copy);
        // Tints the copy icon white on the colored circle.
        copyImg.setColorFilter(-1);
        ((FrameLayout) fragmentView).addView(copyImg, LayoutHelper.createFrame(
                70,
                70,
                Gravity.RIGHT | Gravity.TOP,
                0,
                370,
                36,
                16
        ));
        copyImg.setOnClickListener(view -> {
            // Copies the field's current editable contents, so user edits are included.
            AndroidUtilities.addToClipboard(translationTextView.getEditableText());
            Toast.makeText(getParentActivity(), LocaleController.getString("TextCopied", R.string.TextCopied), Toast.LENGTH_SHORT).show();
        });
        return fragmentView;
    }

    private void translate(String text) {
        // Percent-encodes the text so spaces, '&' and non-ASCII characters cannot break the query;
        // for example "a b" becomes "a%20b".
        text = Uri.encode(text, "utf-8");
        // Source and target codes go into sl and tl, and the reply is a nested JSON array that
        // parseResult reads.
        String url = "https://translate.googleapis.com/translate_a/single?" +
                "client=gtx&" +
                "sl=" +  fromLang.value + "&" +
                "tl=" + toLang.value + "&" +
                "dt=t&q=" +  text;
        Log.i("BREX", url);
        // The request runs in doInBackground on a worker thread, and onPostExecute runs on the UI
        // thread, where it may touch translationTextView.
        AsyncTask<String , Void, String > task = new AsyncTask<String, Void, String>() {

            // Reads the whole body line by line; readLine drops the line breaks, which the JSON
            // parse does not need.
            private String callUrlAndParseResult(String url) throws Exception {
                HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
                // Sets a browser-like User-Agent on the request.
                connection.setRequestProperty("User-Agent", "Mozilla/5.0");

                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(),
                        "UTF-8"));
                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                return parseResult(response.toString());
            }

            // Joins the translated segments held in the first element of the response
            private String parseResult(String inputJson) throws Exception {
                StringBuilder result = new StringBuilder();
                JSONArray jsonArray = new JSONArray(inputJson);
                jsonArray = (JSONArray) jsonArray.get(0);
                int jsonArrayLength = jsonArray.length();
                // Each segment's element 0 is its translated text; for a first element of [["Hola
                // ","Hello"],["mundo","world"]] the result is "Hola mundo".
                for (int i = 0; i < jsonArrayLength; i++) {
                    JSONArray jsonArray2 = jsonArray.getJSONArray(i);
                    result.append(jsonArray2.get(0).toString());
                }
                return result.toString();
            }

            @Override
            protected String doInBackground(String... strings) {
                try {
                    return callUrlAndParseResult(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failure gives an empty string, on which onPostExecute clears the field.
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String result) {
                // Empty or null results clear the output field and its "Translating" hint, so no
                // stale translation is left to send.
                if (result == null || result.isEmpty()) {
                    translationTextView.setText("");
                    translationTextView.setHint(LocaleController.getString("Translation", R.string.Translation));
                    return;
                }
                Log.i("BREX--", result);
                // Once the field holds text, the "Translating" hint is no longer shown, so it
                // needs no reset here.
                translationTextView.setText(result);
            }
        };
        // Each tap starts a new task.
        task.execute(url);
    }

    /**
     * Gives each text field its own rounded background with all corner radii 10 px, tinted with
     * the theme's action-mode selector color.
     */
    private ShapeDrawable getDefaultBackground() {
        // Eight values are four corners, each with an x and a y radius.
        float [] radii = new float[8];
        radii[0] = 10;
        radii[1] = 10;
        radii[2] = 10;
        radii[3] = 10;
        radii[4] = 10;
        radii[5] = 10;
        radii[6] = 10;
        radii[7] = 10;
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
        shapeDrawable.getPaint().setColor(Theme.getColor(Theme.key_actionBarActionModeDefaultSelector));
        return shapeDrawable;
    }

    /**
     * Pairs a language's display label with the code sent to the translation service.
     */
    public class Lang {
        public String text;
        public String value;
    }
}
