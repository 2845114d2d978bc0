/*
 * Builds a settings screen for contact-change tracking: a nine-row list whose rows read and write
 * static flags and values on BoltConfig. updateRows, run from onFragmentCreate, fixes each row's
 * position before createView builds the list. The adapter maps those positions to view types and
 * binds each cell from the current BoltConfig state. Clicking the check row toggles a flag in
 * place, while each of the three detail rows opens a bottom sheet that writes BoltConfig and then
 * schedules a delayed notifyItemChanged, so that row re-binds and shows the new summary. The
 * row-index fields are the state shared between click handling and the adapter.
 */
package org.telegram.BoltSettings.Settings.ContactChange;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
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
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The row fields below are set once in updateRows and read by both the click listener and the
 * adapter, so both always agree on which position is which row.
 */
public class BoltContactChangeActivity extends BaseFragment {
    private RecyclerListView listView;
    private ListContactChangeAdapter listAdapter;
    /**
     * Written only by updateBottomRows, which leaves it at 7.
     */
    private int rowCountBottom;

    /**
     * Total number of list rows, returned by getItemCount. It must be computed before the adapter
     * is attached, which onFragmentCreate guarantees.
     */
    private int rowCount;
    /**
     * Row positions filled by updateRows. With the current order they run from settingHeaderRow at
     * 0 to finalDividerRow at 8, one row per position.
     */
    private int settingHeaderRow;
    private int notShowedChangesFirstRow;
    private int defaultShowTypeRow;
    private int changetypeRow;
    private int contacttypeRow;
    private int defaultShowTypeInfoRow;
    private int typesOfContactChangesInfoRow;
    private int typesOfContactsSavedInfoRow;
    private int finalDividerRow;

    /**
     * Counts with post-increments, which hand back the value from before the step. The six i++
     * calls assign 0 through 5 and leave i at 6. The final ++i is a pre-increment, so it raises i
     * to 7 first and assigns 7. rowCountBottom therefore ends at 7.
     */
    private void updateBottomRows() {
        int i = 0;
        rowCountBottom = 0;
            rowCountBottom = i++;
            rowCountBottom = i++;
            rowCountBottom = i++;
        rowCountBottom = i++;
        rowCountBottom = i++;
        rowCountBottom = i++;
        rowCountBottom = ++i;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Both counts are computed here, before createView attaches the adapter that reads
        // rowCount and the row fields.
        updateBottomRows();
        updateRows();
        return true;
    }

    /**
     * Each rowCount = i++ stores the old i and advances it, so the field assigned next takes i -
     * 1, the slot just claimed. Traced: header 0, notShowedChangesFirstRow 1, defaultShowTypeRow
     * 2, its info row 3, changetypeRow 4, its info row 5, contacttypeRow 6, its info row 7,
     * finalDividerRow 8. The last line sets rowCount to i, which is 9. settingHeaderRow is
     * assigned 0 directly rather than from i, so it is correct only while it is the first row
     * claimed.
     */
    private void updateRows() {
        int i = 0;
        rowCount = 0;
        rowCount = i++;
        settingHeaderRow = 0;
        rowCount = i++;
        notShowedChangesFirstRow = i - 1;
        rowCount = i++;
        defaultShowTypeRow = i - 1;
        rowCount = i++;
        defaultShowTypeInfoRow = i - 1;
        rowCount = i++;
        changetypeRow = i - 1;
        rowCount = i++;
        typesOfContactChangesInfoRow = i - 1;
        rowCount = i++;
        contacttypeRow = i - 1;
        rowCount = i++;
        typesOfContactsSavedInfoRow = i - 1;
        rowCount = i++;
        finalDividerRow = i - 1;
        rowCount = i;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("ContactChanges", R.string.ContactChanges));
        // On tablets the action bar is told not to reserve room for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // A press of the back button set above arrives here as id -1 and closes the
                // fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // Created before the list so it can be attached below. The click handlers later use it to
        // refresh single rows.
        listAdapter = new ListContactChangeAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are off. The item animator and layout animation are also
        // cleared below, so notifyItemChanged just re-binds a row in place without animating.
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
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));
        // Dispatch compares the clicked position with the row fields. A position that matches none
        // of the four branches does nothing.
        listView.setOnItemClickListener((view, i) -> {
            if (i == notShowedChangesFirstRow) {
                // The flag is toggled first. The cell is then set from the stored value, so the
                // check mark shows the new state without a full re-bind.
                BoltConfig.toggleNotShowedChangesFirstRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.notShowedChangesFirstDes);
                }
            } else if (i == defaultShowTypeRow) {
                // typeArray holds labels and typeValues the stored values at the same indices.
                // Each radio cell's tag is its index, which the click handler uses to look up the
                // value to save. Here label 0 stores 0 and label 1 stores 1.
                final ArrayList<String> typeArray = new ArrayList<>();
                final ArrayList<Integer> typeValues = new ArrayList<>();
                typeArray.add(LocaleController.getString("ShowChangedUsers", R.string.ShowChangedUsers));
                typeValues.add(0);
                typeArray.add(LocaleController.getString("ShowAllChanges", R.string.ShowAllChanges));
                typeValues.add(1);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                // The header sits in its own FrameLayout as the first child of the sheet's
                // vertical layout, above the option cells.
                FrameLayout headerCell = new FrameLayout(context);
                linearLayout.addView(headerCell);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("DefaultShowType", R.string.DefaultShowType));
                headerCell.addView(cell);
                for (int a = 0; a < typeArray.size(); a++) {
                    RadioColorCell cell2 = new RadioColorCell(context);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell2.setTag(a);
                    cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // A radio cell starts checked when the stored value equals its option's value,
                    // so at most one is checked. A stored value outside 0 and 1 leaves none
                    // checked.
                    cell2.setTextAndValue(typeArray.get(a), BoltConfig.defaultShowTypeInContactChange == typeValues.get(a));
                    linearLayout.addView(cell2);
                    cell2.setOnClickListener(v1 -> {
                        // Saves the chosen value, schedules a re-bind of the summary row 500 ms
                        // later so it shows the new choice, then closes the sheet. One tap both
                        // picks and dismisses.
                        BoltConfig.setDefaultShowTypeInContactChange(typeValues.get((Integer) v1.getTag()));
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(defaultShowTypeRow), 500);
                        builder.getDismissRunnable().run();
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (i == changetypeRow) {
                final ArrayList<String> typeArray = new ArrayList<>();
                final ArrayList<Integer> typeValues = new ArrayList<>();
                // checkValues is a snapshot of the seven flags taken when the sheet opens. It sets
                // only each box's starting state; later clicks read the live flags.
                final ArrayList<Boolean> checkValues = new ArrayList<>();
                typeArray.add(LocaleController.getString("PhotoChange", R.string.PhotoChange));
                checkValues.add(BoltConfig.photoChange);
                typeValues.add(0);
                typeArray.add(LocaleController.getString("PhotoRemoveChange", R.string.PhotoRemoveChange));
                checkValues.add(BoltConfig.photoRemoveChange);
                typeValues.add(1);
                typeArray.add(LocaleController.getString("Phonenumberchange", R.string.Phonenumberchange));
                checkValues.add(BoltConfig.phoneNumberChange);
                typeValues.add(2);
                typeArray.add(LocaleController.getString("NameChange", R.string.NameChange));
                checkValues.add(BoltConfig.nameChange);
                typeValues.add(3);
                typeArray.add(LocaleController.getString("UsernameChange", R.string.UsernameChange));
                checkValues.add(BoltConfig.usernameChange);
                typeValues.add(4);
                typeArray.add(LocaleController.getString("BlockedChange", R.string.BlockedChange));
                checkValues.add(BoltConfig.blockedChange);
                typeValues.add(5);
                typeArray.add(LocaleController.getString("UnBlockedChange", R.string.UnBlockedChange));
                checkValues.add(BoltConfig.unBlockedChange);
                typeValues.add(6);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headerCell = new FrameLayout(context);
                linearLayout.addView(headerCell);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("ChangeType", R.string.ChangeType));
                headerCell.addView(cell);
                for (int a = 0; a < typeArray.size(); a++) {
                    CheckBoxCell cell2 = new CheckBoxCell(context, 1);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell2.setTag(a);
                    cell2.setText(typeArray.get(a), "", checkValues.get(a), true);
                    linearLayout.addView(cell2);
                    // Each loop pass declares its own cell2, so each listener updates only the box
                    // it belongs to. The tag equals a, so indx picks the flag in the order the
                    // labels were added: 0 for photo change through 6 for unblocked.
                    cell2.setOnClickListener(v1 -> {
                        Integer indx = (Integer) v1.getTag();
                        // This index-to-flag mapping must stay in step with the order of typeArray
                        // above and with the summary order in onBindViewHolder. A new change type
                        // needs an entry in all three places.
                        if (indx == 0) {
                            BoltConfig.togglePhotoChange();
                            cell2.setChecked(BoltConfig.photoChange, true);
                        } else if (indx == 1) {
                            BoltConfig.togglePhotoRemoveChange();
                            cell2.setChecked(BoltConfig.photoRemoveChange, true);
                        } else if (indx == 2) {
                            BoltConfig.togglePhoneNumberChange();
                            cell2.setChecked(BoltConfig.phoneNumberChange, true);
                        } else if (indx == 3) {
                            BoltConfig.toggleNameChange();
                            cell2.setChecked(BoltConfig.nameChange, true);
                        } else if (indx == 4) {
                            BoltConfig.toggleUsernameChange();
                            cell2.setChecked(BoltConfig.usernameChange, true);
                        } else if (indx == 5) {
                            BoltConfig.toggleBlockedChange();
                            cell2.setChecked(BoltConfig.blockedChange, true);
                        } else if (indx == 6) {
                            BoltConfig.toggleUnBlockedChange();
                            cell2.setChecked(BoltConfig.unBlockedChange, true);
                        }
                        // Unlike the radio sheets, this sheet is not dismissed on click, so
                        // several flags can be toggled in one visit. Each toggle queues its own
                        // delayed re-bind of the summary row.
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(changetypeRow), 500);
                    });
                }
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            } else if (i == contacttypeRow) {
                final ArrayList<String> typeArray = new ArrayList<>();
                // Each option position from 0 to 3 stores the same number. onBindViewHolder
                // decodes those values back to these labels.
                final ArrayList<Integer> typeIndexes = new ArrayList<>();
                typeArray.add(LocaleController.getString("AllUsers", R.string.AllUsers));
                typeIndexes.add(0);
                typeArray.add(LocaleController.getString("AllDeviceContacts", R.string.AllDeviceContacts));
                typeIndexes.add(1);
                typeArray.add(LocaleController.getString("MutualContacts", R.string.MutualContacts));
                typeIndexes.add(2);
                typeArray.add(LocaleController.getString("DontSaveContactChanges", R.string.DontSaveContactChanges));
                typeIndexes.add(3);
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headerCell = new FrameLayout(context);
                linearLayout.addView(headerCell);
                HeaderCell cell = new HeaderCell(context, Theme.key_dialogTextBlue2, 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("ContactType", R.string.ContactType));
                headerCell.addView(cell);
                for (int a = 0; a < typeArray.size(); a++) {
                    RadioColorCell cell2 = new RadioColorCell(context);
                    cell2.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
                    cell2.setTag(a);
                    cell2.setCheckColor(Theme.getColor(Theme.key_radioBackground), Theme.getColor(Theme.key_dialogRadioBackgroundChecked));
                    // As in the first sheet, only the option whose value matches the stored one
                    // starts checked.
                    cell2.setTextAndValue(typeArray.get(a), BoltConfig.contacttypeInContactChange == typeIndexes.get(a));
                    linearLayout.addView(cell2);
                    cell2.setOnClickListener(v1 -> {
                        // Saves the choice, refreshes the contact type row after 500 ms, and
                        // closes the sheet.
                        BoltConfig.setContacttypeInContactChange(typeIndexes.get((Integer) v1.getTag()));
                        AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(contacttypeRow), 500);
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
     * Adapter over the fragment's row fields. getItemViewType maps each position to a type from 1
     * to 5, onCreateViewHolder builds the matching cell, and onBindViewHolder fills it from
     * BoltConfig and localized strings.
     */
    private class ListContactChangeAdapter extends RecyclerListView.SelectionAdapter {
        /**
         * Used to build the cells and to load themed drawables during binding.
         */
        private Context context;

        private ListContactChangeAdapter(Context context) {
            this.context = context;

        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the check row and the three detail rows are clickable. Headers, info text and
            // the divider are not.
            int position = holder.getAdapterPosition();
            return position == notShowedChangesFirstRow || position == defaultShowTypeRow || position == changetypeRow || position == contacttypeRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // view is assigned in each of the cases 1 to 5, which are the only types
            // getItemViewType returns for the nine positions.
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    // Setting cells get a white background so they stand apart from the gray
                    // window behind the list.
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
                    // Info cells get their gray divider background when bound instead of here.
                    view = new TextInfoPrivacyCell(context);

                    break;
                case 5:
                    view = new ShadowSectionCell(context, 30);
                    // The end divider draws the themed gray divider over a full-size white layer.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundWhite)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);

                    break;
            }
            // Every row spans the list's width and takes the height of its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Branches first on view type, then on position, because several rows share one cell
            // type.
            switch (holder.getItemViewType()) {
                case 1:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    }
                    break;
                case 2:
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == notShowedChangesFirstRow) {
                        // The check state comes from BoltConfig.notShowedChangesFirstDes, the same
                        // field the click handler reads after toggling.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("NotShowedChangesFirst", R.string.NotShowedChangesFirst), LocaleController.getString("NotShowedChangesFirstDes", R.string.NotShowedChangesFirstDes), BoltConfig.notShowedChangesFirstDes, true, true);
                    }
                    break;
                case 3:

                    TextDetailSettingsCell detailCell = (TextDetailSettingsCell) holder.itemView;
                    if (position == defaultShowTypeRow) {
                        // Any stored value other than 1 shows the ShowChangedUsers label, so an
                        // unexpected value is displayed the same as 0.
                        String type = BoltConfig.defaultShowTypeInContactChange != 1 ? LocaleController.getString("ShowChangedUsers", R.string.ShowChangedUsers) : LocaleController.getString("ShowAllChanges", R.string.ShowAllChanges);
                        detailCell.setTextAndValue(LocaleController.getString("DefaultShowType", R.string.DefaultShowType), type, false);
                    } else if (position == changetypeRow) {
                        // Builds a comma-separated list of the enabled change types in a fixed
                        // order. A separator is added only when something came before it. For
                        // example, with only photoChange and nameChange on, the value is the
                        // PhotoChange label, a comma and space, then the NameChange label. With no
                        // flags on, the value is an empty string.
                        detailCell.setMultilineDetail(true);
                        String type = "";
                        if (BoltConfig.photoChange) {
                            type += LocaleController.getString("PhotoChange", R.string.PhotoChange);
                        }
                        if (BoltConfig.photoRemoveChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("PhotoRemoveChange", R.string.PhotoRemoveChange);
                        }
                        if (BoltConfig.phoneNumberChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("Phonenumberchange", R.string.Phonenumberchange);
                        }
                        if (BoltConfig.nameChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("NameChange", R.string.NameChange);
                        }
                        if (BoltConfig.usernameChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("UsernameChange", R.string.UsernameChange);
                        }
                        if (BoltConfig.blockedChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("BlockedChange", R.string.BlockedChange);
                        }
                        if (BoltConfig.unBlockedChange) {
                            if (type.length() != 0) {
                                type += ", ";
                            }
                            type += LocaleController.getString("UnBlockedChange", R.string.UnBlockedChange);
                        }
                        detailCell.setTextAndValue(LocaleController.getString("ChangeType", R.string.ChangeType), type, false);
                    } else if (position == contacttypeRow) {
                        String type = "";
                        // Values 0 to 3 match the sheet's options. Any other value falls to the
                        // default and shows AllUsers, the same as 0.
                        switch (BoltConfig.contacttypeInContactChange) {
                            case 0:
                                type = LocaleController.getString("AllUsers", R.string.AllUsers);
                                break;
                            case 1:
                                type = LocaleController.getString("AllDeviceContacts", R.string.AllDeviceContacts);
                                break;
                            case 2:
                                type = LocaleController.getString("MutualContacts", R.string.MutualContacts);
                                break;
                            case 3:
                                type = LocaleController.getString("DontSaveContactChanges", R.string.DontSaveContactChanges);
                                break;
                            default:
                                type = LocaleController.getString("AllUsers", R.string.AllUsers);
                        }
                        detailCell.setTextAndValue(LocaleController.getString("ContactType", R.string.ContactType), type, false);
                    }
                    break;

                case 4:

                    // Each info row gets the themed gray divider as its background, drawn under
                    // its explanatory text.
                    TextInfoPrivacyCell textInfoPrivacyCell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == defaultShowTypeInfoRow) {
                        textInfoPrivacyCell.setText(LocaleController.getString("DefaultShowTypeOfContactChangePage", R.string.DefaultShowTypeOfContactChangePage));
                        textInfoPrivacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == typesOfContactChangesInfoRow) {
                        textInfoPrivacyCell.setText(LocaleController.getString("TypesOfContactChangesThatShouldBeSaved", R.string.TypesOfContactChangesThatShouldBeSaved));
                        textInfoPrivacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    } else if (position == typesOfContactsSavedInfoRow) {
                        textInfoPrivacyCell.setText(LocaleController.getString("TypesOfContactsWithSelect", R.string.TypesOfContactsWithSelect));
                        textInfoPrivacyCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    }
                    break;

                // The divider needs no binding because its background was set when the view was
                // created.
                case 5:

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Reads rowCount each time it is called, which is 9 after updateRows.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Checked in order: header gives 1, the check row 2, detail rows 3, info rows 4, and
            // the divider 5. Every position from 0 to 8 matches one branch, so the final 7 is
            // returned only for a position outside that range.
            if (position == settingHeaderRow) {
                return 1;
            } else if (position == notShowedChangesFirstRow) {
                return 2;
            } else if (position == defaultShowTypeRow || position == changetypeRow || position == contacttypeRow) {
                return 3;
            } else if (position == defaultShowTypeInfoRow || position == typesOfContactChangesInfoRow || position == typesOfContactsSavedInfoRow) {
                return 4;
            } else if (position == finalDividerRow) {
                return 5;
            }
            return 7;
        }


    }

}
