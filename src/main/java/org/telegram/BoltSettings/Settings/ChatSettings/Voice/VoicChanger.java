/*
 * Shows a settings screen where the user picks which voice effect is stored in
 * BoltConfig.voiceChangerType, drawn as a single-choice list. onFragmentCreate gives each visible
 * option a list position. createView builds the list and maps a tapped position to an effect
 * number from 0 to 7. The adapter reads the same row fields and the current BoltConfig values to
 * decide which option is checked. Two effects open a bottom sheet for an extra setting, which
 * writes to BoltConfig and then asks the list to redraw the matching row, and an action bar button
 * restores effect 0 after confirmation.
 */
package org.telegram.BoltSettings.Settings.ChatSettings.Voice;

import android.content.Context;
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

import org.telegram.BoltSettings.BoltCells.VoiceRadioButtonCell;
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
import org.telegram.ui.Cells.RadioCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * The row fields must be set by onFragmentCreate before createView binds the list, because both
 * click handling and binding compare positions against them.
 */
public class VoicChanger extends BaseFragment {

    private RecyclerListView listView;
    private LinearLayoutManager layoutManager;
    private VAdapter listAdapter;
    /**
     * Number of visible rows; the adapter reports it as its item count.
     */
    private int rowCount;
    /**
     * Each row field holds a list position, or -1 when that option is hidden; since list positions
     * start at 0, a -1 row never matches a click or a bind.
     */
    private int normalRow;
    private int fasterOrSlowerRow;
    private int roboticRow;
    private int alienRow;
    private int hoarseRow;
    private int modulationRow;
    private int childRow;
    private int mouseRow;
    private int infoLastRow;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Positions are handed out in order, so the visible list is normal 0, robotic 1, alien 2,
        // hoarse 3, modulation 4 and info text 5, and rowCount ends at 6.
        rowCount = 0;
        normalRow = rowCount++;
        // Assigning -1 instead of rowCount++ hides this option without shifting the later rows;
        // childRow and mouseRow are hidden the same way.
        fasterOrSlowerRow = -1;
        roboticRow = rowCount++;
        alienRow = rowCount++;
        hoarseRow = rowCount++;
        modulationRow = rowCount++;
        childRow = -1;
        mouseRow = -1;
        infoLastRow = rowCount++;
        return true;
    }

    /**
     * Asks for confirmation before putting the effect back to 0; cancelling the dialog changes
     * nothing.
     */
    private void resetMe() {
        // Without an attached activity there is no context for the dialog, so the call returns
        // quietly.
        if (getParentActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialogInterface, i) -> {
            // The write is skipped when the effect is already 0, but all fragments are rebuilt
            // either way, so open screens reread the setting.
            if (BoltConfig.voiceChangerType != 0) {
                BoltConfig.setVoiceChangerType(0);
            }
            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("VoiceChanger", R.string.VoiceChanger));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 comes from the back button and closes this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();
        // Menu item 1 opens the reset confirmation rather than resetting directly.
        menu.addItem(1, R.drawable.msg_reset).setOnClickListener(view -> {
            resetMe();
        });
        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listAdapter = new VAdapter(context);
        listView = new RecyclerListView(context);
        listView.setAdapter(listAdapter);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Each branch stores the effect number for the tapped option; for example, tapping
                // position 3 matches hoarseRow and stores 4. A tap on the info row matches no
                // branch and stores nothing.
                if (position == normalRow) {
                    BoltConfig.setVoiceChangerType(0);
                } else if (position == fasterOrSlowerRow) {
                    BoltConfig.setVoiceChangerType(1);
                    // The effect is stored before the sheet opens, so closing the sheet without
                    // choosing keeps effect 1 with the previously saved speed level.
                    showRecordSpeedSheet(context);
                } else if (position == roboticRow) {
                    BoltConfig.setVoiceChangerType(2);
                } else if (position == alienRow) {
                    BoltConfig.setVoiceChangerType(3);
                } else if (position == hoarseRow) {
                    BoltConfig.setVoiceChangerType(4);
                } else if (position == modulationRow) {
                    BoltConfig.setVoiceChangerType(5);
                    // As with speed, effect 5 is already stored before the sheet opens, so leaving
                    // it without saving keeps the old transpose amount.
                    showModulationSheet(context);
                } else if (position == childRow) {
                    BoltConfig.setVoiceChangerType(6);
                } else if (position == mouseRow) {
                    BoltConfig.setVoiceChangerType(7);
                }
                // The whole list is redrawn because both the previously checked option and the
                // newly checked one need new check marks.
                listAdapter.notifyDataSetChanged();
            }
        });

        return fragmentView;
    }

    /**
     * Offers four speed levels as radio options and saves the chosen level to
     * BoltConfig.recordSpeedThickOrThin.
     */
    private void showRecordSpeedSheet(Context context) {
        if (getParentActivity() == null)
            return;

        // items and values are parallel lists, so the label at index a goes with the level at the
        // same index, giving labels for levels 1 to 4 in order.
        ArrayList<String> items = new ArrayList<>();
        ArrayList<Integer> values = new ArrayList<>();

        items.add(LocaleController.getString("VeryLowVeryThick", R.string.VeryLowVeryThick));
        values.add(1);

        items.add(LocaleController.getString("LowThick", R.string.LowThick));
        values.add(2);

        items.add(LocaleController.getString("HighThin", R.string.HighThin));
        values.add(3);

        items.add(LocaleController.getString("VeryHighVeryThin", R.string.VeryHighVeryThin));
        values.add(4);

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout);

        HeaderCell cell = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("FasterOrSlower", R.string.FasterOrSlower));
        frameLayout.addView(cell);

        // Each cell's tag is its index, which the click handler uses to look up the level; a cell
        // is drawn checked when the stored level equals its value.
        for (int a = 0; a < items.size(); a++) {
            RadioColorCell colorCell = new RadioColorCell(context);
            colorCell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            colorCell.setTag(a);
            colorCell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            colorCell.setTextAndValue(items.get(a), BoltConfig.recordSpeedThickOrThin == values.get(a));
            linearLayout.addView(colorCell);
            colorCell.setOnClickListener((View v) -> {
                // For example, tapping the second cell reads tag 1 and stores values.get(1), which
                // is 2.
                BoltConfig.setRecordSpeedThickOrThin(values.get((Integer) v.getTag()));
                // The row refresh runs 500 ms later on the UI thread, while the sheet is dismissed
                // straight away.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(fasterOrSlowerRow);
                }, 500);
                builder.getDismissRunnable().run();
            });
        }
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Lets the user choose a transpose amount from 0 to 12 with a picker and saves it only when
     * the Save text is tapped.
     */
    private void showModulationSheet(Context context) {
        if (getParentActivity() == null)
            return;

        BottomSheet.Builder builder = new BottomSheet.Builder(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout frameLayout = new FrameLayout(context);
        linearLayout.addView(frameLayout);

        HeaderCell cell = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
        cell.setHeight(47);
        cell.setText(LocaleController.getString("Modulation", R.string.Modulation));
        frameLayout.addView(cell);

        NumberPicker picker = new NumberPicker(context);
        picker.setGravity(Gravity.CENTER_HORIZONTAL);
        picker.setMinValue(0);
        picker.setMaxValue(12);
        // The stored transpose value is cast to int to seed the picker, and the picker range
        // limits what can be chosen here.
        picker.setValue((int) BoltConfig.voiceChangerTranspose);

        TextView applyTextView = new TextView(context);
        applyTextView.setEnabled(true);
        applyTextView.setTextColor(Theme.getColor("dialogTextBlue2"));
        applyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        applyTextView.setAllCaps(true);
        applyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        applyTextView.setText(LocaleController.getString("Save", R.string.Save));

        linearLayout.addView(picker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        linearLayout.addView(applyTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));
        applyTextView.setOnClickListener(v -> {
            // The picker value is written only here, so closing the sheet another way leaves the
            // stored amount unchanged.
            BoltConfig.setVoiceChangerTranspose(picker.getValue());
            // Redraws the modulation row after 500 ms so its subtitle shows the new amount.
            AndroidUtilities.runOnUIThread(() -> {
                listAdapter.notifyItemChanged(modulationRow);
            }, 500);
            builder.create().dismiss();
        });
        builder.setCustomView(linearLayout);

        showDialog(builder.create());
    }


    /**
     * Builds and binds one cell per row position, using the outer fragment's row fields to choose
     * both the kind of cell and its content.
     */
    private class VAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public VAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row reports as clickable, including the info text.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Type 0 is a plain radio option, type 1 a radio option that also shows its current
            // extra value, and type 2 the grey info footer. Type 3 and any unknown type fall back
            // to a VoiceRadioButtonCell without a background colour.
            switch (viewType) {
                case 0:
                    view = new RadioCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 1:
                    view = new VoiceRadioButtonCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    break;
                default:
                case 3:
                    view = new VoiceRadioButtonCell(context);
                    break;
            }
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0: {
                    RadioCell cell = (RadioCell) holder.itemView;
                    // An option is checked when the stored effect equals the number the click
                    // handler writes for that row; only the mouse row passes false as the last
                    // flag.
                    if (position == normalRow) {
                        cell.setText(LocaleController.getString("Normall", R.string.Normall), BoltConfig.voiceChangerType == 0, true);
                    } else if (position == roboticRow) {
                        cell.setText(LocaleController.getString("Robotic", R.string.Robotic), BoltConfig.voiceChangerType == 2, true);
                    } else if (position == alienRow) {
                        cell.setText(LocaleController.getString("Alien", R.string.Alien), BoltConfig.voiceChangerType == 3, true);
                    } else if (position == hoarseRow) {
                        cell.setText(LocaleController.getString("Hoarse", R.string.Hoarse), BoltConfig.voiceChangerType == 4, true);
                    } else if (position == childRow) {
                        cell.setText(LocaleController.getString("Child", R.string.Child), BoltConfig.voiceChangerType == 6, true);
                    } else if (position == mouseRow) {
                        cell.setText(LocaleController.getString("Mouse", R.string.Mouse), BoltConfig.voiceChangerType == 7, false);
                    }
                    break;
                }
                case 1: {
                    VoiceRadioButtonCell cell = (VoiceRadioButtonCell) holder.itemView;
                    if (position == fasterOrSlowerRow) {
                        String value;
                        // The stored level is cast to int; 1, 2 and 4 get their own label, and any
                        // other value, 3 included, shows the HighThin label.
                        switch ((int) BoltConfig.recordSpeedThickOrThin) {
                            case 1:
                                value = LocaleController.getString("VeryLowVeryThick", R.string.VeryLowVeryThick);
                                break;
                            case 2:
                                value = LocaleController.getString("LowThick", R.string.LowThick);
                                break;
                            case 4:
                                value = LocaleController.getString("VeryHighVeryThin", R.string.VeryHighVeryThin);
                                break;
                            default:
                                value = LocaleController.getString("HighThin", R.string.HighThin);
                                break;
                        }
                        // The subtitle shows the level whatever effect is active, but the cell is
                        // checked only while effect 1 is selected.
                        cell.setTextAndValue(LocaleController.getString("FasterOrSlower", R.string.FasterOrSlower),
                                value,
                                true,
                                BoltConfig.voiceChangerType == 1);
                    } else if (position == modulationRow) {
                        // Shows the stored transpose amount as text and is checked only while
                        // effect 5 is selected.
                        cell.setTextAndValue(LocaleController.getString("Modulation", R.string.Modulation), String.valueOf(BoltConfig.voiceChangerTranspose), true, BoltConfig.voiceChangerType == 5);
                    }
                    break;
                }
                case 2: {
                    TextInfoPrivacyCell cell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == infoLastRow) {
                        // Fills the footer under the options with the descriptive text.
                        cell.setText(LocaleController.getString("VoiceChangerDescInfo", R.string.VoiceChangerDescInfo));
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Driven by rowCount, so hidden rows take no space in the list.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Hidden rows hold -1 and drop out of these tests. With the current layout, positions
            // 0 to 3 give type 0, position 4 gives type 1 and position 5 gives type 2, so no
            // current row uses type 3.
            if (position == normalRow || position == roboticRow || position == alienRow || position == hoarseRow || position == childRow || position == mouseRow) {
                return 0;
            } else if (position == fasterOrSlowerRow || position == modulationRow) {
                return 1;
            } else if (position == infoLastRow) {
                return 2;
            }
            return 3;
        }
    }
}
