/*
 * Shows a settings screen listing chat-list main-page icons and flips the matching BoltConfig flag
 * when an icon row is tapped. Each icon is drawn in full or faded colour depending on its flag.
 * updateRows gives each visible row a position and sets hidden rows to -1. The adapter, the click
 * listener and the drag callback all compare adapter positions against these shared fields, so
 * updateRows must run before the list is drawn and again whenever showMe changes. After a toggle
 * or a confirmed reset, the parent LaunchActivity is asked to rebuild its fragments.
 */
package org.telegram.BoltSettings.Settings.ChatListMainPage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * The row layout lives entirely in the int row fields below. The adapter and the touch callback
 * are inner classes, so they read those fields directly instead of holding copies.
 */
public class MainPageIconsActivity extends BaseFragment {

    private RecyclerListView listView;
    private ListMainPageIconsAdapter listAdapter;

    /**
     * Whether the explanatory text row sits at position 0; it starts false, so the list first
     * opens without it.
     */
    private boolean showMe;

    /**
     * Item count reported by the adapter; each updateRows call rebuilds it from zero.
     */
    private int rowCount;

    /**
     * Row positions. A value of -1 hides a row: adapter positions start at 0, so clicks, binds and
     * view-type checks can never match it.
     */
    private int proxyIconRow;
    private int lockAppIconRow;
    private int selectCategoryRow;
    private int searchIconRow;
    private int mainYourProfileRow;
    private int yourProfileRow;
    private int moreIconRow;
    private int archivedChatsIconRow;
    private int timeLineRow;
    private int downloadManagerRow;
    private int fileManagerRow;
    private int firstDividerRow;
    private int middleDividerRow;
    private int finalDividerRow;
    private int infoRow;

    /**
     * Read from the current theme once, when the fragment is constructed.
     */
    private int textColor = Theme.getColor("windowBackgroundWhiteBlackText");
    private int iconColor = Theme.getColor("windowBackgroundWhiteGrayIcon");

    /**
     * Field initializers run top to bottom, so textColor and iconColor already hold theme values
     * here. The faded variants keep the same RGB with 13% of the alpha.
     */
    private int disabledTextColor = getIntAlphaColor(textColor, 0.13f);
    private int disabledIconColor = getIntAlphaColor(iconColor, 0.13f);

    /**
     * Scales only the alpha channel by factor and rounds to the nearest integer. For example, a
     * fully opaque colour (alpha 255) with factor 0.13 gives 255 * 0.13 = 33.15, which rounds to
     * alpha 33.
     */
    public static int getIntAlphaColor(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Rows must exist before createView builds the adapter, because getItemCount returns
        // rowCount. listAdapter is still null here, so no notify happens.
        updateRows();
        return true;
    }

    /**
     * Numbers the visible rows in display order. Without the info row: first divider 0, middle
     * divider 1, More 2, your profile 3, archived chats 4, download manager 5, final divider 6,
     * giving rowCount 7. With showMe true, info takes 0, every other index moves up by one, and
     * rowCount becomes 8.
     */
    private void updateRows() {
        rowCount = 0;
        if (showMe) {
            infoRow = rowCount++;
        } else {
            infoRow = -1;
        }
        firstDividerRow = rowCount++;
        // Proxy, lock app, select category, search and the main-page profile row are set to -1
        // here, and time line and file manager further down. Their click and bind branches stay in
        // place but cannot match any position.
        proxyIconRow = -1;
        lockAppIconRow = -1;
        selectCategoryRow = -1;
        searchIconRow = -1;
        mainYourProfileRow = -1;
        middleDividerRow = rowCount++;
        moreIconRow = rowCount++;
        yourProfileRow = rowCount++;
        archivedChatsIconRow = rowCount++;
        timeLineRow = -1;
        downloadManagerRow = rowCount++;
        fileManagerRow = -1;
        finalDividerRow = rowCount++;

        // Null during the call from onFragmentCreate, since createView has not built the adapter
        // yet.
        if (listAdapter != null) {
            // A full refresh is used because every index after the info row may have shifted.
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for confirmation, then restores a fixed set of icon flags and rebuilds all fragments so
     * the main page picks them up.
     */
    private void resetMe() {
        Activity parent = getParentActivity();
        // With no attached activity there is nothing to show the dialog on, so the reset is
        // skipped.
        if (parent == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialog, which) -> {

            // Each toggle is called only when its flag is not already at the wanted value. The
            // wanted value is on for proxy, lock app, search, your profile, archived chats and
            // download manager, and off for the main-page profile. The select-category, time-line
            // and file-manager flags are not touched. Afterwards the activity is cast to
            // LaunchActivity and rebuildAllFragments is called with true.
            if (!BoltConfig.mainPageIconsProxyIcon) BoltConfig.toggleMainPageIconsProxyIcon();
            if (!BoltConfig.mainPageIconsLockAppIcon) BoltConfig.toggleMainPageIconsLockAppIcon();
            if (!BoltConfig.mainPageIconsSearchIcon) BoltConfig.toggleMainPageIconsSearchIcon();
            if (BoltConfig.mainPageIconsMainYourProfile) BoltConfig.toggleMainPageIconsMainYourProfile();
            if (!BoltConfig.mainPageIconsYourProfile) BoltConfig.toggleMainPageIconsYourProfile();
            if (!BoltConfig.mainPageIconsArchivedChatsIcon) BoltConfig.toggleMainPageIconsArchivedChatsIcon();
            if (!BoltConfig.mainPageIconsDownloadManager) BoltConfig.toggleMainPageIconsDownloadManager();

            ((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        // Cancel only closes the dialog; no flag changes.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ChatListMainPage", R.string.ChatListMainPage));
        actionBar.setSubtitle(LocaleController.getString("MainPageIcons", R.string.MainPageIcons));
        // On tablets the action bar does not reserve room for the status bar.
        if (AndroidUtilities.isTablet()) {
        actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the id the back button reports, so it closes this screen.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        ActionBarMenu menu = actionBar.createMenu();
        // Id 2 is the info toggle and id 1 is the reset. Each has its own click listener, so the
        // action bar handler above only deals with the back button.
        ActionBarMenuItem item = menu.addItem(2, R.drawable.msg_info);
        menu.addItem(1, R.drawable.msg_reset).setOnClickListener(v -> resetMe());
        // The info button shows or hides the explanatory row at the top (position 0 when shown).
        // showMe is flipped before updateRows() so the row indices and rowCount match the new layout.
        item.setOnClickListener(v -> {
            if (showMe) {
                // infoRow still holds 0 here because updateRows has not run yet, so the removal is
                // announced at the right position.
                listAdapter.notifyItemRemoved(infoRow);
                showMe = false;
                if (listView != null)
                    listView.smoothScrollToPosition(0);
            } else {
                // The info row always enters at position 0, the index updateRows gives it once
                // showMe is true.
                listAdapter.notifyItemInserted(0);
                showMe = true;
                if (listView != null)
                    listView.smoothScrollToPosition(0);
            }
            // listAdapter is set by now, so updateRows also calls notifyDataSetChanged after
            // recomputing every index.
            updateRows();
        });

        // Created before the list view so setAdapter below receives it.
        listAdapter = new ListMainPageIconsAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are off, and the item animator and layout animation are
        // cleared below. Row inserts, removals and changes therefore apply at once, without
        // animation.
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor("avatar_backgroundActionBarBlue"));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        // Attaches drag handling; the callback below decides which rows can be picked up and where
        // they may land.
        new ItemTouchHelper(new TouchHelperCallback()).attachToRecyclerView(listView);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        // The 48 dp bottom margin and the 48 dp downward translation cancel out, so the reversed
        // header shadow sits against the bottom edge of the frame.
        View shadow = new View(context);
        shadow.setBackgroundResource(R.drawable.header_shadow_reverse);
        shadow.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadow, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // Each branch flips the matching BoltConfig flag and posts a rebind of that row, so its
        // colours switch between full and faded. Whichever row was tapped, the chain is followed
        // by rebuildAllFragments(false) on the parent activity, while the reset passes true.
        listView.setOnItemClickListener((view, position) -> {
            if (position == proxyIconRow) {
                BoltConfig.toggleMainPageIconsProxyIcon();
                // The posted lambda reads the row field when it runs, not when it is posted.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(proxyIconRow);
                });
            } else if (position == lockAppIconRow) {
                BoltConfig.toggleMainPageIconsLockAppIcon();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(lockAppIconRow);
                });
            } else if (position == selectCategoryRow) {
                BoltConfig.toggleMainPageIconsSelectCategory();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(selectCategoryRow);
                });
            } else if (position == searchIconRow) {
                BoltConfig.toggleMainPageIconsSearchIcon();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(searchIconRow);
                });
            } else if (position == mainYourProfileRow) {
                BoltConfig.toggleMainPageIconsMainYourProfile();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(mainYourProfileRow);
                });
            } else if (position == yourProfileRow) {
                BoltConfig.toggleMainPageIconsYourProfile();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(yourProfileRow);
                });
            } else if (position == archivedChatsIconRow) {
                BoltConfig.toggleMainPageIconsArchivedChatsIcon();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(archivedChatsIconRow);
                });
            } else if (position == timeLineRow) {
                BoltConfig.toggleMainPageIconsTimeLine();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(timeLineRow);
                });
            } else if (position == downloadManagerRow) {
                BoltConfig.toggleMainPageIconsDownloadManager();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(downloadManagerRow);
                });
            } else if (position == fileManagerRow) {
                BoltConfig.toggleMainPageIconsFileManager();
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(fileManagerRow);
                });
            }

            ((LaunchActivity) getParentActivity()).rebuildAllFragments(false);

        });

        return fragmentView;
    }

    /**
     * Drag rules for the list: icon rows can be moved up or down. The swipe flags are always 0, so
     * ItemTouchHelper never starts a swipe and onSwiped is not reached.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Dividers and the info row get no movement flags, so they cannot be picked up. A
            // hidden row's -1 cannot match here, because a bound holder's position is at least 0.
            if (viewHolder.getAdapterPosition() == firstDividerRow ||
                    viewHolder.getAdapterPosition() == middleDividerRow ||
                    viewHolder.getAdapterPosition() == finalDividerRow || viewHolder.getAdapterPosition() == infoRow) {
                return makeMovementFlags(0, 0);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Position 0 always holds the first divider or the info row, so nothing can be dragged
            // from or dropped onto the top of the list.
            if (source.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
                return false;
            }

            // Returning true tells ItemTouchHelper the move took place. Reordering any data is
            // left to swapElements.
            listAdapter.swapElements(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, the list's pending click runnables are cancelled and the lifted
            // row is shown pressed on a gray background.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                listView.cancelClickRunnables(false);
                viewHolder.itemView.setPressed(true);
                viewHolder.itemView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag and its settle finish. It clears the pressed state and restores
            // the white background that icon cells get in onCreateViewHolder.
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setPressed(false);
            viewHolder.itemView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        }

    }

    /**
     * Maps each position to a cell only by comparing it with the fragment's row fields; it keeps
     * no list of items of its own.
     */
    private class ListMainPageIconsAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListMainPageIconsAdapter(Context ctx) {
            // Kept so onCreateViewHolder can build cells with the fragment's context.
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Only the toggleable icon rows are listed. The More row, the main-page profile row,
            // the dividers and the info row are not.
            int position = holder.getAdapterPosition();
            return position == proxyIconRow ||
                    position == lockAppIconRow ||
                    position == selectCategoryRow ||
                    position == searchIconRow ||
                    position == yourProfileRow ||
                    position == archivedChatsIconRow ||
                    position == timeLineRow ||
                    position == downloadManagerRow ||
                    position == fileManagerRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            // View types match getItemViewType: 1 is an icon cell on white, 2 a section divider, 3
            // the info text on gray.
            switch (viewType) {
                case 1:
                    view = new MainPageIcon(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
                case 2:
                    view = new ShadowSectionCell(context);
                    // The grey divider drawable is layered over a full-size gray fill, so the gap
                    // between sections reads as one gray band.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 3:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
                    break;
            }
            // Every cell spans the list width and takes its height from its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Divider cells (type 2) carry no data, so only types 1 and 3 are bound.
            switch (holder.getItemViewType()) {
                case 1: {
                    MainPageIcon cell = (MainPageIcon) holder.itemView;
                    // Each icon row sets its label and drawable. It then uses the full theme
                    // colours when its BoltConfig flag is true and the 13%-alpha faded colours
                    // when it is false.
                    if (position == proxyIconRow) {
                        cell.setTextAndIcon(LocaleController.getString("Proxy", R.string.Proxy), R.drawable.proxy_on, true);
                        if (BoltConfig.mainPageIconsProxyIcon) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == lockAppIconRow) {
                        cell.setTextAndIcon(LocaleController.getString("LockApp", R.string.LockApp), R.drawable.lock_close, true);
                        if (BoltConfig.mainPageIconsLockAppIcon) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == selectCategoryRow) {
                        cell.setTextAndIcon(LocaleController.getString("SelectACategory", R.string.SelectACategory), R.drawable.msg_media, true);
                        if (BoltConfig.mainPageIconsSelectCategory) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == searchIconRow) {
                        cell.setTextAndIcon(LocaleController.getString("Search", R.string.Search), R.drawable.ic_ab_search, true);
                        if (BoltConfig.mainPageIconsSearchIcon) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == mainYourProfileRow) {
                        cell.setTextAndIcon(LocaleController.getString("YourProfile", R.string.YourProfile), R.drawable.msg_saved, false);
                        if (BoltConfig.mainPageIconsMainYourProfile) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == moreIconRow) {
                        // The More row has no flag behind it, so this branch sets no colours.
                        cell.setTextAndIcon(LocaleController.getString("MoreButton", R.string.MoreButton), R.drawable.ic_ab_other, true);
                    } else if (position == yourProfileRow) {
                        cell.setTextAndIcon(LocaleController.getString("YourProfile", R.string.YourProfile), R.drawable.msg_saved, true);
                        if (BoltConfig.mainPageIconsYourProfile) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == archivedChatsIconRow) {
                        cell.setTextAndIcon(LocaleController.getString("ArchivedChats", R.string.ArchivedChats), R.drawable.msg_archive, true);
                        if (BoltConfig.mainPageIconsArchivedChatsIcon) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == timeLineRow) {
                        cell.setTextAndIcon(LocaleController.getString("TimeLine", R.string.TimeLine), R.drawable.msg_data, true);
                        if (BoltConfig.mainPageIconsTimeLine) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == downloadManagerRow) {
                        cell.setTextAndIcon(LocaleController.getString("DownloadManager", R.string.DownloadManager), R.drawable.msg_download, true);
                        if (BoltConfig.mainPageIconsDownloadManager) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    } else if (position == fileManagerRow) {
                        cell.setTextAndIcon(LocaleController.getString("FileManager", R.string.FileManager), R.drawable.input_attach, false);
                        if (BoltConfig.mainPageIconsFileManager) {
                            cell.setTextColor(textColor);
                            cell.setIconColor(iconColor);
                        } else {
                            cell.setTextColor(disabledTextColor);
                            cell.setIconColor(disabledIconColor);
                        }
                    }
                    break;
                }
                case 3: {
                    TextInfoPrivacyCell cell = (TextInfoPrivacyCell) holder.itemView;
                    // Type 3 is used only by the info row, so this check matches whenever the info
                    // row is shown.
                    if (position == infoRow) {
                        cell.setText(LocaleController.getString("MainPageIconsInfo", R.string.MainPageIconsInfo));
                    }
                    break;
                }

            }
        }

        /**
         * Receives the source and target adapter positions from onMove on each drag step.
         */
        public void swapElements(int fromIndex, int toIndex) {

        }

        @Override
        public int getItemCount() {
            // Stays in step with the layout only while updateRows is called after every change to
            // showMe.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // With the current layout, every position from 0 to rowCount - 1 matches one of these
            // groups, so the fallback of 4 is not returned for in-range positions.
            if (position == proxyIconRow ||
                    position == lockAppIconRow ||
                    position == selectCategoryRow ||
                    position == searchIconRow ||
                    position == mainYourProfileRow ||
                    position == moreIconRow ||
                    position == yourProfileRow ||
                    position == archivedChatsIconRow ||
                    position == timeLineRow ||
                    position == downloadManagerRow ||
                    position == fileManagerRow) {
                return 1;
            } else if (position == firstDividerRow ||
                    position == finalDividerRow || position == middleDividerRow) {
                return 2;
            } else if (position == infoRow) {
                return 3;
            }
            return 4;
        }
    }
}
