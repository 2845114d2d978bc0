/*
 * Builds a settings screen that lists pattern and passcode lock options as a ten-row list whose
 * state lives in static BoltConfig fields. onFragmentCreate runs updateRows, which gives each row
 * field its position before createView attaches the adapter; if it did not run first, every row
 * field would still be zero. The adapter turns each position into one of five cell types and binds
 * it from the current BoltConfig values. The click listener flips or stores a BoltConfig value,
 * then rebinds the rows whose look depends on it. The change row is only active while both lock
 * flags are on.
 */
package org.telegram.BoltSettings.Settings.PassCode;

import android.content.Context;
import android.graphics.Color;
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
import org.telegram.ui.Components.RecyclerListView;

/**
 * Fragment for the lock settings; the list, the adapter and the row positions below are shared by
 * createView's click listener and the inner adapter.
 */
public class PasscodeOrPatternLock extends BaseFragment {
    private ListPatternAdapter listAdapter;
    private RecyclerListView listView;

    /**
     * Row positions assigned by updateRows. The click listener, isEnabled, getItemViewType and
     * onBindViewHolder all match positions against these same fields, so a row moved in updateRows
     * moves everywhere at once.
     */
    private int rowCount;
    private int settingHeaderRow;
    private int passcodeOrPatternLockRow;
    private int patternLockRow;
    private int changePasscodeOrPatternRow;
    private int passcodeInfoRow;
    private int patternVibrateRow;
    private int patternHiddenModeRow;
    private int hideWrongPatternRow;
    private int patternSizeRow;

    /**
     * Read from the theme when the fragment object is constructed, so a later theme switch does
     * not update it; disabledColor on the next line depends on this field being initialised first.
     */
    private int color = Theme.getColor("windowBackgroundWhiteBlackText");
    private int disabledColor = getIntAlphaColor(color,0.13f);

    /**
     * Scales only the alpha channel and keeps red, green and blue unchanged. For example, an
     * opaque colour with alpha 255 and a factor of 0.13 gives round(33.15) = 33, a faint copy of
     * the same colour used for the disabled change row.
     */
    public static int getIntAlphaColor(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }

    /**
     * Counts up from zero, giving lock toggle 0, pattern toggle 1, change row 2, info 3, header 4,
     * vibrate 5, hidden mode 6, hide wrong pattern 7, size 8. The extra increment afterwards
     * reserves position 9 for the shadow row, so rowCount ends at 10.
     */
    private void updateRows() {
        rowCount = 0;
        passcodeOrPatternLockRow = rowCount++;
        patternLockRow = rowCount++;
        changePasscodeOrPatternRow = rowCount++;
        passcodeInfoRow = rowCount++;
        settingHeaderRow = rowCount++;
        patternVibrateRow = rowCount++;
        patternHiddenModeRow=rowCount++;
        hideWrongPatternRow =rowCount++;
        patternSizeRow = rowCount++;
        // trailing shadow section row
        rowCount++;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("PasscodeOrPatternLock", R.string.PasscodeOrPatternLock));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        // Id -1 is the back button set just above, and it closes this screen.
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        listAdapter = new ListPatternAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive animations are turned off here, and the item animator is cleared below, so
        // rebinding a row after a toggle redraws it in place without animation.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor("avatar_backgroundActionBarBlue"));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        // Dispatches on the tapped position. Each branch updates BoltConfig first and then
        // refreshes either the tapped cell directly or the dependent rows through the adapter.
        listView.setOnItemClickListener((view, position) -> {
            if (position == passcodeOrPatternLockRow) {            // Passcode or pattern
                // Both lock flags are toggled in turn, so a single tap flips them together. The
                // tapped cell ends up showing passcodePatternLock.
                BoltConfig.togglePasscodeOrPatternLock();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodeOrPatternLock);
                }
                BoltConfig.togglePasscodePatternLock();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodePatternLock);
                }
                // The change row's enabled state and the other lock toggle both read these flags,
                // so both are rebound after the flip.
                listAdapter.notifyItemChanged(changePasscodeOrPatternRow);
                listAdapter.notifyItemChanged(patternLockRow);
            } else if (position == patternLockRow) {                   // pattern lock or passcode lock
                // Mirrors the branch above in the opposite order: both flags flip, the tapped cell
                // ends up showing passcodeOrPatternLock, and the other lock row plus the change
                // row are rebound.
                BoltConfig.togglePasscodePatternLock();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodePatternLock);
                }
                BoltConfig.togglePasscodeOrPatternLock();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodeOrPatternLock);
                }
                listAdapter.notifyItemChanged(changePasscodeOrPatternRow);
                listAdapter.notifyItemChanged(passcodeOrPatternLockRow);
            } else if (position == changePasscodeOrPatternRow) {
                // This only changes whether the tapped row is enabled. The refresh below rebinds it
                // from the same two flags.
                if (BoltConfig.passcodeOrPatternLock && BoltConfig.passcodePatternLock) {
                    view.setEnabled(true);
                } else {
                    view.setEnabled(false);
                }
                listAdapter.notifyItemChanged(changePasscodeOrPatternRow);
            } else if (position == patternVibrateRow) {
                // Each of the three plain toggles flips one flag and updates only the tapped cell;
                // no other row reads these flags.
                BoltConfig.togglePasscodePatternVibrate();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodePatternVibrate);
                }
            } else if (position == patternHiddenModeRow) {
                BoltConfig.togglePasscodePatternHiddenMode();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodePatternHiddenMode);
                }
            } else if (position == hideWrongPatternRow) {
                BoltConfig.togglePasscodeHideWrongPattern();
                if (view instanceof TextCheckCell) {
                    TextCheckCell textCell = (TextCheckCell) view;
                    textCell.setChecked(BoltConfig.passcodeHideWrongPattern);
                }
            } else if (position == patternSizeRow) {
                // Builds a bottom sheet with a header, a number picker and a save button stacked
                // vertically, and shows it through showDialog.
                BottomSheet.Builder builder = new BottomSheet.Builder(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                FrameLayout headFrame = new FrameLayout(context);
                linearLayout.addView(headFrame);
                HeaderCell headerCell = new HeaderCell(context,"dialogTextBlue2", 23, 15, false);
                headerCell.setHeight(47);
                headerCell.setText(LocaleController.getString("PatternSize", R.string.PatternSize));
                headFrame.addView(headerCell);
                NumberPicker numberPicker = new NumberPicker(context);
                numberPicker.setGravity(Gravity.CENTER_HORIZONTAL);
                // The picker limits the pattern size to the range 2 to 5 and starts at the stored
                // size.
                numberPicker.setMinValue(2);
                numberPicker.setMaxValue(5);
                numberPicker.setValue(BoltConfig.passcodePatternSize);

                TextView button = new TextView(context);
                button.setEnabled(true);
                button.setTextColor(Theme.getColor("dialogTextBlue2"));
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                button.setAllCaps(true);
                button.setGravity(Gravity.CENTER_HORIZONTAL);
                button.setText(LocaleController.getString("Save",R.string.Save));


                linearLayout.addView(numberPicker, LayoutHelper.createLinear(100, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
                linearLayout.addView(button, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));
                button.setOnClickListener(v -> {
                    // Stores the picked value, then rebinds the size row so that its displayed
                    // value reads the new BoltConfig.passcodePatternSize.
                    BoltConfig.setPasscodePatternSize(numberPicker.getValue());
                    // The rebind is posted to the UI thread with a 500 millisecond delay instead
                    // of running at once.
                    AndroidUtilities.runOnUIThread(() -> listAdapter.notifyItemChanged(patternSizeRow), 500);
                    builder.create().dismiss();
                });
                builder.setCustomView(linearLayout);
                showDialog(builder.create());
            }
        });

        return fragmentView;
    }

    /**
     * Adapter over the fixed rows. It reads the outer fragment's row fields and the BoltConfig
     * flags on every call, so a rebind always reflects the current configuration.
     */
    private class ListPatternAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        private ListPatternAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Every interactive row is enabled, apart from the change row. When either lock flag
            // is off, the change row's position is swapped for 100, which no position reaches
            // because rowCount is 10, so that row reports disabled.
            return position == passcodeOrPatternLockRow ||
                    position == patternLockRow ||
                    position == ((BoltConfig.passcodeOrPatternLock && BoltConfig.passcodePatternLock) ? changePasscodeOrPatternRow : 100) ||
                    position == patternVibrateRow ||
                    position == patternHiddenModeRow ||
                    position == hideWrongPatternRow ||
                    position == patternSizeRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View types 1 to 5 come from getItemViewType: header, toggle, value row, info text
            // and shadow divider. Only the first three get a white background.
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 3:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 4:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 5:
                    view = new ShadowSectionCell(context);
                    // The divider drawable is layered over the grey window colour and stretched to
                    // the full cell, so the trailing row reads as a section gap.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            // Every cell spans the list width and sizes its own height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds by view type and then by position. Each type holds only the rows listed in
            // getItemViewType, so a type with several rows picks its row by comparing positions.
            switch (holder.getItemViewType()) {
                case 1: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    // The settings header is the only row of type 1.
                    if (position == settingHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    }
                    break;
                }
                case 2: {
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == passcodeOrPatternLockRow) {
                        textCell.setTextAndCheck(LocaleController.getString("PasscodeOrPatternLock", R.string.PasscodeOrPatternLock), BoltConfig.passcodeOrPatternLock, true);
                    } else if (position == patternLockRow) {
                        textCell.setTextAndCheck(LocaleController.getString("PatternLock", R.string.PatternLock), BoltConfig.passcodePatternLock, true);
                    } else if (position == patternVibrateRow) {
                        // The three pattern options show a title plus a secondary description
                        // line, whereas the two lock toggles above show only a title and a switch.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("PatternVibrate",R.string.PatternVibrate), LocaleController.getString("VibrationWhenDrawingPattern", R.string.VibrationWhenDrawingPattern), BoltConfig.passcodePatternVibrate, true, true);
                    } else if (position == patternHiddenModeRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("PatternHiddenMode",R.string.PatternHiddenMode), LocaleController.getString("PatternHiddenModeAbout", R.string.PatternHiddenModeAbout), BoltConfig.passcodePatternHiddenMode, true, true);
                    } else if (position == hideWrongPatternRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("HideWrongPattern", R.string.HideWrongPattern), LocaleController.getString("HideWrongPatternAbout", R.string.HideWrongPatternAbout), BoltConfig.passcodeHideWrongPattern, true, true);
                    }
                    break;
                }
                case 3: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == patternSizeRow) {
                        // The size is shown as plain digits, for example "3".
                        String value = String.valueOf(BoltConfig.passcodePatternSize);
                        textCell.setTextAndValue(LocaleController.getString("PatternSize",R.string.PatternSize), value, false);
                    } else if (position == changePasscodeOrPatternRow) {
                        textCell.setText(LocaleController.getString("ChangePasscodeOrPattern",R.string.ChangePasscodeOrPattern), false);
                        // Text colour and enabled state follow the same two-flag rule as
                        // isEnabled, so the row looks dimmed exactly when taps on it are not
                        // accepted.
                        if (BoltConfig.passcodeOrPatternLock && BoltConfig.passcodePatternLock) {
                            textCell.setTextColor(color);
                            textCell.setEnabled(true);
                        } else {
                            textCell.setTextColor(disabledColor);
                            textCell.setEnabled(false);
                        }
                    }
                    break;
                }
                case 4: {
                    TextInfoPrivacyCell cell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == passcodeInfoRow) {
                        cell.setText(LocaleController.getString("ChangePasscodeInfo",R.string.ChangePasscodeInfo));
                        // The info row uses the divider drawable as its background, which closes
                        // the top section before the settings header.
                        cell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Includes the trailing shadow row, so this is one more than the last named position.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Maps each position to a cell type. Any position not named here falls through to type
            // 5, which is how position 9, the shadow row, gets its type.
            if (position == settingHeaderRow) {
                return 1;
            } else if (position == passcodeOrPatternLockRow ||
                    position == patternLockRow ||
                    position == patternVibrateRow ||
                    position == patternHiddenModeRow ||
                    position == hideWrongPatternRow) {
                return 2;
            } else if (position == patternSizeRow ||
                    position == changePasscodeOrPatternRow) {
                return 3;
            } else if (position == passcodeInfoRow) {
                return 4;
            } else {
                return 5;
            }
        }
    }
}
