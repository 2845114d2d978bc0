/*
 * Builds a settings screen as a vertical list whose rows each show and change one value held in
 * static fields of BoltConfig. updateRows gives every row field a list position or -1, and the
 * adapter, the click handler and the delayed refresh calls all read those same fields, so the
 * fields must be set before the list is first queried. A tap either flips a switch and updates the
 * tapped cell at once, opens another screen, or opens a bottom sheet whose choice is written
 * through a BoltConfig setter, after which that row is redrawn 500 ms later. A reset item in the
 * action bar puts a fixed set of these values back to preset states and rebuilds all screens.
 */
package org.telegram.BoltSettings.Settings.ChatListMainPage;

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
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.FiltersSetupActivity;
import org.telegram.ui.LaunchActivity;

/**
 * Fragment that owns the row layout and every sheet opened from it; the inner adapter reads this
 * class's row fields directly, so any change to the layout must keep updateRows, the click
 * handler, isEnabled, getItemViewType and onBindViewHolder in agreement.
 */
public class BoltChatMainActivity extends BaseFragment {
    private RecyclerListView listView;
    /**
     * Created in createView and read later by the posted refresh lambdas; every such refresh comes
     * from a click on the list, so createView has already run by then.
     */
    private ListChatMainAdapter listAdapter;

    /**
     * Each field ending in Row holds the list position of one row, or -1 when updateRows leaves
     * that row out; no other method assigns them.
     */
    private int mainPageIconsRow;
    private int mainPageTitleRow;
    private int mainPageSubTitleRow;
    private int showAvatarInsteadOfMenuRow;

    /**
     * Total number of visible rows, returned by getItemCount; while updateRows runs it is also the
     * next free position.
     */
    private int rowCount;
    private int headerHeaderRow;
    private int actionBarShadowRow;
    private int tabBarShadowRow;

    /**
     * Row fields for the categories section; updateRows sets each of them to -1.
     */
    private int catagoriesHeaderRow;
    private int manageCategoriesRow;
    private int showCategoriesOnStartRow;

    /**
     * Position of the row that opens the check-box sheet for the chat long-press options.
     */
    private int dialogOperationItemsRow;

    /**
     * Set to -1 by updateRows, yet the click handler, the chat preview sheet and the bind code
     * still key off it.
     */
    private int enableChatPreviewRow;
    private int chatPreviewVibrateOnShowRow;
    private int sortTypeRow;
    private int defaultCategoryRow;

    private int listHeaderRow;

    private int quotationHistoryWasClearedRow;

    /**
     * Rows for the three number-picker settings; each is -1 in the current layout, so their sheets
     * cannot be reached from the list.
     */
    private int avatarRadiusRow;
    private int avatarSizeRow;
    private int avatarMarginRow;

    private int shadowsHeaderRow;
    private int changeTabsWithSwipeRow;
    private int openMenuWithSwipeRow;
    private int archiveChatWithSwipeRow;
    private int showStatusRow;

    /**
     * Rows for the two avatar-tap choices, both using the same three-option mapping.
     */
    private int touchOnUserAvatarRow;
    private int touchOnGroupAvatarRow;
    private int folderRow;

    private int listSecondHeaderRow;

    /**
     * Divider rows use view type 6, take no clicks and get no text in onBindViewHolder.
     */
    private int firstDividerRow;
    private int thirdDividerRow;
    private int fourthDividerRow;
    private int fifthDividerRow;
    private int finalDividerRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    /**
     * Assigns positions in display order by post-incrementing rowCount, and sets every hidden row
     * to -1. Traced through: header 0, showAvatarInsteadOfMenu 1, folder 2, firstDivider 3,
     * listHeader 4, dialogOperationItems 5, showStatus 6, touchOnUserAvatar 7, touchOnGroupAvatar
     * 8, fifthDivider 9, leaving rowCount at 10.
     */
    private void updateRows() {
        // Starting from zero makes a repeat call renumber the list from the top rather than
        // appending after the old rows.
        rowCount = 0;

        headerHeaderRow = rowCount++;
        // An adapter position is never negative, so -1 keeps a row out of the list and makes every
        // comparison against it in click, bind and view-type code fail.
        mainPageIconsRow = -1;
        mainPageTitleRow = -1;
        mainPageSubTitleRow = -1;
        showAvatarInsteadOfMenuRow = rowCount++;
        folderRow = rowCount++;
        firstDividerRow = rowCount++;

        // Every row of the shadows and categories sections is hidden; only the positions assigned
        // with rowCount++ appear.
        shadowsHeaderRow = -1;
        actionBarShadowRow = -1;
        tabBarShadowRow = -1;
        thirdDividerRow = -1;
        catagoriesHeaderRow = -1;
        manageCategoriesRow = -1;
        showCategoriesOnStartRow = -1;
        sortTypeRow = -1;
        defaultCategoryRow = -1;
        fourthDividerRow = -1;
        // The list header takes position 4 and labels the group that follows it.
        listHeaderRow = rowCount++;

        // The following chat-preview and swipe rows are hidden, so dialogOperationItemsRow (5) is
        // followed directly by showStatusRow (6).
        dialogOperationItemsRow = rowCount++;
        enableChatPreviewRow = -1;
        chatPreviewVibrateOnShowRow = -1;
        quotationHistoryWasClearedRow = -1;
        changeTabsWithSwipeRow = -1;
        openMenuWithSwipeRow = -1;
        archiveChatWithSwipeRow = -1;

        showStatusRow = rowCount++;
        touchOnUserAvatarRow = rowCount++;
        touchOnGroupAvatarRow = rowCount++;
        // Last visible row at position 9; after it rowCount is 10, which is the item count the
        // adapter reports.
        fifthDividerRow = rowCount++;

        // The second list section and the final divider are hidden as well, so nothing is added
        // past position 9.
        listSecondHeaderRow = -1;
        avatarRadiusRow = -1;
        avatarSizeRow = -1;
        avatarMarginRow = -1;
        finalDividerRow = -1;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("ChatListMainPage", R.string.ChatListMainPage));
        // On tablets the action bar is told not to occupy the status bar area.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the action bar reports for the back button, which closes this
                // fragment; no other id is handled here.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarMenu menu = actionBar.createMenu();
        // The reset item gets its own click listener, so it calls resetMe directly instead of
        // passing its id 1 through onItemClick, which ignores it.
        ActionBarMenuItem item = menu.addItem(1, R.drawable.msg_reset);
        item.setOnClickListener(view -> {resetMe();});

        listAdapter = new ListChatMainAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        // The gray window background shows around the white cells and behind the divider rows.
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are switched off in the layout manager, and the item animator
        // and layout animation are cleared below, so notifyItemChanged rebinds a row in place
        // without a change animation.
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
        shadow.setTranslationY(AndroidUtilities.dp(48));
        // The 3 dp shadow is gravity-bottom with a 48 dp bottom margin, which puts it 48 dp above
        // the bottom edge; the 48 dp translationY above moves it back down so it lies flush on the
        // bottom edge.
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.LEFT | Gravity.BOTTOM, 0, 0, 0, 48));

        // Compares the tapped position with each row field in turn and runs the first match;
        // fields set to -1 never match, and isEnabled keeps headers and dividers from being
        // tapped.
        listView.setOnItemClickListener((view, position) -> {
            if (position == mainPageTitleRow) {
                showMainPageTitleSheet(context);
            } else if (position == mainPageSubTitleRow) {
                showMainPageSubTitleSheet(context);
            } else if (position == mainPageIconsRow) {
                presentFragment(new MainPageIconsActivity());
            } else if (position == showAvatarInsteadOfMenuRow) {
                showAvatarInsteadSheet(context);
            } else if (position == actionBarShadowRow) {
                // Switch rows follow one pattern: toggle the stored flag, then set the tapped cell
                // from the BoltConfig field so it shows the value now stored. The instanceof check
                // restricts the cast to check cells.
                BoltConfig.toggleActionBarShadow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.actionBarShadow);
                }
            } else if (position == tabBarShadowRow) {
                BoltConfig.toggleTabBarShadow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.tabBarShadow);
                }


            } else if (position == manageCategoriesRow) {
                // This row has no click action.
            } else if (position == showCategoriesOnStartRow) {
                // Same toggle-then-show pattern for the categories-on-start flag.
                BoltConfig.toggleShowCategoriesOnStart();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showCategoriesOnStart);
                }
            } else if (position == sortTypeRow) {
                // Sort type and default category open radio sheets that write the choice and
                // refresh their own row.
                showSortTypeSheet(context);
            } else if (position == defaultCategoryRow) {
                showDefaultCategory(context);


            } else if (position == dialogOperationItemsRow) {
                // Opens a multi-choice sheet; the row's summary text is rebuilt after each
                // check-box tap.
                showDialogMenuOptionSheet();
            } else if (position == enableChatPreviewRow) {
                showChatPreviewSheet();

                // The refresh is posted as soon as the sheet is shown, so it runs 500 ms later
                // whether or not a choice has been made; the sheet's own click handler posts a
                // second one.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(enableChatPreviewRow), 500);

            } else if (position == chatPreviewVibrateOnShowRow) {
                BoltConfig.toggleChatPreviewVibrateOnShow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.chatPreviewVibrateOnShow);
                }
            } else if (position == quotationHistoryWasClearedRow) {
                // Toggles the flag and shows the new value on the cell.
                BoltConfig.toggleQuotationHistoryWasCleared();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.quotationHistoryWasCleared);
                }
                // After the flag changes, dialogsNeedReload is posted on the NotificationCenter of
                // this fragment's currentAccount so its listeners can reload.
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.dialogsNeedReload);


            } else if (position == changeTabsWithSwipeRow) {
                // The three swipe flags use the same toggle-then-show pattern.
                BoltConfig.toggleChangeTabsWithSwipe();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.changeTabsWithSwipe);
                }
            } else if (position == openMenuWithSwipeRow) {
                BoltConfig.toggleOpenMenuWithSwipe();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.openMenuWithSwipe);
                }
            } else if (position == archiveChatWithSwipeRow) {
                BoltConfig.toggleArchiveChatWithSwipe();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.archiveChatWithSwipe);
                }


            } else if (position == avatarRadiusRow) {
                // Each number setting opens a picker sheet with its own Save button.
                showAvatarRadiusSheet(context);
            } else if (position == avatarSizeRow) {
                showAvatarSizeSheet(context);
            } else if (position == avatarMarginRow) {
                showAvatarMarginSheet(context);


            } else if (position == folderRow) {
                // The folder row opens FiltersSetupActivity as a new fragment instead of a sheet.
                presentFragment(new FiltersSetupActivity());
            } else if (position == showStatusRow) {
                // Flips the status indicator flag; the cell shows the stored value right after.
                BoltConfig.toggleShowStatusIndicator();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showStatusIndicator);
                }
            } else if (position == touchOnUserAvatarRow) {
                // Builds a single-choice sheet in place. Display order differs from the stored
                // codes: Disable stores 0, OpenProfile stores 2, OpenProfilePhoto stores 1, and
                // the list types maps each index to its code.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<Integer> types = new ArrayList<>();
                arrayList.add(LocaleController.getString("Disable", R.string.Disable));
                types.add(0);
                arrayList.add(LocaleController.getString("OpenProfile", R.string.OpenProfile));
                types.add(2);
                arrayList.add(LocaleController.getString("OpenProfilePhoto", R.string.OpenProfilePhoto));
                types.add(1);
                // Sheet layout: a 47 px-high header cell in a FrameLayout, then one radio cell per
                // option, stacked in a vertical LinearLayout.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout frameLayout2 = new FrameLayout(context);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("TouchOnUserAvatar", R.string.TouchOnUserAvatar));
                frameLayout2.addView(cell);
                linearLayout.addView(frameLayout2);
                for (int i = 0; i < arrayList.size(); i++) {
                    String label = arrayList.get(i);
                    RadioColorCell cell2 = new RadioColorCell(context);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    // The tag holds the option index, not the stored code; the click handler turns
                    // it back into the code through types.
                    cell2.setTag(i);
                    cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // The radio is checked where the stored value equals the option's code; with
                    // touchOnUserAvatar at 1 the third option is checked.
                    cell2.setTextAndValue(label, BoltConfig.touchOnUserAvatar == types.get(i));
                    linearLayout.addView(cell2);
                    cell2.setOnClickListener(v -> {
                        Integer which = (Integer) v.getTag();
                        // Tapping the second option (index 1) stores types.get(1), which is 2.
                        BoltConfig.setTouchOnUserAvatar(types.get(which));
                        // The row is redrawn 500 ms later so its summary re-reads
                        // BoltConfig.touchOnUserAvatar.
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(touchOnUserAvatarRow), 500);

                        // Closes the sheet right after the choice is stored.
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == touchOnGroupAvatarRow) {
                // Same sheet and mapping as the user-avatar branch, but it reads and writes
                // touchOnGroupAvatar and refreshes touchOnGroupAvatarRow.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<Integer> types = new ArrayList<>();
                arrayList.add(LocaleController.getString("Disable", R.string.Disable));
                types.add(0);
                arrayList.add(LocaleController.getString("OpenProfile", R.string.OpenProfile));
                types.add(2);
                arrayList.add(LocaleController.getString("OpenProfilePhoto", R.string.OpenProfilePhoto));
                types.add(1);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout frameLayout2 = new FrameLayout(context);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar));
                frameLayout2.addView(cell);
                linearLayout.addView(frameLayout2);
                for (int i = 0; i < arrayList.size(); i++) {
                    String label = arrayList.get(i);
                    RadioColorCell cell2 = new RadioColorCell(context);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell2.setTag(i);
                    cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // Checks the option whose code equals the stored group-avatar value.
                    cell2.setTextAndValue(label, BoltConfig.touchOnGroupAvatar == types.get(i));
                    linearLayout.addView(cell2);
                    cell2.setOnClickListener(v -> {
                        Integer which = (Integer) v.getTag();
                        // The tag index goes through types, so index 2 stores 1.
                        BoltConfig.setTouchOnGroupAvatar(types.get(which));
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(touchOnGroupAvatarRow), 500);

                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            }
        });
        return fragmentView;
    }

    /**
     * Asks for confirmation, then sets a fixed group of settings to preset values:
     * showAvatarInsteadOfMenu, chatPreviewType and the two avatar-tap choices to given numbers,
     * and a list of flags to true. Afterwards every fragment is rebuilt through the parent
     * activity, which is cast to LaunchActivity.
     */
    private void resetMe() {
        // Without an attached activity there is nothing to build the dialog on, so the reset is
        // not offered.
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // Each check writes only when the current value differs from the preset, and the toggles
        // run only while a flag is false, so every listed flag ends up true no matter how often
        // reset is confirmed.
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialog, which) -> {
            // Preset 1 is the MultiAccountEnable option in showAvatarInsteadSheet.
            if (BoltConfig.showAvatarInsteadOfMenu != 1) {
                BoltConfig.setShowAvatarInsteadOfMenu(1);
            }
            if (!BoltConfig.actionBarShadow) {
                BoltConfig.toggleActionBarShadow();
            }
            if (!BoltConfig.tabBarShadow) {
                BoltConfig.toggleTabBarShadow();
            }
            if (!BoltConfig.selectAllRowDialog) {
                BoltConfig.toggleSelectAllRowDialog();
            }
            if (!BoltConfig.chatPreviewDialog) {
                BoltConfig.toggleChatPreviewDialog();
            }
            if (!BoltConfig.hideRowDialog) {
                BoltConfig.toggleHideRowDialog();
            }
            if (!BoltConfig.addToHomeScreenDialog) {
                BoltConfig.toggleAddToHomeScreenDialog();
            }
            // Preset 0 is the yeneAppNew option in showChatPreviewSheet.
            if (BoltConfig.chatPreviewType != 0) {
                BoltConfig.setChatPreviewType(0);
            }
            if (!BoltConfig.chatPreviewVibrateOnShow) {
                BoltConfig.toggleChatPreviewVibrateOnShow();
            }
            if (!BoltConfig.quotationHistoryWasCleared) {
                BoltConfig.toggleQuotationHistoryWasCleared();
            }
            if (!BoltConfig.showStatusIndicator) {
                BoltConfig.toggleShowStatusIndicator();
            }
            // Preset 1 for both avatar-tap settings is the OpenProfilePhoto option.
            if (BoltConfig.touchOnUserAvatar != 1) {
                BoltConfig.setTouchOnUserAvatar(1);
            }
            if (BoltConfig.touchOnGroupAvatar != 1) {
                BoltConfig.setTouchOnGroupAvatar(1);
            }
            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        // Cancel only closes the dialog; nothing is changed.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Opens a bottom sheet with one check box per long-press option; unlike the radio sheets it
     * stays open so several boxes can be changed in a row.
     */
    private void showDialogMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        // arrayList, checks and types are parallel lists filled in the same order, so index i
        // gives one option's label, current state and handler code.
        ArrayList<Boolean> checks = new ArrayList<>();
        arrayList.add(LocaleController.getString("SelectAll", R.string.SelectAll));
        checks.add(BoltConfig.selectAllRowDialog);
        // The codes 1, 2, 5 and 6 only choose a branch in the click handler below; they are not
        // stored anywhere.
        types.add(1);
        arrayList.add(LocaleController.getString("ChatPreview", R.string.ChatPreview));
        checks.add(BoltConfig.chatPreviewDialog);
        types.add(2);
        arrayList.add(LocaleController.getString("Hide", R.string.Hide));
        checks.add(BoltConfig.hideRowDialog);
        types.add(5);
        arrayList.add(LocaleController.getString("AddToHomeScreen", R.string.AddToHomeScreen));
        checks.add(BoltConfig.addToHomeScreenDialog);
        types.add(6);
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(parentActivity);
        HeaderCell cell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("DialogOperationItems", R.string.DialogOperationItems));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < arrayList.size(); i++) {
            String label = arrayList.get(i);
            CheckBoxCell cell2 = new CheckBoxCell(parentActivity, 1);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            // The tag is the option index; the handler reads types at that index to pick which
            // flag to toggle.
            cell2.setTag(i);
            // Each box starts from the flag's current value, and the empty second string gives the
            // cell no value text.
            cell2.setText(label, "", checks.get(i), true);
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Picks the flag by code, toggles it, and sets this same captured cell to the new
                // value with animation.
                if (types.get(which) == 1) {
                    BoltConfig.toggleSelectAllRowDialog();
                    cell2.setChecked(BoltConfig.selectAllRowDialog,true);
                } else if (types.get(which) == 2) {
                    BoltConfig.toggleChatPreviewDialog();
                    cell2.setChecked(BoltConfig.chatPreviewDialog,true);
                } else if (types.get(which) == 5) {
                    BoltConfig.toggleHideRowDialog();
                    cell2.setChecked(BoltConfig.hideRowDialog,true);
                } else if (types.get(which) == 6) {
                    BoltConfig.toggleAddToHomeScreenDialog();
                    cell2.setChecked(BoltConfig.addToHomeScreenDialog,true);
                }

                // Each tap posts its own delayed refresh, so the row summary of enabled options
                // catches up 500 ms after the last change.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(dialogOperationItemsRow), 500);

            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the chat preview style, with codes in reverse of display order: Disabled
     * stores 2, the second option stores 1, yeneAppNew stores 0.
     */
    private void showChatPreviewSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        ArrayList<String> previewString = new ArrayList<>();
        ArrayList<Integer> previewTypes = new ArrayList<>();
        previewString.add(LocaleController.getString("Disabled", R.string.Disabled));
        previewTypes.add(2);
        previewString.add(LocaleController.getString("Telegram", R.string.Telegram));
        previewTypes.add(1);
        previewString.add(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        previewTypes.add(0);
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(parentActivity);
        HeaderCell cell = new HeaderCell(parentActivity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("ChatPreviewType", R.string.ChatPreviewType));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < previewString.size(); i++) {
            String label = previewString.get(i);
            RadioColorCell cell2 = new RadioColorCell(parentActivity);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // With chatPreviewType at 0 the third option (yeneAppNew) is the checked one.
            cell2.setTextAndValue(label, BoltConfig.chatPreviewType == previewTypes.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Tapping index 0 stores previewTypes.get(0), which is 2.
                BoltConfig.setChatPreviewType(previewTypes.get(which));
                // Refreshes enableChatPreviewRow, the row whose summary is derived from
                // chatPreviewType.
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(enableChatPreviewRow), 500);

                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the default category; the stored codes 0 to 3 equal the option indices.
     */
    private void showDefaultCategory(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> categoryTypes = new ArrayList<>();
        // The labels for codes 0 and 1 are fixed English strings, while the row summary in
        // onBindViewHolder uses the localized LastSelected and AllChats strings.
        arrayList.add("Last selected");
        categoryTypes.add(0);
        arrayList.add("All Chats");
        categoryTypes.add(1);
        arrayList.add(LocaleController.getString("NotCategorized", R.string.NotCategorized));
        categoryTypes.add(2);
        arrayList.add(LocaleController.getString("SelectACategory", R.string.SelectACategory));
        categoryTypes.add(3);
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("DefaultCategory", R.string.DefaultCategory));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < arrayList.size(); i++) {
            String label = arrayList.get(i);
            RadioColorCell cell2 = new RadioColorCell(context);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // The option is checked when defaultCategory equals its code.
            cell2.setTextAndValue(label, BoltConfig.defaultCategory == categoryTypes.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Since codes equal indices, tapping index 3 stores 3.
                BoltConfig.setDefaultCategory(categoryTypes.get(which));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(defaultCategoryRow), 500);

                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Picker sheet for avatarRadius: a NumberPicker limited to 0 through 20 and a Save text
     * button; nothing is stored until Save is tapped.
     */
    private void showAvatarRadiusSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("AvatarRadius", R.string.AvatarRadius));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        NumberPicker picker = new NumberPicker(context);
        picker.setGravity(Gravity.CENTER_HORIZONTAL);
        picker.setMinValue(0);
        picker.setMaxValue(20);
        // The picker opens on the stored radius.
        picker.setValue(BoltConfig.avatarRadius);
        TextView button = new TextView(context);
        button.setEnabled(true);
        button.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setAllCaps(true);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setText(LocaleController.getString("Save", R.string.Save));
        // The picker is 100 units wide and centred; the Save button spans the width with a bottom
        // margin of 5.
        linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(button, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));
        button.setOnClickListener(v -> {
            // Stores the picked value, always within 0 to 20, and schedules a redraw of the radius
            // row after 500 ms.
            BoltConfig.setAvatarRadius(picker.getValue());
            AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(avatarRadiusRow), 500);

            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Same picker sheet as the radius one, bound to avatarSize with the same 0 to 20 range.
     */
    private void showAvatarSizeSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("AvatarSize", R.string.AvatarSize));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        NumberPicker picker = new NumberPicker(context);
        picker.setGravity(Gravity.CENTER_HORIZONTAL);
        picker.setMinValue(0);
        picker.setMaxValue(20);
        picker.setValue(BoltConfig.avatarSize);
        TextView button = new TextView(context);
        button.setEnabled(true);
        button.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setAllCaps(true);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(button, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));
        button.setOnClickListener(v -> {
            // Stores the picked size and redraws avatarSizeRow half a second later.
            BoltConfig.setAvatarSize(picker.getValue());
            AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(avatarSizeRow), 500);

            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Same picker sheet again, bound to avatarMargin with the 0 to 20 range.
     */
    private void showAvatarMarginSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("AvatarMargin", R.string.AvatarMargin));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        NumberPicker picker = new NumberPicker(context);
        picker.setGravity(Gravity.CENTER_HORIZONTAL);
        picker.setMinValue(0);
        picker.setMaxValue(20);
        picker.setValue(BoltConfig.avatarMargin);
        TextView button = new TextView(context);
        button.setEnabled(true);
        button.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setAllCaps(true);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(button, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));
        button.setOnClickListener(v -> {
            // Stores the picked margin and redraws avatarMarginRow half a second later.
            BoltConfig.setAvatarMargin(picker.getValue());
            AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(avatarMarginRow), 500);

            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the sort order: Manual stores 0, UnreadCountsUnmute 1, UnreadCountsMute 2,
     * matching the option indices.
     */
    private void showSortTypeSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> sortTypesRow = new ArrayList<>();
        arrayList.add(LocaleController.getString("Manual", R.string.Manual));
        sortTypesRow.add(0);
        arrayList.add(LocaleController.getString("UnreadCountsUnmute", R.string.UnreadCountsUnmute));
        sortTypesRow.add(1);
        arrayList.add(LocaleController.getString("UnreadCountsMute", R.string.UnreadCountsMute));
        sortTypesRow.add(2);
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("SortType", R.string.SortType));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < arrayList.size(); i++) {
            String label = arrayList.get(i);
            RadioColorCell cell2 = new RadioColorCell(context);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // Checks the option whose code equals BoltConfig.sortTypeRow.
            cell2.setTextAndValue(label, BoltConfig.sortTypeRow == sortTypesRow.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Since codes equal indices, tapping the third option stores 2.
                BoltConfig.setSortTypeRow(sortTypesRow.get(which));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(sortTypeRow), 500);

                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for showAvatarInsteadOfMenu with codes 0 Never, 1 MultiAccountEnable, 2 Always,
     * equal to the option indices.
     */
    private void showAvatarInsteadSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Integer> showTypes = new ArrayList<>();
        arrayList.add(LocaleController.getString("Never", R.string.Never));
        showTypes.add(0);
        arrayList.add(LocaleController.getString("MultiAccountEnable", R.string.MultiAccountEnable));
        showTypes.add(1);
        arrayList.add(LocaleController.getString("Always", R.string.Always));
        showTypes.add(2);
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("ShowAvatarInsteadOfMenu", R.string.ShowAvatarInsteadOfMenu));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < arrayList.size(); i++) {
            String label = arrayList.get(i);
            RadioColorCell cell2 = new RadioColorCell(context);

            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // Checks the option matching the stored code.
            cell2.setTextAndValue(label, BoltConfig.showAvatarInsteadOfMenu == showTypes.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // After storing the choice and closing the sheet, the handler also calls
                // rebuildAllFragments(false) on the parent activity, cast to LaunchActivity.
                BoltConfig.setShowAvatarInsteadOfMenu(showTypes.get(which));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(showAvatarInsteadOfMenuRow), 500);

                builder.getDismissRunnable().run();
                ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the main page subtitle: yeneAppNew 0, TabName 1, Disable 2, codes equal to
     * indices.
     */
    private void showMainPageSubTitleSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        ArrayList<String> subTitleTypeString = new ArrayList<>();
        ArrayList<Integer> subTitleType = new ArrayList<>();
        subTitleTypeString.add(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        subTitleType.add(0);
        subTitleTypeString.add(LocaleController.getString("TabName", R.string.TabName));
        subTitleType.add(1);
        subTitleTypeString.add(LocaleController.getString("Disable", R.string.Disable));
        subTitleType.add(2);
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("MainPageSubTitle", R.string.MainPageSubTitle));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < subTitleTypeString.size(); i++) {
            String label = subTitleTypeString.get(i);
            RadioColorCell cell2 = new RadioColorCell(context);

            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // Checks the option whose code equals mainPageSubTitle.
            cell2.setTextAndValue(label, BoltConfig.mainPageSubTitle == subTitleType.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Stores the code; the redraw targets mainPageSubTitleRow.
                BoltConfig.setMainPageSubTitle(subTitleType.get(which));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(mainPageSubTitleRow), 500);

                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Radio sheet for the main page title, with the same three options and codes as the subtitle
     * sheet, stored through setMainPageTitleRow.
     */
    private void showMainPageTitleSheet(Context context) {
        if (getParentActivity() == null) {
            return;
        }
        ArrayList<String> titleTypeString = new ArrayList<>();
        ArrayList<Integer> titleType = new ArrayList<>();
        titleTypeString.add(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        titleType.add(0);
        titleTypeString.add(LocaleController.getString("TabName", R.string.TabName));
        titleType.add(1);
        titleTypeString.add(LocaleController.getString("Disable", R.string.Disable));
        titleType.add(2);
        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout2 = new FrameLayout(context);
        HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("MainPageTitle", R.string.MainPageTitle));
        frameLayout2.addView(cell);
        linearLayout.addView(frameLayout2);
        for (int i = 0; i < titleTypeString.size(); i++) {
            String label = titleTypeString.get(i);
            RadioColorCell cell2 = new RadioColorCell(context);
            cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell2.setTag(i);
            cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // Checks the option whose code equals BoltConfig.mainPageTitleRow, a BoltConfig field
            // distinct from this fragment's mainPageTitleRow position.
            cell2.setTextAndValue(label, BoltConfig.mainPageTitleRow == titleType.get(i));
            linearLayout.addView(cell2);
            cell2.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // Stores the chosen code; the refresh below uses this fragment's row position of
                // the same name.
                BoltConfig.setMainPageTitleRow(titleType.get(which));
                AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(mainPageTitleRow), 500);

                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Adapter mapping each position to a cell type and content by comparing it with the enclosing
     * fragment's row fields; it holds no row data of its own.
     */
    private class ListChatMainAdapter extends RecyclerListView.SelectionAdapter {

        /**
         * Context used to build every cell.
         */
        private Context context;

        private ListChatMainAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Uses the holder's current adapter position, then checks it against the tappable
            // rows.
            int position = holder.getAdapterPosition();
            // Only setting rows are tappable; headers and dividers are absent from this list. In
            // the current layout that enables positions 1, 2, 5, 6, 7 and 8.
            return position == mainPageIconsRow || position == folderRow|| position == showAvatarInsteadOfMenuRow ||  position == actionBarShadowRow || position == tabBarShadowRow || position == manageCategoriesRow ||
                    position == showCategoriesOnStartRow || position == sortTypeRow || position == defaultCategoryRow || position == dialogOperationItemsRow || position == enableChatPreviewRow ||
                    position == chatPreviewVibrateOnShowRow || position == quotationHistoryWasClearedRow || position == changeTabsWithSwipeRow || position == openMenuWithSwipeRow || position == archiveChatWithSwipeRow ||
                    position == avatarRadiusRow || position == avatarSizeRow || position == avatarMarginRow || position == showStatusRow || position == touchOnUserAvatarRow || position == touchOnGroupAvatarRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // view is assigned only in cases 1 to 6, so getItemViewType must return one of those
            // for every visible row before setLayoutParams runs.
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
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 6:
                    view = new ShadowSectionCell(context);
                    Drawable dr1 = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    // The divider background layers the greydivider drawable over a full-size gray
                    // fill, so it blends with the window background.
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), dr1);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            // Each cell fills the list width and sizes its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    // Two headers share the List text; only listHeaderRow (4) is visible.
                    if (position == headerHeaderRow) {
                        headerCell.setText(LocaleController.getString("Header", R.string.Header));
                    } else if (position == shadowsHeaderRow) {
                        headerCell.setText(LocaleController.getString("Shadows", R.string.Shadows));
                    } else if (position == catagoriesHeaderRow) {
                        headerCell.setText(LocaleController.getString("Categories", R.string.Categories));
                    } else if (position == listHeaderRow) {
                        headerCell.setText(LocaleController.getString("List", R.string.List));
                    } else if (position == listSecondHeaderRow) {
                        headerCell.setText(LocaleController.getString("List", R.string.List));
                    }
                    break;
                case 2:
                    // Switch cells read the flag every time they bind, so a refresh always shows
                    // the stored state.
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == actionBarShadowRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ActionBarShadow", R.string.ActionBarShadow), BoltConfig.actionBarShadow, true);
                    } else if (position == tabBarShadowRow) {
                        textCell.setTextAndCheck(LocaleController.getString("TabBarShadow", R.string.TabBarShadow), BoltConfig.tabBarShadow, false);
                    } else if (position == showCategoriesOnStartRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowCategoriesOnStart", R.string.ShowCategoriesOnStart), LocaleController.getString("ShowCategoriesOnStartDesc", R.string.ShowCategoriesOnStartDesc), BoltConfig.showCategoriesOnStart, true, true);

                    } else if (position == chatPreviewVibrateOnShowRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ChatPreviewVibrateOnShow", R.string.ChatPreviewVibrateOnShow), BoltConfig.chatPreviewVibrateOnShow, true);
                    } else if (position == quotationHistoryWasClearedRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("QuotationHistoryWasCleared", R.string.QuotationHistoryWasCleared), LocaleController.getString("QuotationHistoryWasClearedDesc", R.string.QuotationHistoryWasClearedDesc), BoltConfig.quotationHistoryWasCleared, true, true);

                    } else if (position == changeTabsWithSwipeRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ChangeTabsWithSwipe", R.string.ChangeTabsWithSwipe), LocaleController.getString("ChangeTabsWithSwipeDesc", R.string.ChangeTabsWithSwipeDesc), BoltConfig.changeTabsWithSwipe, true, true);
                    } else if (position == openMenuWithSwipeRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("OpenMenuWithSwipe", R.string.OpenMenuWithSwipe), LocaleController.getString("OpenMenuWithSwipeDesc", R.string.OpenMenuWithSwipeDesc), BoltConfig.openMenuWithSwipe, true, true);
                    } else if (position == archiveChatWithSwipeRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ArchiveChatWithSwipe", R.string.ArchiveChatWithSwipe), LocaleController.getString("ArchiveChatWithSwipeDesc", R.string.ArchiveChatWithSwipeDesc), BoltConfig.archiveChatWithSwipe, true, false);
                    } else if (position == showStatusRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowStatusInDicator", R.string.ShowStatusInDicator), LocaleController.getString("ShowStatusWithDescr", R.string.ShowStatusWithDescr), BoltConfig.showStatusIndicator, true, true);
                    }
                    break;
                case 3:
                    TextDetailSettingsCell textDetailSettingsCell = (TextDetailSettingsCell) holder.itemView;
                    // The detail line may wrap, so long summaries such as the dialog options list
                    // are shown in full.
                    textDetailSettingsCell.setMultilineDetail(true);
                    if (position == mainPageTitleRow) {
                        String value;
                        // Codes map back to labels as in the title sheet; any value other than 1
                        // or 2 shows the yeneAppNew label through the shared default case.
                        switch (BoltConfig.mainPageTitleRow) {
                            case 1:
                                value = LocaleController.getString("TabName", R.string.TabName);
                                break;
                            case 2:
                                value = LocaleController.getString("Disable", R.string.Disable);
                                break;
                            case 0:
                            default:
                                value = LocaleController.getString("yeneAppNew", R.string.yeneAppNew);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("MainPageTitle", R.string.MainPageTitle), value, true);
                    } else if (position == mainPageSubTitleRow) {
                        String value;
                        // For the subtitle the default case is TabName, so an unknown code shows
                        // as code 1.
                        switch (BoltConfig.mainPageSubTitle) {
                            case 0:
                                value = LocaleController.getString("yeneAppNew", R.string.yeneAppNew);
                                break;
                            case 2:
                                value = LocaleController.getString("Disable", R.string.Disable);
                                break;
                            case 1:
                            default:
                                value = LocaleController.getString("TabName", R.string.TabName);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("MainPageSubTitle", R.string.MainPageSubTitle), value, true);
                    } else if (position == showAvatarInsteadOfMenuRow) {
                        String value;
                        // Any value outside 0 and 1 shows Always, the label of code 2.
                        switch (BoltConfig.showAvatarInsteadOfMenu) {
                            case 0:
                                value = LocaleController.getString("Never", R.string.Never);
                                break;
                            case 1:
                                value = LocaleController.getString("MultiAccountEnable", R.string.MultiAccountEnable);
                                break;
                            case 2:
                            default:
                                value = LocaleController.getString("Always", R.string.Always);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("ShowAvatarInsteadOfMenu", R.string.ShowAvatarInsteadOfMenu), value, true);
                    } else if (position == sortTypeRow) {
                        String value;
                        // Unknown sort codes show Manual, the label of code 0.
                        switch (BoltConfig.sortTypeRow) {
                            case 1:
                                value = LocaleController.getString("UnreadCountsUnmute", R.string.UnreadCountsUnmute);
                                break;
                            case 2:
                                value = LocaleController.getString("UnreadCountsMute", R.string.UnreadCountsMute);
                                break;
                            case 0:
                            default:
                                value = LocaleController.getString("Manual", R.string.Manual);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("SortType", R.string.SortType), value, true);
                    } else if (position == defaultCategoryRow) {
                        String value;
                        // Codes 1 to 3 have their own labels; 0 and anything else show
                        // LastSelected.
                        switch (BoltConfig.defaultCategory) {
                            case 1:
                                value = LocaleController.getString("AllChats", R.string.AllChats);
                                break;
                            case 2:
                                value = LocaleController.getString("NotCategorized", R.string.NotCategorized);
                                break;
                            case 3:
                                value = LocaleController.getString("SelectACategory", R.string.SelectACategory);
                                break;
                            case 0:
                            default:
                                value = LocaleController.getString("LastSelected", R.string.LastSelected);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("DefaultCategory", R.string.DefaultCategory), value, false);
                    } else if (position == dialogOperationItemsRow) {
                        // Joins the labels of enabled options with ", " in fixed order; with only
                        // SelectAll and Hide on, it gives "SelectAll, Hide" in localized form.
                        StringBuilder sb = new StringBuilder();
                        if (BoltConfig.selectAllRowDialog) {
                            sb.append(LocaleController.getString("SelectAll", R.string.SelectAll));
                        }
                        if (BoltConfig.chatPreviewDialog) {
                            // A separator is added only when something is already written, so the
                            // list never starts with a comma.
                            if (sb.length() != 0) {
                                sb.append(", ");
                            }
                            sb.append(LocaleController.getString("ChatPreview", R.string.ChatPreview));
                        }
                        if (BoltConfig.hideRowDialog) {
                            if (sb.length() != 0) {
                                sb.append(", ");
                            }
                            sb.append(LocaleController.getString("Hide", R.string.Hide));
                        }
                        if (BoltConfig.addToHomeScreenDialog) {
                            if (sb.length() != 0) {
                                sb.append(", ");
                            }
                            sb.append(LocaleController.getString("AddToHomeScreen", R.string.AddToHomeScreen));
                        }
                        String value;
                        // With no option enabled the summary is empty.
                        if (sb.length() != 0) {
                            value = sb.toString();
                        } else {
                            value = "";
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("DialogOperationItems", R.string.DialogOperationItems), value, true);
                    } else if (position == touchOnUserAvatarRow) {
                        String value;
                        // Same code mapping as the avatar sheets: 0 Disable, 2 OpenProfile, and 1
                        // or anything else OpenProfilePhoto.
                        switch (BoltConfig.touchOnUserAvatar) {
                            case 0:
                                value = LocaleController.getString("Disable", R.string.Disable);
                                break;
                            case 2:
                                value = LocaleController.getString("OpenProfile", R.string.OpenProfile);
                                break;
                            case 1:
                            default:
                                value = LocaleController.getString("OpenProfilePhoto", R.string.OpenProfilePhoto);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("TouchOnUserAvatar", R.string.TouchOnUserAvatar), value, true);
                    } else if (position == touchOnGroupAvatarRow) {
                        String value;
                        // Mapping for group avatars, identical to the user-avatar case.
                        switch (BoltConfig.touchOnGroupAvatar) {
                            case 0:
                                value = LocaleController.getString("Disable", R.string.Disable);
                                break;
                            case 2:
                                value = LocaleController.getString("OpenProfile", R.string.OpenProfile);
                                break;
                            case 1:
                            default:
                                value = LocaleController.getString("OpenProfilePhoto", R.string.OpenProfilePhoto);
                                break;
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("TouchOnGroupAvatar", R.string.TouchOnGroupAvatar), value, false);
                    } else if (position == enableChatPreviewRow) {
                        // Codes 0 and 1 get a label only while enableChatPreview is also set; code
                        // 2 shows Disabled regardless, and any other combination leaves the value
                        // empty.
                        String value = "";
                        if (BoltConfig.chatPreviewType == 0 && BoltConfig.enableChatPreview) {
                            value = LocaleController.getString("yeneAppNew", R.string.yeneAppNew);
                        } else if (BoltConfig.chatPreviewType == 1 && BoltConfig.enableChatPreview) {
                            value = LocaleController.getString("Telegram", R.string.Telegram);
                        } else if (BoltConfig.chatPreviewType == 2) {
                            value = LocaleController.getString("Disabled", R.string.Disabled);
                        }
                        textDetailSettingsCell.setTextAndValue(LocaleController.getString("EnableChatPreview", R.string.EnableChatPreview), value, true);
                    }
                    break;
                case 4:
                    TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;
                    // Number settings show the stored integer as text; radius 12 would show "12".
                    if (position == avatarRadiusRow) {
                        textSettingsCell.setTextAndValue(LocaleController.getString("AvatarRadius", R.string.AvatarRadius), String.valueOf(BoltConfig.avatarRadius), true);
                    } else if (position == avatarSizeRow) {
                        textSettingsCell.setTextAndValue(LocaleController.getString("AvatarSize", R.string.AvatarSize), String.valueOf(BoltConfig.avatarSize), true);
                    } else if (position == avatarMarginRow) {
                        textSettingsCell.setTextAndValue(LocaleController.getString("AvatarMargin", R.string.AvatarMargin), String.valueOf(BoltConfig.avatarMargin), false);
                    }
                    break;
                case 5:
                    TextCell textCell1 = (TextCell) holder.itemView;
                    // Plain text rows; folderRow is the only one visible in the current layout.
                    if (position == mainPageIconsRow) {
                        textCell1.setText(LocaleController.getString("MainPageIcons", R.string.MainPageIcons), true);
                    } else if (position == manageCategoriesRow) {
                        textCell1.setText(LocaleController.getString("ManageCategories", R.string.ManageCategories), true);
                    } else if (position == folderRow) {
                        textCell1.setText(LocaleController.getString("Folder", R.string.Folder), false);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return rowCount;
        }

        @Override
        public int getItemViewType(int i) {
            if (i == headerHeaderRow || i == shadowsHeaderRow || i == catagoriesHeaderRow || i == listHeaderRow || i == listSecondHeaderRow) {
                return 1;
            } else if (i == actionBarShadowRow || i == tabBarShadowRow || i == showCategoriesOnStartRow || i == chatPreviewVibrateOnShowRow ||
                    i == quotationHistoryWasClearedRow || i == changeTabsWithSwipeRow || i == openMenuWithSwipeRow || i == archiveChatWithSwipeRow || i == showStatusRow) {
                return 2;
            } else if (i == mainPageTitleRow || i == mainPageSubTitleRow || i == showAvatarInsteadOfMenuRow || i == sortTypeRow || i == defaultCategoryRow ||
                    i == dialogOperationItemsRow || i == touchOnUserAvatarRow || i == touchOnGroupAvatarRow || i == enableChatPreviewRow) {
                return 3;
            } else if (i == avatarRadiusRow || i == avatarSizeRow || i == avatarMarginRow) {
                return 4;
            } else if (i == mainPageIconsRow || i == manageCategoriesRow || i == folderRow) {
                return 5;
            } else if (i == firstDividerRow || i == thirdDividerRow || i == fourthDividerRow || i == fifthDividerRow || i == finalDividerRow) {
                return 6;
            }
            // 7 is the fallback for a position in no group; onCreateViewHolder builds no view for
            // it, so every visible row must belong to one of the groups above.
            return 7;
        }
    }
}
