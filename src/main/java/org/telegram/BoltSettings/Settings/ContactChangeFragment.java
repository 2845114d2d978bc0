/*
 * Shows the stored contact-change records as a list, newest first, for the selected account.
 * ListAdapter.loadUserChanges reads the local users from DatabaseHandler and looks up each id as a
 * user object held by MessagesController. Ids with no such user are skipped, and the rest fill
 * userChangeList, which the adapter and both click listeners read by position. Every change to the
 * data calls loadUserChanges and then notifyDataSetChanged: adapter creation, onResume, delete-all
 * and single delete. Tapping a row opens that user's profile, a long press offers to delete its
 * record, and the menu clears all records or opens the settings screen.
 */
package org.telegram.BoltSettings.Settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.telegram.BoltSettings.Settings.ContactChange.BoltContactChangeActivity;
import org.telegram.BoltSettings.Settings.ContactChange.ContactChangeCell;
import org.telegram.SQLite.DatabaseHandler;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.DialogsEmptyCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.ProfileActivity;

public class ContactChangeFragment extends BaseFragment {

    private ListAdapter listAdapter;
    private RecyclerListView listView;
    /**
     * Overflow button under menu id 34; its sub-items 101 and 102 are the ids the item click
     * handler below tests for.
     */
    ActionBarMenuItem moreitem;

    /**
     * Rows shown by the adapter. Only loadUserChanges fills it, and the bind method and both click
     * listeners read it by position.
     */
    private List<UserChange> userChangeList = new ArrayList<>();
    // Newest changes first
    private final Comparator<UserChange> profileChangeComparator = (c1, c2) -> {
        // Compares dates in reverse, so a record dated 200 sorts before one dated 100. Equal dates
        // return 0, and since Collections.sort is stable those rows keep their load order.
        if (c1.date > c2.date) {
            return -1;
        } else if (c1.date < c2.date) {
            return 1;
        } else {
            return 0;
        }

    };

    public ContactChangeFragment() {
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View createView(final Context context) {


        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ContactChanges", R.string.ContactChanges));


        moreitem = actionBar.createMenu().addItem(34, R.drawable.ic_ab_other);
        moreitem.addSubItem(101, R.drawable.msg_delete, LocaleController.getString("DeleteAll", R.string.DeleteAll));
        moreitem.addSubItem(102, R.drawable.msg_settings, LocaleController.getString("Settings", R.string.Settings));


        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 closes the fragment; it arrives from the back button set above.
                if (id == -1) {
                    finishFragment();
                } else if (id == 101) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(LocaleController.getString("DeleteAllContactChanges", R.string.DeleteAllContactChanges));
                    builder.setMessage(LocaleController.getString("AreYouSure", R.string.AreYouSure));
                    AlertDialog dialog = builder.create();
                    builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialogInterface, i) -> {
                        // Deletion uses UserConfig.selectedAccount while the lookup in loadUserChanges
                        // uses currentAccount; both must refer to the same account for the list to
                        // match.
                        DatabaseHandler.getInstance(context, UserConfig.selectedAccount).clearContactChange();
                        userChangeList.clear();
                        // After the database clear the reload finds nothing, so getItemCount drops
                        // to 0 and the list shows the empty cell in its place.
                        listAdapter.loadUserChanges();
                        listAdapter.notifyDataSetChanged();
                        dialog.cancel();

                    });
                    builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialogInterface, i) -> dialogInterface.cancel());
                    showDialog(builder.show());
                } else if (id == 102) {
                    // Opens the screen for this feature's settings; onResume reloads the list when
                    // the user comes back.
                    presentFragment(new BoltContactChangeActivity());
                }
            }
        });

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        // Shown by the list in place of its rows whenever the adapter reports no items.
        DialogsEmptyCell emptyCell = new DialogsEmptyCell(context);
        emptyCell.setType(2);
        frameLayout.addView(emptyCell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        listView = new RecyclerListView(context);
        listView.setEmptyView(emptyCell);

        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setVerticalScrollBarEnabled(false);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The adapter constructor loads the rows at once, so the list is already filled on its
        // first layout.
        listView.setAdapter(listAdapter = new ListAdapter(context));

        listView.setOnItemClickListener((view, position) -> {
            if (listView == null || listView.getAdapter() == null) {
                return;
            }

            // Position indexes userChangeList directly; the adapter reads the same list, so
            // both stay aligned only while every reload goes through loadUserChanges followed by
            // notifyDataSetChanged.
            UserChange userChange = userChangeList.get(position);

            // A missing row yields no profile screen and no error.
            if (userChange == null) {
                return;
            }

            Bundle args = new Bundle();
            // The profile screen reads the user to show from the user_id key.
            args.putLong("user_id", userChange.user.id);
            presentFragment(new ProfileActivity(args));

        });

        listView.setOnItemLongClickListener((view, position) -> {

            if (listView == null || listView.getAdapter() == null) {
                return false;
            }
            // Reads the same list as the tap handler, so the dialog names the user in the row that
            // was pressed.
            UserChange userChange = userChangeList.get(position);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
            alertDialogBuilder.setMessage("Delete " + userChange.user.first_name + " from contact change");
            Dialog dialog = alertDialogBuilder.create();
            alertDialogBuilder.setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Removes the stored record for this user's id, then refills the list from the
                    // database so the removed row disappears.
                    DatabaseHandler.getInstance(context, UserConfig.selectedAccount).deleteContactChange(userChange.user.id);
                    userChangeList.clear();
                    listAdapter.loadUserChanges();
                    listAdapter.notifyDataSetChanged();
                    dialog.cancel();

                }
            });

            alertDialogBuilder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();


                }
            });
            dialog.show();
            return false;
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // listAdapter stays null until createView has run, so a resume before the view exists
        // skips the reload.
        if (listAdapter != null) {
            // Runs each time the fragment returns, for example from the settings screen or a
            // profile, so the rows match the current database.
            listAdapter.loadUserChanges();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds userChangeList to ContactChangeCell rows. It owns the reload logic that every refresh
     * path calls.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {
        private Context mContext;

        public ListAdapter(Context context) {
            mContext = context;
            loadUserChanges();
        }

        public void loadUserChanges() {
            // Clearing first means a reload replaces the list instead of appending to it, even
            // when a caller has already cleared it.
            userChangeList.clear();

            for (DatabaseHandler.LocalUser user : DatabaseHandler.getInstance(mContext, UserConfig.selectedAccount).getLocalUsers()) {

                // A user appears only if MessagesController for this fragment's account already
                // holds it. A stored id with no cached user is dropped, so the list can be shorter
                // than the database.
                TLRPC.User userInfo = MessagesController.getInstance(currentAccount).getUser(user.id);
                if (userInfo == null) {
                    continue;
                }

                UserChange userChange = new UserChange();
                userChange.user = userInfo;
                userChange.date = user.date;

                userChangeList.add(userChange);
                // The list is sorted again after each add, so it is in newest-first order when the
                // loop ends.
                Collections.sort(userChangeList, profileChangeComparator);

            }


        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row accepts taps and long presses.
            return true;
        }

        @Override
        public int getItemCount() {
            // Returns the current list size, so it changes after each reload that is followed by
            // notifyDataSetChanged.
            return userChangeList == null ? 0 : userChangeList.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // One cell type serves every row, which matches the single view type of 0 returned
            // below.
            return new RecyclerListView.Holder(new ContactChangeCell(mContext));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactChangeCell userCell = (ContactChangeCell) holder.itemView;
            UserChange userChange = userChangeList.get(position);

            // Tapping the avatar opens that user's photo rather than the profile the row tap
            // opens.
            userCell.setAvatarImageViewClickListener(e -> {
                userCell.openPic(userChange.user.id);
            });
            // Falls back to the phone number when there is no first name, giving a "+" prefix such
            // as "+123", and to no name when the phone is unknown too.
            if (userChange.user.first_name != null) {
                userCell.setName(userChange.user.first_name);
            } else if (userChange.user.phone != null) {
                userCell.setName("+" + userChange.user.phone);
            } else {
                userCell.setName("");
            }

            // The date stored with the record becomes display text through LocaleController.
            String lastActiveTxt = LocaleController.formatLocationUpdateDate(userChange.date);

            // Set on every bind, so a recycled cell never keeps its old about line.
            userCell.setAbout("" + lastActiveTxt);
            // Passes the whole user object to the cell after the name and about line are set.
            userCell.setUser(userChange.user);
        }

        @Override
        public int getItemViewType(int i) {
            // Only one view type, so any cell can be recycled for any row.
            return 0;
        }
    }

    /**
     * One row: the resolved user plus the date stored with its record, which is the value the
     * comparator orders by.
     */
    private class UserChange {
        public TLRPC.User user;
        public long date;

    }
}
