/*
 * Shows a settings screen of forwarding options as a single list whose values are read from and
 * written to static fields and methods of BoltConfig. updateRows assigns each possible row an
 * adapter position once, and those integer fields are then shared by the click listener and by the
 * adapter's isEnabled, getItemViewType and onBindViewHolder, which all compare a position against
 * them. Tapping a row either toggles a BoltConfig flag and refreshes the tapped check cell at
 * once, or opens a bottom sheet that stores the chosen value and schedules a rebind of that row.
 * With the current layout only a header, the "show tabs on forward" toggle and a closing divider
 * are shown. A reset button in the action bar turns that toggle back on and asks the launch
 * activity to rebuild its fragments.
 */
package org.telegram.BoltSettings.Settings.Forward;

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

import org.telegram.BoltSettings.BoltCells.BoltRadioColorCell;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * Fragment that owns the list, its adapter and the row index fields; the fields must be set by
 * updateRows before createView attaches the adapter, since every adapter method reads them.
 */
public class BoltForwardSettingsActivity extends BaseFragment {
    private ListForwardSettingsAdapter listAdapter;
    private RecyclerListView listView;

    /**
     * Adapter position of each possible row, assigned only in updateRows; a row that is not shown
     * holds -1, so comparisons against a bound position from 0 to rowCount - 1 never select it.
     */
    private int settingHeaderRow;
    private int multiChoiceForwardRow;
    private int showConfirmationAlertRow;
    private int drawingMultiForwardRow;
    private int multiForwardMassSendCountRow;
    private int whenEnableMassForInfoRow;
    private int manageTabsRow;
    private int showTabBarRow;
    private int defaultTabRow;
    private int tabStyleRow;
    private int tabWidthRow;
    private int numberOfVisibleTabsRow;
    private int showTabsInCenterRow;
    private int tabMarginRow;
    private int changeTabsWithSwipeRow;
    private int infiniteSwipeBetweenTabsRow;
    private int showCategoryButtonRow;
    private int showTabOnForwardRow;
    private int finalDividerRow;
    /**
     * Number of rows shown; getItemCount returns it directly, so it must equal one past the
     * highest row index assigned in updateRows.
     */
    private int rowCount;

    @Override
    public boolean onFragmentCreate() {
        // Row indices are computed here, before createView runs, so the adapter and the click
        // listener see a complete layout from the first bind; returning true lets the fragment
        // proceed.
        super.onFragmentCreate();

        updateRows();
        return true;
    }

    /**
     * Lays out the list once. Each row index is taken from rowCount in display order. Rows set to
     * -1 never equal an adapter position, which is always 0 or more, so their click, bind and
     * view-type branches stay inert. The result is header 0, "show tabs on forward" 1, divider 2,
     * and rowCount 3.
     */
    private void updateRows() {
        rowCount = 0;
        settingHeaderRow = rowCount++;
        // only the header, divider and "show tabs on forward" rows are shown
        multiChoiceForwardRow = -1;
        showConfirmationAlertRow = -1;
        drawingMultiForwardRow = -1;
        multiForwardMassSendCountRow = -1;
        whenEnableMassForInfoRow = -1;
        manageTabsRow = -1;
        showTabBarRow = -1;
        defaultTabRow = -1;
        tabStyleRow = -1;
        tabWidthRow = -1;
        numberOfVisibleTabsRow = -1;
        showTabsInCenterRow = -1;
        tabMarginRow = -1;
        changeTabsWithSwipeRow = -1;
        infiniteSwipeBetweenTabsRow = -1;
        showCategoryButtonRow = -1;
        // The divider closes the list, after the toggle.
        showTabOnForwardRow = rowCount++;
        finalDividerRow = rowCount++;
    }

    /**
     * Asks for confirmation, then restores the one setting this screen currently exposes. Returns
     * without showing anything when the fragment has no parent activity, because the dialog needs
     * it as its context.
     */
    private void resetMe()
    {
        if (getParentActivity() == null) {
            return;
        }
        Activity activity = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(LocaleController.getString("yeneAppNew",R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // On confirmation, showTabsOnForward is only toggled when it is off, so a reset always
        // ends with it on, and pressing reset twice leaves it on rather than flipping it back.
        // Afterwards the parent activity is cast to LaunchActivity and all its fragments are
        // rebuilt, so this path requires that the host activity be a LaunchActivity.
        builder.setPositiveButton(LocaleController.getString("Ok",R.string.OK), (dialogInterface, i) -> {
            // set tabs on forward
            if (!BoltConfig.showTabsOnForward) {//turn on
                BoltConfig.toggleShowTabsOnForward();
            }
            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        // Cancelling only closes the dialog; no BoltConfig value is touched.
        builder.setNegativeButton(LocaleController.getString("Cancel",R.string.Cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }


    @Override
    public View createView(Context context) {
        // Builds the action bar, a full-size list on a gray background and a bottom shadow, then
        // installs one click listener that dispatches on the tapped position.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("Forward", R.string.Forward));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        // Id -1 is the back button set just above, so it closes the fragment; the reset item is
        // not routed here because it carries its own click listener.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();
        // Item id 1 gets a direct listener that calls resetMe, so onItemClick never sees this id.
        menu.addItem(1, R.drawable.msg_reset).setOnClickListener(v -> resetMe());
        listAdapter = new ListForwardSettingsAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off and, below, the item animator is removed, so
        // notifyItemChanged calls from the sheets simply rebind a row in place without animating
        // it.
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

        // The shadow is placed with gravity bottom and a 48 dp bottom margin, then shifted down by
        // 48 dp, so the two offsets cancel and the 3 px reversed shadow sits on the bottom edge of
        // the screen.
        View shadow = new View(context);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        shadow.setTranslationY(AndroidUtilities.dp(48.0f));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.LEFT | Gravity.BOTTOM, 0, 0, 0, 48));

        // Each branch compares the tapped position with one row field; because hidden rows hold
        // -1, only branches for rows that updateRows placed can match a real position. With the
        // current layout only the showTabOnForwardRow branch is reachable.
        listView.setOnItemClickListener((view, position) -> {
            // Toggle pattern used by every switch row: flip the flag in BoltConfig, then read the
            // field back into the check cell instead of inverting the cell's own state, so the
            // cell shows whatever BoltConfig now holds. The instanceof check skips the update if
            // the tapped view is not a check cell.
            if (position == multiChoiceForwardRow) {
                BoltConfig.toggleMultiChoiceForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.multiChoiceForward);
                }
            } else if (position == showConfirmationAlertRow) {
                BoltConfig.toggleShowConfirmationAlert();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showConfirmationAlert);
                }
            } else if (position == drawingMultiForwardRow) {
                BoltConfig.toggleDrawingMultiForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.drawingMultiForward);
                }
            } else if (position == multiForwardMassSendCountRow) {
                // Builds a bottom sheet with a header, a number picker and a text button acting as
                // Save; the value is stored only when Save is tapped, so dismissing the sheet
                // another way leaves the setting unchanged.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout rowLayout = new FrameLayout(context);
                linearLayout.addView(rowLayout);

                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("MultiForwardMassSendCount", R.string.MultiForwardMassSendCount));
                rowLayout.addView(cell);

                // The picker offers 0 to 20 and starts at the value currently stored in
                // BoltConfig.
                final NumberPicker picker = new NumberPicker(context);
                picker.setGravity(Gravity.CENTER_HORIZONTAL);
                picker.setMinValue(0);
                picker.setMaxValue(20);
                picker.setValue(BoltConfig.multiForwardMassSendCount);

                TextView buttonTextView = new TextView(context);
                buttonTextView.setEnabled(true);
                buttonTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                buttonTextView.setAllCaps(true);
                buttonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonTextView.setText(LocaleController.getString("Save", R.string.Save));

                linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(buttonTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));

                // Save stores the picker's current value, so scrolling without tapping Save stores
                // nothing.
                buttonTextView.setOnClickListener(v -> {
                    BoltConfig.setMultiForwardMassSendCountRow(picker.getValue());

                    // The row is rebound 500 ms later on the UI thread; by then the value has been
                    // stored, so the settings cell rereads it and shows the new number.
                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(multiForwardMassSendCountRow);
                    }, 500);

                    builder.create().dismiss();
                });

                builder.setCustomView(linearLayout);
                showDialog(builder.create());

            } else if (position == manageTabsRow) {
                // Opens the tab management screen on top of this fragment; nothing here is stored,
                // so this row needs no rebind afterwards.
                presentFragment(new ManageTabs());
            } else if (position == showTabBarRow) {

            } else if (position == defaultTabRow) {
                // The default-tab choice is built in its own method, which rebinds defaultTabRow
                // when an entry is picked.
                showDefaultTabSheet();
            } else if (position == tabStyleRow) {
                // Two parallel lists: labels shown in the sheet and the integer stored for each,
                // so index a in one matches index a in the other. Here index and stored value
                // coincide (0 icon, 1 name, 2 icon and name).
                ArrayList<String> tabLabelsAndValues = new ArrayList<>();
                final ArrayList<Integer> tabValues = new ArrayList<>();

                tabLabelsAndValues.add(LocaleController.getString("Icon", R.string.Icon));
                tabValues.add(0);
                tabLabelsAndValues.add(LocaleController.getString("Name", R.string.Name));
                tabValues.add(1);
                tabLabelsAndValues.add(LocaleController.getString("IconAndName", R.string.IconAndName));
                tabValues.add(2);

                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout rowLayout = new FrameLayout(context);
                linearLayout.addView(rowLayout);

                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("TabStyle", R.string.TabStyle));
                rowLayout.addView(cell);

                // Each radio cell is tagged with its list index; the shared click lambda reads the
                // tag back to know which entry was tapped.
                for (int a = 0; a < tabLabelsAndValues.size(); a++) {
                    RadioColorCell radioColorCell = new RadioColorCell(context);
                    radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    radioColorCell.setTag(a);
                    radioColorCell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // An entry is shown checked when the stored style equals its value;
                    // Integer.equals is not used, but the int on the left unboxes the list
                    // element, so the comparison is numeric.
                    radioColorCell.setTextAndValue(tabLabelsAndValues.get(a), BoltConfig.tabStyleRowInForward == tabValues.get(a));
                    linearLayout.addView(radioColorCell);
                    radioColorCell.setOnClickListener(v -> {
                        // The tag is the index into tabValues, so tapping "Name" (tag 1) stores
                        // tabValues.get(1), which is 1.
                        Integer which = (Integer) v.getTag();
                        BoltConfig.setTabStyleRowInForward(tabValues.get(which));

                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(tabStyleRow);
                        }, 500);

                        // Closes the sheet through the builder's dismiss runnable right after
                        // storing, so a single tap both selects and closes.
                        builder.getDismissRunnable().run();
                    });
                }

                builder.setCustomView(linearLayout);
                showDialog(builder.create());

            } else if (position == tabWidthRow) {
                // Same radio-sheet pattern as the tab style: index 0 stores 0 (all tabs on the
                // bar), 1 stores 1 (based on tab content), 2 stores 2 (limited visible tabs).
                ArrayList<String> tabLabelsAndValues = new ArrayList<>();
                final ArrayList<Integer> tabValues = new ArrayList<>();

                tabLabelsAndValues.add(LocaleController.getString("ShowAllTabsOnTheBar", R.string.ShowAllTabsOnTheBar));
                tabValues.add(0);

                tabLabelsAndValues.add(LocaleController.getString("BasedOnTabContent", R.string.BasedOnTabContent));
                tabValues.add(1);

                tabLabelsAndValues.add(LocaleController.getString("LimitedVisibleTabsOnTheBar", R.string.LimitedVisibleTabsOnTheBar));
                tabValues.add(2);


                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout rowLayout = new FrameLayout(context);
                linearLayout.addView(rowLayout);

                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("TabWidth", R.string.TabWidth));
                rowLayout.addView(cell);

                // Labels and stored values are read by index through the tag, so adding an entry
                // means appending to both lists at the same position.
                for (int a = 0; a < tabLabelsAndValues.size(); a++) {
                    RadioColorCell radioColorCell = new RadioColorCell(context);
                    radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    radioColorCell.setTag(a);
                    radioColorCell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    radioColorCell.setTextAndValue(tabLabelsAndValues.get(a), BoltConfig.tabWidthRowInForward == tabValues.get(a));
                    linearLayout.addView(radioColorCell);
                    radioColorCell.setOnClickListener(v -> {
                        Integer which = (Integer) v.getTag();
                        BoltConfig.setTabWidthRowInForward(tabValues.get(which));

                        AndroidUtilities.runOnUIThread(() -> {
                            listAdapter.notifyItemChanged(tabWidthRow);
                        }, 500);

                        builder.getDismissRunnable().run();
                    });
                }

                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == numberOfVisibleTabsRow) {
                // Picker sheet for the number of visible tabs, built like the mass send count
                // sheet: range 0 to 20, stored only on Save, row rebound 500 ms later.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout rowLayout = new FrameLayout(context);
                linearLayout.addView(rowLayout);

                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("NumberOfVisibleTabs", R.string.NumberOfVisibleTabs));
                rowLayout.addView(cell);

                final NumberPicker picker = new NumberPicker(context);
                picker.setGravity(Gravity.CENTER_HORIZONTAL);
                picker.setMinValue(0);
                picker.setMaxValue(20);
                picker.setValue(BoltConfig.numberOfVisibleTabsInForwad);

                TextView buttonTextView = new TextView(context);
                buttonTextView.setEnabled(true);
                buttonTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                buttonTextView.setAllCaps(true);
                buttonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonTextView.setText(LocaleController.getString("Save", R.string.Save));

                linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(buttonTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));

                // Stores the picked count and schedules a rebind of numberOfVisibleTabsRow, whose
                // settings cell then shows the new number.
                buttonTextView.setOnClickListener(v -> {
                    BoltConfig.setNumberOfVisibleTabsInForwad(picker.getValue());

                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(numberOfVisibleTabsRow);
                    }, 500);

                    builder.create().dismiss();
                });

                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == showTabsInCenterRow) {
                // Flips the centered-tabs flag and mirrors the stored value in the check cell, as
                // the other toggle rows do.
                BoltConfig.toggleShowTabsInCenterInForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showTabsInCenterInForward);
                }
            } else if (position == tabMarginRow) {
                // Picker sheet for the tab margin, the same structure as the other two picker
                // sheets: 0 to 20, saved on the Save button, row refreshed after 500 ms.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                FrameLayout rowLayout = new FrameLayout(context);
                linearLayout.addView(rowLayout);

                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("TabMargin", R.string.TabMargin));
                rowLayout.addView(cell);

                final NumberPicker picker = new NumberPicker(context);
                picker.setGravity(Gravity.CENTER_HORIZONTAL);
                picker.setMinValue(0);
                picker.setMaxValue(20);
                picker.setValue(BoltConfig.tabMarginRowInForwad);

                TextView buttonTextView = new TextView(context);
                buttonTextView.setEnabled(true);
                buttonTextView.setTextColor(Theme.getColor(Theme.key_dialogTextBlue2));
                buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                buttonTextView.setAllCaps(true);
                buttonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonTextView.setText(LocaleController.getString("Save", R.string.Save));

                linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                linearLayout.addView(buttonTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 0, 0, 5));

                // Writes the chosen margin, then rebinds tabMarginRow so its value text follows.
                buttonTextView.setOnClickListener(v -> {
                    BoltConfig.setTabMarginRowInForwad(picker.getValue());

                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(tabMarginRow);
                    }, 500);

                    builder.create().dismiss();
                });

                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (position == changeTabsWithSwipeRow) {
                // Flips swipe navigation between tabs; the infinite-swipe row below is a separate
                // flag and is not changed here.
                BoltConfig.toggleChangeTabsWithSwipeInForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.changeTabsWithSwipeInForward);
                }
            } else if (position == infiniteSwipeBetweenTabsRow) {
                // Flips the infinite-swipe flag independently of the swipe flag above; neither
                // branch checks the other's value.
                BoltConfig.toggleInfiniteSwipeBetweenTabsInForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.infiniteSwipeBetweenTabsInForward);
                }
            } else if (position == showCategoryButtonRow) {
                // Flips whether the category button is shown and reflects the stored value in the
                // cell.
                BoltConfig.toggleShowCategoryButtonInForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showCategoryButtonInForward);
                }
            } else if (position == showTabOnForwardRow) {
                // The one branch that the current layout can reach: position 1. It flips
                // showTabsOnForward and shows the stored value; resetMe forces the same flag back
                // on.
                BoltConfig.toggleShowTabsOnForward();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showTabsOnForward);
                }
            }
        });
        return fragmentView;
    }

    /**
     * Builds the default-tab radio sheet; returns early without a parent activity, because the
     * sheet and its cells are created with that activity as context.
     */
    private void showDefaultTabSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity activity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(activity);
        // Top and bottom padding are turned off, so the header cell and radio cells sit flush with
        // the sheet edges.
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        HeaderCell cell = new HeaderCell(activity, Theme.key_dialogTextBlue2, 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("StickerSize", R.string.StickerSize));
        linearLayout.addView(cell);

        // Stored values start at 1 while list indices start at 0, so the tapped index is always
        // translated through filterValues: index 0 "last opened tab" stores 1, and index 10
        // "admins" stores 11.
        ArrayList<String> filterLabelsAndValues = new ArrayList<>();
        final ArrayList<Integer> filterValues = new ArrayList<>();

        filterLabelsAndValues.add(LocaleController.getString("LastOpenedTab", R.string.LastOpenedTab));
        filterValues.add(1);

        filterLabelsAndValues.add(LocaleController.getString("All", R.string.All));
        filterValues.add(2);

        filterLabelsAndValues.add(LocaleController.getString("Unread", R.string.Unread));
        filterValues.add(3);

        filterLabelsAndValues.add(LocaleController.getString("Users", R.string.Users));
        filterValues.add(4);

        filterLabelsAndValues.add(LocaleController.getString("Groups", R.string.Groups));
        filterValues.add(5);

        filterLabelsAndValues.add(LocaleController.getString("SuperGroups", R.string.SuperGroups));
        filterValues.add(6);

        filterLabelsAndValues.add(LocaleController.getString("Channels", R.string.Channels));
        filterValues.add(7);

        filterLabelsAndValues.add(LocaleController.getString("Bots", R.string.Bots));
        filterValues.add(8);

        filterLabelsAndValues.add(LocaleController.getString("Favorites", R.string.Favorites));
        filterValues.add(9);

        filterLabelsAndValues.add(LocaleController.getString("AllGroups", R.string.AllGroups));
        filterValues.add(10);

        filterLabelsAndValues.add(LocaleController.getString("Admins", R.string.Admins));
        filterValues.add(11);

        // One radio cell per entry, tagged with its index; the stored value is compared to decide
        // which cell starts checked, so a stored 0 or any value outside 1 to 11 leaves none of
        // them checked.
        for (int a = 0; a < filterLabelsAndValues.size(); a++) {
            BoltRadioColorCell radioColorCell = new BoltRadioColorCell(activity);
            radioColorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            radioColorCell.setTag(a);
            radioColorCell.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
            // Every entry is given the same icon resource alongside its label; the boolean marks
            // the entry whose value matches the stored default tab.
            radioColorCell.setTextAndValue(filterLabelsAndValues.get(a), R.drawable.ic_ab_back, BoltConfig.defaultTabRowInForwardSettings == filterValues.get(a));
            linearLayout.addView(radioColorCell);
            radioColorCell.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // For example, tapping "Groups" (tag 4) stores filterValues.get(4), which is 5,
                // and onBindViewHolder maps 5 back to the "Groups" label.
                BoltConfig.setDefaultTabRowInForwardSettings(filterValues.get(which));

                // Rebinds defaultTabRow half a second later so its detail cell reads the new
                // value; this uses the listAdapter field, so it depends on createView having run
                // first.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(defaultTabRow);
                }, 500);

                builder.getDismissRunnable().run();
            });
        }

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }


    /**
     * Adapter over the fixed row layout; it keeps only the context for creating cells, and every
     * decision compares a position with the outer fragment's row fields.
     */
    private class ListForwardSettingsAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        private ListForwardSettingsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // A row is clickable only when its position equals one of the interactive row fields;
            // the header, info and divider rows are absent from this list, so they never take
            // touches. Among bound positions 0 to 2 in the current layout, only position 1
            // qualifies.
            int position = holder.getAdapterPosition();
            return position == multiChoiceForwardRow || position == showConfirmationAlertRow || position == drawingMultiForwardRow || position == multiForwardMassSendCountRow || position == manageTabsRow
                    || position == showTabBarRow || position == defaultTabRow || position == tabStyleRow || position == tabWidthRow || position == numberOfVisibleTabsRow
                    || position == showTabsInCenterRow || position == tabMarginRow || position == changeTabsWithSwipeRow || position == infiniteSwipeBetweenTabsRow
                    || position == showCategoryButtonRow || position == showTabOnForwardRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Creates a cell for each view type returned by getItemViewType: 1 header, 2 check
            // cell, 3 detail settings cell, 4 settings cell with value, 5 plain text cell, 6 info
            // text, 7 shadow divider. Types 1 to 5 get a white background to stand out on the gray
            // screen.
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
                case 3: {
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                }
                case 4:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 6:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 7: {
                    view = new ShadowSectionCell(context);
                    // The divider draws the themed gray divider image over a full-size gray colour
                    // layer, so its gaps match the screen background.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                }
                // Type 8 is what getItemViewType returns for a position matching no row; no case
                // creates a view for it. Under the current layout every position below rowCount
                // maps to type 1, 2 or 7.
                case 8:
                    break;
            }
            // Every cell spans the list's width and takes its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds in two steps: the view type picks the cell class to cast to, then the position
            // picks which row that cell shows. A position of the right type but matching no branch
            // is left as created.
            switch (holder.getItemViewType()) {
                case 1: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Forward", R.string.Forward));
                    }
                    break;
                }
                case 2: {
                    // All switch rows share this cell type; each branch reads its flag straight
                    // from BoltConfig, so a rebind always reflects the stored value.
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;

                    if (position == multiChoiceForwardRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("MultiChoiceForward", R.string.MultiChoiceForward), LocaleController.getString("WhenForwardMessagesYouCanChoiceMultipleRecipients", R.string.WhenForwardMessagesYouCanChoiceMultipleRecipients), BoltConfig.multiChoiceForward, true, true);
                    } else if (position == showConfirmationAlertRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowConfirmationAlert", R.string.ShowConfirmationAlert), LocaleController.getString("ShowConfirmationAlertDesc", R.string.ShowConfirmationAlertDesc), BoltConfig.showConfirmationAlert, true, true);
                    } else if (position == drawingMultiForwardRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("DrawingMultiForward", R.string.DrawingMultiForward), LocaleController.getString("IfEnabledWhenSendDrawing", R.string.IfEnabledWhenSendDrawing), BoltConfig.drawingMultiForward, true, true);
                    } else if (position == showTabBarRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ShowTabBar", R.string.ShowTabBar), BoltConfig.showTabBarInForward, true);
                    } else if (position == showTabsInCenterRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ShowTabsInCenter", R.string.ShowTabsInCenter), BoltConfig.showTabsInCenterInForward, true);
                    } else if (position == changeTabsWithSwipeRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ChangeTabsWithSwipe", R.string.ChangeTabsWithSwipe), LocaleController.getString("IfEnabledYouCanNavigate", R.string.IfEnabledYouCanNavigate), BoltConfig.changeTabsWithSwipeInForward, true, true);
                    } else if (position == infiniteSwipeBetweenTabsRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("InfiniteSwipeBetweenTabs", R.string.InfiniteSwipeBetweenTabs), LocaleController.getString("IfChangeTabsWithSwipe", R.string.IfChangeTabsWithSwipe), BoltConfig.infiniteSwipeBetweenTabsInForward, true, true);
                    } else if (position == showCategoryButtonRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ShowCategoryButton", R.string.ShowCategoryButton), BoltConfig.showCategoryButtonInForward, false);
                    } else if (position == showTabOnForwardRow) {
                        // The row with position 1 in the current layout; it is the only check cell
                        // that is bound, and it passes false for both trailing flags, unlike the
                        // other rows with a description, which pass true.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowTabsOnForward", R.string.ShowTabsOnForward), LocaleController.getString("ShowFilterDesc", R.string.ShowFilterDesc), BoltConfig.showTabsOnForward, false, false);
                    }
                    break;
                }
                case 3: {
                    TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;

                    if (position == defaultTabRow) {
                        String value;
                        // Maps the stored value 1 to 11 back to the label offered at index value -
                        // 1 in showDefaultTabSheet; for example 3 shows "Unread".
                        switch (BoltConfig.defaultTabRowInForwardSettings) {
                            case 1:
                                value = LocaleController.getString("LastOpenedTab", R.string.LastOpenedTab);
                                break;
                            case 2:
                                value = LocaleController.getString("All", R.string.All);
                                break;
                            case 3:
                                value = LocaleController.getString("Unread", R.string.Unread);
                                break;
                            case 4:
                                value = LocaleController.getString("Users", R.string.Users);
                                break;
                            case 5:
                                value = LocaleController.getString("Groups", R.string.Groups);
                                break;
                            case 6: {
                                value = LocaleController.getString("SuperGroups", R.string.SuperGroups);
                                break;
                            }
                            case 7: {
                                value = LocaleController.getString("Channels", R.string.Channels);
                                break;
                            }
                            case 8: {
                                value = LocaleController.getString("Bots", R.string.Bots);
                                break;
                            }
                            case 9: {
                                value = LocaleController.getString("Favorites", R.string.Favorites);
                                break;
                            }
                            case 10: {
                                value = LocaleController.getString("AllGroups", R.string.AllGroups);
                                break;
                            }
                            case 11:
                                value = LocaleController.getString("Admins", R.string.Admins);
                                break;
                            // default falls through into case 0, so any stored value outside
                            // 1..11, including 0, is shown as "last opened tab". This matches the
                            // first entry offered in showDefaultTabSheet.
                            default:
                            case 0: {
                                value = LocaleController.getString("LastOpenedTab", R.string.LastOpenedTab);
                                break;
                            }
                        }

                        textCell.setTextAndValue(LocaleController.getString("DefaultTab", R.string.DefaultTab), value, true);
                    } else if (position == tabStyleRow) {
                        String value;
                        // Values 0 and 1 have their own labels, and 2, 3, 4 and every other value
                        // show "IconAndName", so a stored value the sheet never offers still gets
                        // a label.
                        switch (BoltConfig.tabStyleRowInForward) {
                            case 0:
                                value = LocaleController.getString("Icon", R.string.Icon);
                                break;
                            case 1:
                                value = LocaleController.getString("Name", R.string.Name);
                                break;
                            case 2:
                                value = LocaleController.getString("IconAndName", R.string.IconAndName);
                                break;
                            case 3:
                                value = LocaleController.getString("IconAndName", R.string.IconAndName);
                                break;
                            case 4:
                                value = LocaleController.getString("IconAndName", R.string.IconAndName);
                                break;
                            default:
                                value = LocaleController.getString("IconAndName", R.string.IconAndName);
                                break;
                        }

                        textCell.setTextAndValue(LocaleController.getString("TabStyle", R.string.TabStyle), value, true);
                    } else if (position == tabWidthRow) {
                        String value;
                        // Only 0 and 1 have distinct labels; 2 and any other value, including
                        // negatives, all display the limited-visible-tabs text.
                        switch (BoltConfig.tabWidthRowInForward) {
                            case 0:
                                value = LocaleController.getString("ShowAllTabsOnTheBar", R.string.ShowAllTabsOnTheBar);
                                break;
                            case 1:
                                value = LocaleController.getString("BasedOnTabContent", R.string.BasedOnTabContent);
                                break;
                            case 2:
                                value = LocaleController.getString("LimitedVisibleTabsOnTheBar", R.string.LimitedVisibleTabsOnTheBar);
                                break;
                            case 3:
                                value = LocaleController.getString("LimitedVisibleTabsOnTheBar", R.string.LimitedVisibleTabsOnTheBar);
                                break;
                            default:
                                value = LocaleController.getString("LimitedVisibleTabsOnTheBar", R.string.LimitedVisibleTabsOnTheBar);
                                break;
                        }

                        textCell.setTextAndValue(LocaleController.getString("TabWidth", R.string.TabWidth), value, true);
                    }
                    break;
                }
                case 4: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;

                    // Numeric settings show their stored integer as text; mass send count passes
                    // false as the last flag, while the two tab settings pass true.
                    if (position == multiForwardMassSendCountRow) {
                        textCell.setTextAndValue(LocaleController.getString("MultiForwardMassSendCount", R.string.MultiForwardMassSendCount), String.valueOf(BoltConfig.multiForwardMassSendCount), false);
                    } else if (position == numberOfVisibleTabsRow) {
                        textCell.setTextAndValue(LocaleController.getString("NumberOfVisibleTabs", R.string.NumberOfVisibleTabs), String.valueOf(BoltConfig.numberOfVisibleTabsInForwad), true);
                    } else if (position == tabMarginRow) {
                        textCell.setTextAndValue(LocaleController.getString("TabMargin", R.string.TabMargin), String.valueOf(BoltConfig.tabMarginRowInForwad), true);
                    }
                    break;

                }
                case 5: {
                    TextCell textCell = (TextCell) holder.itemView;
                    // The manage-tabs row only sets a label; tapping it opens the ManageTabs
                    // screen from the click listener.
                    if (position == manageTabsRow) {
                        textCell.setText(LocaleController.getString("SeparateMutualContacts", R.string.ManageTabs), true);
                    }
                    break;
                }
                case 6: {
                    TextInfoPrivacyCell cell = (TextInfoPrivacyCell) holder.itemView;

                    // The info row gets the same gray divider image as a background, so it reads
                    // as a section footer rather than a white cell.
                    if (position == whenEnableMassForInfoRow) {
                        cell.setText(LocaleController.getString("WhenEnableMassForInfoRow", R.string.WhenEnableMassForInfoRow));
                        cell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;
                }
                // The divider row is fully styled in onCreateViewHolder, so types 7 and 8 bind
                // nothing.
                case 7:
                    break;
                case 8:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Equals the number of rows assigned in updateRows, currently 3.
            return rowCount;
        }

        @Override
        public int getItemViewType(int i) {
            // Checked in order from the header down; with the current layout 0 gives 1 (header), 1
            // gives 2 (the forward toggle) and 2 gives 7 (final divider). Because hidden rows hold
            // -1, they only match if i is -1.
            if (i == settingHeaderRow) {
                return 1;
            } else if (i == multiChoiceForwardRow || i == showConfirmationAlertRow || i == drawingMultiForwardRow || i == showTabBarRow || i == showTabsInCenterRow
                    || i == changeTabsWithSwipeRow || i == infiniteSwipeBetweenTabsRow || i == showCategoryButtonRow || i == showTabOnForwardRow) {
                return 2;
            } else if (i == defaultTabRow || i == tabStyleRow || i == tabWidthRow) {
                return 3;
            } else if (i == multiForwardMassSendCountRow || i == numberOfVisibleTabsRow || i == tabMarginRow) {
                return 4;
            } else if (i == manageTabsRow) {
                return 5;
            } else if (i == whenEnableMassForInfoRow) {
                return 6;
            } else if (i == finalDividerRow) {
                return 7;
            }
            // Fallback for a position that matches none of the row fields above.
            return 8;
        }
    }
}
