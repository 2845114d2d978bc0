/*
 * Builds a settings screen for toast notifications. It is a list whose rows are numbered once, and
 * each tap goes to a BoltConfig toggle or setter, or to a bottom sheet for status types, position,
 * size, margin or colours. updateRows fills the row index fields. The adapter's enabled check,
 * view type choice and binding all compare positions against those fields, so the three must stay
 * in step. Changes to how toasts look are posted under toastNotificationChange on the account's
 * NotificationCenter, which this fragment also observes between create and destroy. Rows are
 * refreshed after a short delay by posting notifyItemChanged to the UI thread.
 */
package org.telegram.BoltSettings.Settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.BoltSettings.Settings.ChatListMainPage.MainPageIcon;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.ColorPicker;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

public class BoltToastNotifiActivity extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    /**
     * Total number of rows, set by updateRows and returned as the adapter's item count.
     */
    private int rowCount;

    /**
     * Row indexes assigned by updateRows. Each is matched against adapter positions to choose the
     * view type, the binding and the click action for that row.
     */
    private int settingHeaderRow;
    private int enableToastNotifRow;
    private int enableOrDisableAllRow;
    private int dontShowTypingInGroupRow;
    private int showOnlyFavoriteRow;
    private int overrideNotifWhenPlayingRow;
    private int toastNotifBottomRow;
    private int textColorRow;
    private int backGroundColorRow;
    private int toasNotiPositionRow;
    private int selectToastNotifPositionSideInfoRow;
    private int toastNotifiSizeRow;
    private int changeToastNotifiTextSizeInfoRow;
    private int toastNotifMarginRow;
    private int changeToastNotifMarginInfoRow;
    private int finalDividerRow;

    /**
     * Created in createView. The delayed refresh lambdas below read listAdapter, so they depend on
     * createView having run first.
     */
    private RecyclerListView listView;
    private ListToastNotifiAdapter listAdapter;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.toastNotificationChange);
        updateRows();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Removes the observer added in onFragmentCreate, using the same currentAccount instance,
        // so the pair stays balanced.
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.toastNotificationChange);
    }

    /**
     * Numbers the rows from 0 in display order, giving 16 rows: settingHeaderRow is 0,
     * textColorRow is 7 and finalDividerRow is 15. Adding or moving a row here also means updating
     * isEnabled, getItemViewType and onBindViewHolder, because they compare positions against
     * these fields.
     */
    private void updateRows() {
        rowCount = 0;

        settingHeaderRow = rowCount++;
        enableToastNotifRow = rowCount++;
        enableOrDisableAllRow = rowCount++;
        dontShowTypingInGroupRow = rowCount++;
        showOnlyFavoriteRow = rowCount++;
        overrideNotifWhenPlayingRow = rowCount++;
        toastNotifBottomRow = rowCount++;
        textColorRow = rowCount++;
        backGroundColorRow = rowCount++;
        toasNotiPositionRow = rowCount++;
        selectToastNotifPositionSideInfoRow = rowCount++;
        toastNotifiSizeRow = rowCount++;
        changeToastNotifiTextSizeInfoRow = rowCount++;
        toastNotifMarginRow = rowCount++;
        changeToastNotifMarginInfoRow = rowCount++;
        finalDividerRow = rowCount++;

    }

    @Override
    public View createView(Context context) {
        // Sets up the action bar with a back arrow, the app settings title and a toast
        // notifications subtitle.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("ToastNotifications", R.string.ToastNotifications));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The back arrow reports id -1, which closes this fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The adapter is built before the list view so it can be attached straight away.
        listAdapter = new ListToastNotifiAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off here, and the item animator is set to null
        // below, so changed rows are redrawn in place without animation.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        View shadow = new View(context);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        // The shadow is placed with a 48dp bottom margin and then shifted down by 48dp, so it sits
        // against the bottom edge of the frame.
        shadow.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));
        // Dispatches taps by comparing the position with the row index fields. Rows that match
        // none of the branches, such as the header, info rows and divider, do nothing.
        listView.setOnItemClickListener((view, position) -> {
            if (position == enableToastNotifRow) {
                // The flag is toggled first and then read back, so the switch shows the new state.
                BoltConfig.toggleEnableToastNoticationRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.enableToastNoticationRow);
                }
                // Only when the feature has just been switched on, the change is broadcast and the
                // sheet for choosing which status types to show is opened. Switching it off only
                // refreshes the row.
                if (BoltConfig.enableToastNoticationRow){
                    getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange);
                    showToastSheet();
                }
                // The row is rebound after 500 ms so its summary text, which lists the chosen
                // status types, matches the new state.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(enableToastNotifRow), 500);
            } else if (position == dontShowTypingInGroupRow) {
                BoltConfig.toggleDontShowTypingInGroupRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.dontShowTypingInGroupRow);
                }
            } else if (position == showOnlyFavoriteRow) {
                BoltConfig.toggleShowOnlyFavoriteRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showOnlyFavoriteRow);
                }
            } else if (position == overrideNotifWhenPlayingRow) {
                BoltConfig.toggleOverrideNotifWhenPlayingRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.overrideNotifWhenPlayingRow);
                }
            }

            //Toast Notification Options ---------------------
            else if (position == toastNotifBottomRow) {
                BoltConfig.toggleToastNotifBottomRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.toastNotifBottomRow);
                }
                // The bottom placement changes where toasts appear, so listeners are told right
                // away.
                getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange);
            } else if (position == textColorRow) {
                showToastTextColorAlert();
            } else if (position == backGroundColorRow) {
                showToastBackgroundColorAlert();
            } else if (position == toasNotiPositionRow) {
                // Labels and stored values are built as parallel lists. A cell's tag is its index
                // in these lists, not the stored value. The stored codes are Center 1, Right 2 and
                // Left 0, so tapping Left (tag 2) stores positonValue.get(2), which is 0.
                final ArrayList<String> positon = new ArrayList<>();
                final ArrayList<Integer> positonValue = new ArrayList<>();

                positon.add(LocaleController.getString("Center", R.string.Center));
                positonValue.add(1);

                positon.add(LocaleController.getString("Right", R.string.Right));
                positonValue.add(2);

                positon.add(LocaleController.getString("Left", R.string.Left));
                positonValue.add(0);


                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout frameLayout2 = new FrameLayout(context);
                linearLayout.addView(frameLayout2);
                // Each sheet in this screen starts with a 47-unit header cell inside a frame at
                // the top of a vertical layout.
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("ToastNotificationPosition", R.string.ToastNotificationPosition));
                frameLayout2.addView(cell);

                for (int a = 0; a < positon.size(); a++) {
                    RadioColorCell cell2 = new RadioColorCell(context);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell2.setTag(a);
                    cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // A radio is checked when the stored position equals that entry's value, so at
                    // most one of the three is marked.
                    cell2.setTextAndValue(positon.get(a), BoltConfig.toastNotificationPositionRow == positonValue.get(a));
                    linearLayout.addView(cell2);
                    cell2.setOnClickListener(v -> {
                        Integer which = (Integer) v.getTag();
                        // The tag is mapped back through positonValue before saving, keeping
                        // display order and stored codes separate.
                        BoltConfig.setToastNotificationPositionRow(positonValue.get(which));
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(toasNotiPositionRow), 500);
                        getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange);
                        // The dismiss runnable closes the sheet that showDialog displayed.
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());

            } else if (position == toastNotifiSizeRow) {
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout frameLayout2 = new FrameLayout(context);
                linearLayout.addView(frameLayout2);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("ToastNotificationSize", R.string.ToastNotificationSize));
                frameLayout2.addView(cell);

                // The size picker is limited to 10 to 20 and starts at the stored value. Nothing
                // is saved until Save is tapped.
                NumberPicker picker = new NumberPicker(context);
                picker.setGravity(Gravity.CENTER_HORIZONTAL);
                picker.setMinValue(10);
                picker.setMaxValue(20);
                picker.setValue(BoltConfig.toastNotificationSizeRow);
                TextView saveButton = new TextView(context);
                saveButton.setEnabled(true);
                saveButton.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                saveButton.setAllCaps(true);
                saveButton.setGravity(Gravity.CENTER_HORIZONTAL);
                saveButton.setText(LocaleController.getString("Save", R.string.Save));
                linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(saveButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));

                saveButton.setOnClickListener(v -> {
                    // Saves the picked size, refreshes the size row after 500 ms and posts the
                    // change notice at once.
                    BoltConfig.setToastNotificationSizeRow(picker.getValue());
                    AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(toastNotifiSizeRow), 500);
                    getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange);
                    builder.create().dismiss();
                });
                builder.setCustomView(linearLayout);
                showDialog(builder.create());

            } else if (position == toastNotifMarginRow) {
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout frameLayout2 = new FrameLayout(context);
                linearLayout.addView(frameLayout2);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("ToastNotificationMargin", R.string.ToastNotificationMargin));
                frameLayout2.addView(cell);

                // The margin picker runs from 0 to 200 and starts at the stored margin.
                NumberPicker picker = new NumberPicker(context);
                picker.setGravity(Gravity.CENTER_HORIZONTAL);
                picker.setMinValue(0);
                picker.setMaxValue(200);
                picker.setValue(BoltConfig.toastNotificationMarginRow);
                TextView saveButton = new TextView(context);
                saveButton.setEnabled(true);
                saveButton.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                saveButton.setAllCaps(true);
                saveButton.setGravity(Gravity.CENTER_HORIZONTAL);
                saveButton.setText(LocaleController.getString("Save", R.string.Save));
                linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(saveButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));
                saveButton.setOnClickListener(v -> {
                    BoltConfig.setToastNotificationMarginRow(picker.getValue());
                    // Unlike the size sheet, the row refresh and the change notice are posted
                    // together, after the same 500 ms delay.
                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(toastNotifMarginRow);
                        getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange);
                    }, 500);
                    builder.create().dismiss();
                });
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            }

        });
        return fragmentView;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.toastNotificationChange) {

        }
    }

    /**
     * Shows a checklist of three status types: typing, online and offline. Each tap toggles one
     * BoltConfig flag immediately, with no separate save step.
     */
    private void showToastSheet() {
        // Returns early when the fragment is not attached, since every view here needs the
        // activity as its context.
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        // Labels, type codes and initial check states are kept as parallel lists by index. The
        // index becomes the cell tag, and the click handler maps it to a flag.
        final ArrayList<String> list = new ArrayList<>();
        final ArrayList<Integer> type = new ArrayList<>();
        final ArrayList<Boolean> check = new ArrayList<>();

        list.add(LocaleController.getString("TypingStatus", R.string.TypingStatus));
        check.add(BoltConfig.typingStatus);
        type.add(0);

        list.add(LocaleController.getString("OnlineStatus", R.string.OnlineStatus));
        check.add(BoltConfig.onlineStatus);
        type.add(1);

        list.add(LocaleController.getString("OfflineStatus", R.string.OfflineStatus));
        check.add(BoltConfig.offlineStatus);
        type.add(2);


        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(parentActivity);

        linearLayout.addView(frameLayout);
        HeaderCell cell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("ChangeType", R.string.ChangeType));
        frameLayout.addView(cell);

        for (int a = 0; a < list.size(); a++) {
            CheckBoxCell cell2 = new CheckBoxCell(parentActivity, 1);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(a);
            // The value text is empty. The box starts from the flag's current state, and a divider
            // is drawn under each cell.
            cell2.setText(list.get(a), "", check.get(a), true);
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer tag = (Integer) v.getTag();
                // Tag 0 toggles typing, 1 toggles online and 2 toggles offline. Each branch reads
                // the flag back after toggling so the animated checkbox matches the stored state.
                if (tag == 0) {
                    BoltConfig.toggleTypingStatus();
                    cell2.setChecked(BoltConfig.typingStatus, true);
                } else if (tag == 1) {
                    BoltConfig.toggleOnlineStatus();
                    cell2.setChecked(BoltConfig.onlineStatus, true);
                } else if (tag == 2) {
                    BoltConfig.toggleOfflineStatus();
                    cell2.setChecked(BoltConfig.offlineStatus, true);
                }

                // The enable row is rebound after each toggle so its summary lists the status
                // types now chosen.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(enableToastNotifRow), 500);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());

    }

    //Toast Notification Options ---------------------

    private void showToastTextColorAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(parentActivity);
        linearLayout.addView(frameLayout);
        HeaderCell cell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("ToastTextColor", R.string.ToastTextColor));
        frameLayout.addView(cell);

        LinearLayout frameLayout2 = new LinearLayout(parentActivity);
        frameLayout2.setOrientation(LinearLayout.VERTICAL);
        // The picker's container is fixed at 300 units high, and the picker fills it.
        linearLayout.addView(frameLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300, Gravity.TOP, 0, 0, 0, 0));
        ColorPicker colorPicker = new ColorPicker(parentActivity, false, new ColorPicker.ColorPickerDelegate() {
            @Override
            public void setColor(int color, int num, boolean applyNow) {

            }
        });
        colorPicker.setColor(BoltConfig.toastTextColorPicker, 0);
        TextView saveButton = new TextView(parentActivity);
        saveButton.setEnabled(true);
        saveButton.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        saveButton.setAllCaps(true);
        saveButton.setGravity(Gravity.CENTER_HORIZONTAL);
        saveButton.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(saveButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 30));
        saveButton.setOnClickListener(v -> {
            BoltConfig.setToastTextColorPicker(colorPicker.getColor());
            // notifyDataSetChanged rebinds the colour swatch rows. The change notice is posted at
            // 500 ms and rebuildAllFragments at 600 ms, so the notice always goes out before the
            // fragments are rebuilt.
            listAdapter.notifyDataSetChanged();
            AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange), 500);
            AndroidUtilities.runOnUIThread(() -> ((LaunchActivity) getParentActivity()).rebuildAllFragments(false), 600);
            builder.create().dismiss();
        });
        frameLayout2.addView(colorPicker, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Same flow as the text colour sheet, but it reads and writes the toast background colour.
     */
    private void showToastBackgroundColorAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = new FrameLayout(parentActivity);
        linearLayout.addView(frameLayout);
        HeaderCell cell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("ToastBackgroundColor", R.string.ToastBackgroundColor));
        frameLayout.addView(cell);

        LinearLayout frameLayout2 = new LinearLayout(parentActivity);
        frameLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(frameLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 300, Gravity.TOP, 0, 0, 0, 0));
        ColorPicker colorPicker = new ColorPicker(parentActivity, false, new ColorPicker.ColorPickerDelegate() {
            @Override
            public void setColor(int color, int num, boolean applyNow) {

            }
        });
        // The picker starts from the stored background colour, with index 0 as in the text colour
        // sheet.
        colorPicker.setColor(BoltConfig.toastBackgroundPicker, 0);
        TextView saveButton = new TextView(parentActivity);
        saveButton.setEnabled(true);
        saveButton.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        saveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        saveButton.setAllCaps(true);
        saveButton.setGravity(Gravity.CENTER_HORIZONTAL);
        saveButton.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(saveButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 30));
        saveButton.setOnClickListener(v -> {
            // Only Save commits the colour. Closing the sheet any other way leaves the stored
            // background colour unchanged.
            BoltConfig.setToastBackgroundColorPicker(colorPicker.getColor());
            listAdapter.notifyDataSetChanged();
            AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.toastNotificationChange), 500);
            AndroidUtilities.runOnUIThread(() -> ((LaunchActivity) getParentActivity()).rebuildAllFragments(false), 600);
            builder.create().dismiss();
        });
        frameLayout2.addView(colorPicker, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    //Adapter ---------------------
    private class ListToastNotifiAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListToastNotifiAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == enableToastNotifRow
                    || position == dontShowTypingInGroupRow
                    || position == showOnlyFavoriteRow
                    || position == overrideNotifWhenPlayingRow
                    || position == toastNotifBottomRow
                    || position == textColorRow
                    || position == backGroundColorRow
                    || position == toasNotiPositionRow
                    || position == toastNotifiSizeRow
                    || position == toastNotifMarginRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 4:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new MainPageIcon(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 6:
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 7:
                    view = new ShadowSectionCell(context);
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    // The divider drawable is layered over a white fill sized to the whole cell.
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundWhite)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                default:
                    break;
            }
            // Every row spans the full width and wraps its content height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    }
                    break;
                case 2:
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == enableToastNotifRow) {
                        // Builds a comma-separated summary of the enabled status types. For
                        // example, with typing and offline on, it gives the typing label, a comma
                        // and space, and the offline label. The comma is added only when text
                        // already precedes it.
                        String value = "";
                        if (BoltConfig.typingStatus && BoltConfig.enableToastNoticationRow) {
                            value += LocaleController.getString("TypingStatus", R.string.TypingStatus);
                        }
                        if (BoltConfig.onlineStatus && BoltConfig.enableToastNoticationRow) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("OnlineStatus", R.string.OnlineStatus);
                        }
                        if (BoltConfig.offlineStatus && BoltConfig.enableToastNoticationRow) {
                            if (value.length() != 0) {
                                value += ", ";
                            }
                            value += LocaleController.getString("OfflineStatus", R.string.OfflineStatus);
                        }

                        // When the feature is off, the Disabled label is shown whatever the status
                        // flags are. When it is on and no status type is chosen, the summary is
                        // empty.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("EnableToastNotification", R.string.EnableToastNotification), BoltConfig.enableToastNoticationRow ? value : LocaleController.getString("Disabled", R.string.Disabled), BoltConfig.enableToastNoticationRow, true, false);
                    } else if (position == dontShowTypingInGroupRow) {
                        // The same localized string is used as both the title and the value line
                        // of this switch.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("DontShowTypingInGroup", R.string.DontShowTypingInGroup), LocaleController.getString("DontShowTypingInGroup", R.string.DontShowTypingInGroup), BoltConfig.dontShowTypingInGroupRow, true, true);
                    } else if (position == showOnlyFavoriteRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowOnlyFavorites", R.string.ShowOnlyFavorites), LocaleController.getString("ShowOnlyFavoriteChatsToastNotification", R.string.ShowOnlyFavoriteChatsToastNotification), BoltConfig.showOnlyFavoriteRow, true, true);
                    } else if (position == overrideNotifWhenPlayingRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("OverrideNotificationsWhenPlaying", R.string.OverrideNotificationsWhenPlaying), LocaleController.getString("DisableToastNotificationWhenPlayingGame", R.string.DisableToastNotificationWhenPlayingGame), BoltConfig.overrideNotifWhenPlayingRow, true, true);
                    } else if (position == toastNotifBottomRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ToastNotificationBottom", R.string.ToastNotificationBottom), LocaleController.getString("ShowToastNotificationInBottomOfScreen", R.string.ShowToastNotificationInBottomOfScreen), BoltConfig.toastNotifBottomRow, true, true);
                    }
                    break;
                case 3:
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == enableOrDisableAllRow) {
                        privacyCell.setText(LocaleController.getString("EnableToastNotifiOrDisable", R.string.EnableToastNotifiOrDisable));
                        // Each info row gets the grey divider shadow as its background, marking
                        // the end of a section.
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == selectToastNotifPositionSideInfoRow) {
                        privacyCell.setText(LocaleController.getString("SelectToastNotificationPositionSide", R.string.SelectToastNotificationPositionSide));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == changeToastNotifiTextSizeInfoRow) {
                        privacyCell.setText(LocaleController.getString("ChangeToastNotificationTextSide", R.string.ChangeToastNotificationTextSide));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == changeToastNotifMarginInfoRow) {
                        privacyCell.setText(LocaleController.getString("ChangeToastNotificationMarginFromTopOrBottomOfScreen", R.string.ChangeToastNotificationMarginFromTopOrBottomOfScreen));
                        privacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                case 4:
                    TextSettingsCell textCell2 = (TextSettingsCell) holder.itemView;
                    if (position == toastNotifiSizeRow) {
                        // Size and margin rows show their stored numbers as plain text, such as 14
                        // for a size of 14.
                        textCell2.setTextAndValue(LocaleController.getString("ToastNotificationSize", R.string.ToastNotificationSize), String.valueOf(BoltConfig.toastNotificationSizeRow), false);
                    } else if (position == toastNotifMarginRow) {
                        textCell2.setTextAndValue(LocaleController.getString("ToastNotificationMargin", R.string.ToastNotificationMargin), String.valueOf(BoltConfig.toastNotificationMarginRow), false);
                    }
                    break;
                case 5:
                    MainPageIcon cell2 = (MainPageIcon) holder.itemView;
                    if (position == textColorRow) {
                        // Swatch rows show the stored ARGB colour next to their label.
                        cell2.setTextAndColor(LocaleController.getString("TextColor", R.string.TextColor), BoltConfig.toastTextColorPicker, true);
                    } else if (position == backGroundColorRow) {
                        cell2.setTextAndColor(LocaleController.getString("BackgoundColor", R.string.BackgoundColor), BoltConfig.toastBackgroundPicker, true);
                    }
                    break;
                case 6:
                    TextDetailSettingsCell textDetailCell = (TextDetailSettingsCell) holder.itemView;
                    if (position == toasNotiPositionRow) {
                        String value = "";
                        // The default case falls through to case 1, so any stored code other than
                        // 0 or 2 is shown as Center.
                        switch (BoltConfig.toastNotificationPositionRow) {
                            default:
                            case 1:
                                value = LocaleController.getString("Center", R.string.Center);
                                break;
                            case 2:
                                value = LocaleController.getString("Right", R.string.Right);
                                break;
                            case 0:
                                value = LocaleController.getString("Left", R.string.Left);
                                break;
                        }
                        textDetailCell.setTextAndValue(LocaleController.getString("ToastNotificationPosition", R.string.ToastNotificationPosition), value, false);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Item count comes from updateRows. It is 16 as long as the row list there is
            // unchanged.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == settingHeaderRow) {
                return 1;
            } else if (position == enableToastNotifRow
                    || position == dontShowTypingInGroupRow
                    || position == showOnlyFavoriteRow
                    || position == overrideNotifWhenPlayingRow
                    || position == toastNotifBottomRow) {
                return 2;
            } else if (position == enableOrDisableAllRow
                    || position == selectToastNotifPositionSideInfoRow
                    || position == changeToastNotifiTextSizeInfoRow
                    || position == changeToastNotifMarginInfoRow) {
                return 3;
            } else if (position == toastNotifiSizeRow
                    || position == toastNotifMarginRow) {
                return 4;
            } else if (position == textColorRow
                    || position == backGroundColorRow) {
                return 5;
            } else if (position == toasNotiPositionRow) {
                return 6;
            } else if (position == finalDividerRow) {
                return 7;
            }
            return 9;
        }
    }

}
