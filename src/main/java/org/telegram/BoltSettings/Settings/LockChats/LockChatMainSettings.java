/*
 * Builds the lock-chats settings screen: a fragment whose RecyclerListView is fed by an inner
 * adapter that maps row positions to cell types and binds each cell from BoltConfig flags and
 * SharedConfig.passcodeHash. updateRows, run from onFragmentCreate, gives each visible row a
 * consecutive position and sets hidden rows to -1, a value no adapter position takes, so every
 * comparison against a hidden row fails. The click listener built in createView toggles BoltConfig
 * values, opens the passcode screen or a bottom sheet for the pattern size, and then refreshes the
 * affected cell. The lock switch reads as on only when the BoltConfig flag is set and the passcode
 * hash is non-empty.
 */
package org.telegram.BoltSettings.Settings.LockChats;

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

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.PasscodeView;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PasscodeActivity;

public class LockChatMainSettings extends BaseFragment {

    private RecyclerListView listView;
    /**
     * Stays null until createView adds the passcode overlay, and the null check there relies on
     * it.
     */
    private PasscodeView passcodeView;
    /**
     * Each row field holds an adapter position, or -1 when the row is hidden. The click handler,
     * isEnabled, getItemViewType and onBindViewHolder all compare positions against these fields,
     * so they must be reassigned together.
     */
    private int settingHeaderRow;
    private int enableLockChatRow;
    private int patternLockRow;
    private int afterEnableDescInfoRow;
    private int quatationLockedRow;
    private int changePassCodeOrPatternRow;
    private int patternSizeRow;
    private int patternVibrateRow;
    private int patternHiddenModeRow;
    private int hideWrongPatternRow;
    private int finalDivider;
    /**
     * Count of visible rows, which getItemCount returns directly; it must equal the number of row
     * fields set to a non-negative position.
     */
    private int rowCount;
    /**
     * Null until createView runs, so the first call to updateRows from onFragmentCreate skips the
     * notify step.
     */
    private ListAdapter listAdapter;


    public LockChatMainSettings() {
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    /**
     * Rebuilds the row layout from scratch. Currently the header gets 0, the enable switch 1 and
     * the final divider 2, leaving rowCount at 3, while every other row stays at -1.
     */
    private void updateRows() {
        rowCount = 0;
        settingHeaderRow = rowCount++;
        enableLockChatRow = rowCount++;

        // Remaining rows are currently hidden
        afterEnableDescInfoRow = -1;
        patternLockRow = -1;
        changePassCodeOrPatternRow = -1;
        quatationLockedRow = -1;
        patternVibrateRow = -1;
        patternHiddenModeRow = -1;
        hideWrongPatternRow = -1;
        patternSizeRow = -1;

        finalDivider = rowCount++;

        // The adapter exists only after createView, so this refresh matters only when rows are
        // rebuilt while the view is alive.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View createView(Context context) {
        // When an app passcode is set, the passcode screen covers the whole drawer container
        // before this settings page can be used, once: views rebuilt later add no second one. An
        // empty hash means no passcode, and the page opens directly.
        if (SharedConfig.passcodeHash.length() > 0 && passcodeView == null) {
            passcodeView = new PasscodeView(context);
            getParentLayout().getDrawerLayoutContainer().addView(passcodeView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
            passcodeView.onShow(true,false);
        }

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("LockChats", R.string.LockChat));
        // On tablets the action bar is laid out without reserving the status bar area.
        if (AndroidUtilities.isTablet()){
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

        listAdapter=new ListAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are disabled here, and the item animator and layout animation
        // are cleared below, so row refreshes redraw in place without animating.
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

        // Dispatches by comparing the tapped position with each row field in turn. Rows set to -1
        // can never match, so only the enable switch currently responds.
        listView.setOnItemClickListener((view, position) -> {

            if (position == enableLockChatRow) {
                // The flag is toggled only when an app passcode exists. Otherwise
                // PasscodeActivity(1) is opened so a passcode can be set first, the flag is left
                // unchanged, and the fragments are rebuilt either way afterward.
                if (SharedConfig.passcodeHash.length() != 0) {
                    BoltConfig.toggleLockChatenableLockChat();
                    if (view instanceof TextCheckCell) {
                        ((TextCheckCell) view).setChecked(BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0);
                    }
                } else {
                    presentFragment(new PasscodeActivity(1));
                }

                ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);

            } else if (position == patternLockRow) {
                // This row follows the same steps as the enable switch: it flips the same
                // BoltConfig flag and uses the same passcode check.
                if (SharedConfig.passcodeHash.length() != 0) {
                    BoltConfig.toggleLockChatenableLockChat();
                    if (view instanceof TextCheckCell) {
                        ((TextCheckCell) view).setChecked(BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0);
                    }
                } else {
                    presentFragment(new PasscodeActivity(1));
                }

                ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);

            } else if (position == changePassCodeOrPatternRow) {
                // Uses the same condition as onBindViewHolder, so the enabled state set here
                // matches what binding sets. The passcode screen opens only while the lock is
                // active.
                if (BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0) {
                    listView.getChildAt(changePassCodeOrPatternRow).setEnabled(true);
                    presentFragment(new PasscodeActivity(1));
                } else
                    listView.getChildAt(changePassCodeOrPatternRow).setEnabled(false);

                // Rebinding the row reapplies the alpha and enabled state from onBindViewHolder.
                listAdapter.notifyItemChanged(changePassCodeOrPatternRow);
            } else if (position == quatationLockedRow) {
                // Each of these simple switches flips one BoltConfig flag and then sets the tapped
                // cell's check to the new value, without going through the adapter.
                BoltConfig.toggleLockChatQuatationLocked();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.lockChatQuatationLocked);
                }
            } else if (position == patternVibrateRow) {
                BoltConfig.toggleLockChatPatternVibrate();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.lockChatPatternVibrate);
                }
            } else if (position == patternHiddenModeRow) {
                BoltConfig.toggleLockChatPatternHiddenMode();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.lockChatPatternHiddenMode);
                }
            } else if (position == hideWrongPatternRow) {
                BoltConfig.toggleLockChatHideWrongPattern();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.lockChatHideWrongPattern);
                }
            } else if (position == patternSizeRow) {
                // The pattern-size picker is built in code as a bottom sheet: a header, a
                // NumberPicker and a Save text button stacked vertically.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout f = new FrameLayout(context);
                layout.addView(f);

                // "dialogTextBlue2" is the theme key for the header text colour, and 23 and 15 are
                // the padding and top offset passed to HeaderCell.
                final HeaderCell cell = new HeaderCell(context, "dialogTextBlue2", 23, 15, false);
                cell.setHeight(47);
                cell.setText(LocaleController.getString("PatternSize", R.string.PatternSize));

                f.addView(cell);
                final NumberPicker numberPicker = new NumberPicker(context);
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                // The picker allows sizes 2 to 5 and starts at the size already stored in
                // BoltConfig.
                numberPicker.setMinValue(2);
                numberPicker.setMaxValue(5);
                numberPicker.setValue(BoltConfig.lockChatPatternSize);

                TextView doneButton = new TextView(context);
                doneButton.setEnabled(true);

                doneButton.setTextColor(Theme.getColor("dialogTextBlue2"));
                doneButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                doneButton.setAllCaps(true);
                doneButton.setGravity(Gravity.CENTER_HORIZONTAL);
                doneButton.setText(LocaleController.getString("Save", R.string.Save));

                layout.addView(numberPicker,LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
                layout.addView(doneButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM, 0,20,0,20));

                doneButton.setOnClickListener(view1 -> {
                    // Stores the picked value at once. The row's displayed number is refreshed 500
                    // ms later on the UI thread, so the list shows the new size after the sheet
                    // has gone.
                    BoltConfig.setLockChatPatternSize(numberPicker.getValue());

                    AndroidUtilities.runOnUIThread(() -> {
                        listAdapter.notifyItemChanged(patternSizeRow);
                    },500);
                    builder.create().dismiss();
                });


                builder.setCustomView(layout);
                // Nothing in the sheet is saved unless Save is tapped.
                showDialog(builder.create());


            }

        });

        return fragmentView;
    }

    @Override
    public boolean onBackPressed() {

        // No extra handling is done here; the base fragment decides whether back closes the page.
        return super.onBackPressed();
    }


    /**
     * Adapter whose answers come from the outer class's row fields and rowCount. It holds no data
     * of its own apart from the Context used to build cells.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        private ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Decides which rows show a tap highlight and accept clicks.
            int position = holder.getAdapterPosition();
            // The change-passcode entry is compared against 100 whenever the lock is inactive.
            // With rowCount at 3, no position reaches 100, so that row is then not selectable.
            // Hidden rows at -1 never match any position.
            return position == enableLockChatRow
                    || position == patternLockRow
                    ||position == (BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0 ?changePassCodeOrPatternRow:100)
                    ||position == quatationLockedRow
                    ||position == patternVibrateRow
                    ||position == hideWrongPatternRow
                    ||position == patternSizeRow
                    ||position == patternHiddenModeRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types 1 to 5 correspond to header, switch, text-with-value, info text and
            // bottom shadow divider, matching getItemViewType.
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
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextInfoPrivacyCell(context);
                    // Info cells draw the grey divider shadow as their background instead of a
                    // flat colour.
                    view.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 5:
                    view = new ShadowSectionCell(context);
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    // The shadow drawable is layered over the gray window colour and stretched to
                    // the full cell, so the divider blends into the page background.
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            // Each cell spans the list width and wraps its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding first switches on the view type, then on the position, because several rows
            // share one cell class.
            switch (holder.getItemViewType()) {
                case 1: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    }
                    break;
                }

                case 2: {
                    TextCheckCell checkCell = (TextCheckCell) holder.itemView;
                    if (position == enableLockChatRow) {

                        // The check shows on only when both the flag and a passcode exist, so the
                        // switch reads off after the passcode is removed even if the flag is still
                        // set.
                        checkCell.setTextAndCheck(LocaleController.getString("EnableLockChat", R.string.EnableLockChat), (BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0), true);
                    } else if (position == patternLockRow) {
                        checkCell.setTextAndCheck(LocaleController.getString("PatternLock", R.string.PatternLock), (BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0), true);
                    } else if (position == quatationLockedRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("QuotationLockedChat", R.string.QuotationLockedChat), LocaleController.getString("QuotationLockedChatAbout", R.string.QuotationLockedChatAbout), BoltConfig.lockChatQuatationLocked, true, true);
                    } else if (position == patternVibrateRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("PatternVibrate", R.string.PatternVibrate), LocaleController.getString("VibrationWhenDrawingPattern", R.string.VibrationWhenDrawingPattern), BoltConfig.lockChatPatternVibrate, true, true);
                    } else if (position == patternHiddenModeRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("PatternHiddenMode", R.string.PatternHiddenMode), LocaleController.getString("PatternHiddenModeAbout", R.string.PatternHiddenModeAbout), BoltConfig.lockChatPatternHiddenMode, true, true);
                    } else if (position == hideWrongPatternRow) {
                        checkCell.setTextAndValueAndCheck(LocaleController.getString("HideWrongPattern", R.string.HideWrongPattern), LocaleController.getString("HideWrongPatternAbout", R.string.HideWrongPatternAbout), BoltConfig.lockChatHideWrongPattern, true, true);
                    }
                    break;
                }

                case 3: {
                    TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;

                     if (position == patternSizeRow) {
                        // The value column shows the stored pattern size as plain digits, for
                        // example "3".
                        textSettingsCell.setTextAndValue(LocaleController.getString("PatternSize", R.string.PatternSize), String.valueOf(BoltConfig.lockChatPatternSize), false);
                     }else if (position == changePassCodeOrPatternRow) {
                        textSettingsCell.setText(LocaleController.getString("ChangePasscodeOrPattern", R.string.ChangePasscodeOrPattern), false);
                        // When the lock is inactive the row is drawn at 30% opacity and disabled,
                        // keeping its look consistent with isEnabled.
                        if (BoltConfig.lockChatenableLockChat && SharedConfig.passcodeHash.length() != 0) {
                            holder.itemView.setAlpha(1.0f);
                            holder.itemView.setEnabled(true);
                        } else {
                            holder.itemView.setAlpha(0.3f);
                            holder.itemView.setEnabled(false);
                        }
                    }
                    break;
                }

                case 4: {
                    TextInfoPrivacyCell textInfoPrivacyCell = (TextInfoPrivacyCell) holder.itemView;

                    // Only the description row gets text; other type-4 positions keep whatever
                    // text they had.
                    if (position == afterEnableDescInfoRow) {
                        textInfoPrivacyCell.setText(LocaleController.getString("LockChatsAbout", R.string.LockChatsAbout));
                    }
                    break;
                }

            }
        }

        @Override
        public int getItemCount() {

            // Counts only visible rows, because hidden rows never receive a position.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps a position to a view type by checking the row fields in order. With the current
            // layout, position 0 gives 1 (header), position 1 gives 2 (switch) and position 2
            // gives 5 (divider).
            if (position == settingHeaderRow) {
                return 1;
            } else if (position == enableLockChatRow
                    || position == patternLockRow
                    ||position == quatationLockedRow
                    ||position == patternVibrateRow
                    ||position == patternHiddenModeRow
                    ||position == hideWrongPatternRow) {
                return 2;
            } else if (position == patternSizeRow || position == changePassCodeOrPatternRow) {
                return 3;
            } else if (position == afterEnableDescInfoRow) {
                return 4;
            } else if (position == finalDivider) {
                return 5;
            } else {
                return 6;
            }
        }
    }



}
