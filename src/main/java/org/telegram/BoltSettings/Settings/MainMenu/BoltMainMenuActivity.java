/*
 * Builds a settings screen that previews the navigation drawer and lets the user dim or restore
 * drawer entries by tapping their rows. updateRows gives consecutive adapter positions to the rows
 * that are present and -1 to those that are not. getItemViewType, onBindViewHolder, isEnabled, the
 * click listener and the drag callback all compare positions against these shared fields, so the
 * fields must be recomputed before any of them runs again. A tap flips a BoltConfig flag, rebinds
 * the row so its alpha follows the flag, and posts mainUserInfoChanged so listeners can refresh. A
 * reset action restores the flags, and a scroll listener slides a floating button away or back.
 */
package org.telegram.BoltSettings.Settings.MainMenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.telegram.BoltSettings.BoltComponents.DrawerProfilePreviewCell;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Fragment whose integer row fields form the single description of the list layout; the adapter,
 * click listener and touch callback read them but only updateRows writes them.
 */
public class BoltMainMenuActivity extends BaseFragment {

    private ListMainMenuAdapter listAdapter;
    private RecyclerListView listView;

    private LinearLayoutManager layoutManager;

    /**
     * Read once from the theme when the fragment is constructed and applied to the fixed New chat,
     * group, secret chat and channel rows, so it does not follow a theme change made while the
     * fragment is alive.
     */
    private int textColor;
    /**
     * Stays false until the first qualifying onScrolled call, so that call only records
     * prevPosition and prevTop as a baseline and cannot move the floating button.
     */
    private boolean scrollUpdated;
    /**
     * True only while the list is in SCROLL_STATE_DRAGGING; onScrolled needs it before it will
     * bring a hidden floating button back.
     */
    private boolean scrollingManually;
    /**
     * Adapter position of the first visible item at the previous qualifying onScrolled call;
     * compared with the current one to tell scroll direction.
     */
    private int prevPosition;
    /**
     * Top edge in pixels of the first visible child at the previous qualifying onScrolled call;
     * used for direction while the same item stays first.
     */
    private int prevTop;
    private ImageView floatingButton;
    private FrameLayout floatingButtonContainer;

    /**
     * 0 means fully shown and 1 fully hidden; hideFloatingButton animates it and
     * updateFloatingButtonOffset turns it into a translation.
     */
    private float floatingButtonHideProgress;
    /**
     * Downward offset in pixels, equal to dp(100) times floatingButtonHideProgress, so a fully
     * hidden button sits 100dp below its resting place.
     */
    private float floatingButtonTranslation;

    private final AccelerateDecelerateInterpolator floatingInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Target state of the last hide or show request; hideFloatingButton compares against it so
     * repeated requests in the same direction start no new animation.
     */
    private boolean floatingHidden;
    /**
     * Extra upward offset subtracted in updateFloatingButtonOffset, scaled by (1 - hide progress)
     * so it fades out as the button hides.
     */
    private float additionalFloatingTranslation;

    /**
     * Whether the explanatory info row is present at the top of the list; flipped by the info item
     * in the action bar.
     */
    private boolean showMe;
    /**
     * Number of rows produced by the last updateRows call; getItemCount returns it, so it must
     * agree with every insert or remove notification.
     */
    private int rowCount;


    private DrawerProfilePreviewCell profilePreviewCell;

    /**
     * Each row field holds the row's adapter position, or -1 when that row is not in the list; a
     * -1 field matches no real position, so its branches in the adapter and click listener stay
     * idle.
     */
    private int drawerDividerRow;
    private int hidePhoneRow;
    private int avatarBackgroundBlurRow;
    private int avatarBackgroundDarkenRow;
    private int settingsRow;
    private int boltgramSettingsRow;
    private int callsRow;
    private int drawerProfileCellRow;
    private int infoDetailRow;
    private int zeroDividerRow;

    private int idFinderRow;
    private int profileMaker;
    private int newChatRow;
    private int newGroupRow;
    private int newSecreatChatRow;
    private int newChannelRow;
    private int contactsRow;
    private int contactChangeRow;
    private int speacialContactRow;

    private int firstDividerRow;
    private int finalDividerRow;

    private int quickAccessItemsHeaderRow;
    private int proxyListRow;
    private int mainItemsHeaderRow;
    private int secondDashRow;
    private int downloadManagerRow;
    private int thirdDashRow;
    private int inviteFriendsRow;
    private int themeSettingsRow;
    private int savedMessagesRow;
    private int nightModeRow;
    private int turnOffRow;
    private int addAccountRow;
    private int specialFeatureRow;
    private int favoriteMessage;
    private int fileManagerRow;
    private int categoriesRow;
    private int timeLineRow;
    private int firstDashRow;
    private int aboutRow;
    private int deleteAccountRow;
    private int showAppVersionRow;
    private int avatarAsDrawerBackgroundRow;

    /**
     * Action bar item id that opens the reset confirmation dialog.
     */
    private static final int menu_reset = 1;


    public BoltMainMenuActivity() {
        // Resolved at construction, before any view exists.
        textColor = Theme.getColor(Theme.key_windowBackgroundWhiteBlackText);
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        // At this point createView has not built listAdapter, so the null check in updateRows
        // skips the notification and only the positions are computed.
        updateRows(true);

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    /**
     * Assigns positions top to bottom by post-incrementing rowCount. With showMe false and
     * avatarAsDrawerBackground false: zeroDivider 0, preview 1, avatar option 2, hidePhone 3,
     * drawerDivider 4, header 5, turnOff 6, savedMessages 7, firstDivider 8, mainHeader 9, newChat
     * 10 through finalDivider 31, giving rowCount 32. Turning the avatar option on inserts blur 4
     * and darken 5 and shifts every later row by two, so rowCount becomes 34; showMe adds one more
     * row at position 0.
     */
    private void updateRows(boolean notify){

        rowCount = 0;

        // The info row comes first, so when present it takes position 0 and shifts every other row
        // down by one.
        if (showMe) {
            infoDetailRow = rowCount++;
        }else {
            infoDetailRow = -1;
        }

        zeroDividerRow = rowCount++;
        drawerProfileCellRow = rowCount++;

        avatarAsDrawerBackgroundRow = rowCount++;
        hidePhoneRow = rowCount++;
        // Blur and darken are assigned as an adjacent pair directly after hidePhoneRow; callers
        // rely on this when they insert or remove exactly two items starting at
        // avatarBackgroundBlurRow.
        if(BoltConfig.avatarAsDrawerBackground) {
            avatarBackgroundBlurRow = rowCount++;
            avatarBackgroundDarkenRow = rowCount++;
        }else{
            avatarBackgroundBlurRow = -1;
            avatarBackgroundDarkenRow = -1;
        }

        drawerDividerRow = rowCount++;
        quickAccessItemsHeaderRow = rowCount++;
        turnOffRow = rowCount++;
        savedMessagesRow = rowCount++;
        // Rows set to -1 here are absent from the list in every state, so their click, bind and
        // view-type branches cannot be reached while these assignments stay as they are.
        nightModeRow = -1;
        addAccountRow = -1;
        firstDividerRow = rowCount++;
        mainItemsHeaderRow = rowCount++;
        specialFeatureRow = -1;
        fileManagerRow = -1;
        categoriesRow = -1;
        timeLineRow = -1;
        favoriteMessage = -1;
        firstDashRow = -1;

        // The block from New chat to the final divider is laid out in the same order as it is
        // drawn, so moving a line here moves the row on screen and renumbers every row after it.
        newChatRow = rowCount++;
        newGroupRow = rowCount++;
        newSecreatChatRow = rowCount++;
        newChannelRow = rowCount++;
        secondDashRow = rowCount++;
        proxyListRow = rowCount++;
        downloadManagerRow = rowCount++;
        contactsRow = rowCount++;
        contactChangeRow = rowCount++;
        idFinderRow = rowCount++;
        profileMaker = rowCount++;
        speacialContactRow = rowCount++;
        callsRow = rowCount++;
        thirdDashRow = rowCount++;
        settingsRow = rowCount++;
        boltgramSettingsRow = rowCount++;
        themeSettingsRow = rowCount++;
        inviteFriendsRow = rowCount++;
        aboutRow = rowCount++;
        deleteAccountRow = rowCount++;
        showAppVersionRow = rowCount++;
        finalDividerRow = rowCount++;

        // Callers pass false when they send a targeted insert or remove themselves; true rebinds
        // the whole list with notifyDataSetChanged once the adapter exists.
        if(notify) {
            if(listAdapter != null)
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for confirmation, then puts the drawer-appearance options back to off and the listed
     * menu entries back to visible.
     */
    private void resetMe() {
        // Without an attached activity there is no context for the dialog, so the request is
        // dropped silently.
        if (getParentActivity() == null)
            return;
        Activity context = getParentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LocaleController.getString("yeneAppNew", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // Each flag is changed only through its toggle method, and the check before each call
        // makes the toggle act as a set: a flag already in the target state is left alone, so
        // pressing Ok twice changes nothing the second time.
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialogInterface, i) -> {
            // Mirrors the avatar toggle in the click listener, including the order of
            // notifications and index updates. The inner check reads the flag after the toggle; in
            // the removal path the two rows are reported at the position avatarBackgroundBlurRow
            // still holds, and updateRows then sets it to -1.
            if(BoltConfig.avatarAsDrawerBackground) {
                BoltConfig.toggleAvatarAsDrawerBackground();
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                // beginDelayedTransition needs API 19, so older devices update the preview cell
                // without a transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(profilePreviewCell);
                }
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(hidePhoneRow);
                if(BoltConfig.avatarAsDrawerBackground){
                    updateRows(false);
                    listAdapter.notifyItemRangeInserted(avatarBackgroundBlurRow,2);
                }else {
                    listAdapter.notifyItemRangeRemoved(avatarBackgroundBlurRow,2);
                    updateRows(false);
                }
            }
            // The remaining appearance flags post mainUserInfoChanged after each change; the
            // menu-entry flags below post nothing here and rely on the final full rebind.
            if(BoltConfig.showUserNameInsteadOfMobile){
                BoltConfig.toggleShowUserNameInsteadOfMobile();
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            if(BoltConfig.avatarBackgroundBlur){
                BoltConfig.toggleAvatarBackgroundBlur();
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            if(BoltConfig.avatarBackgroundDarken){
                BoltConfig.toggleAvatarBackgroundDarken();
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }
            if(!BoltConfig.mainMenuTurnOff){
                BoltConfig.toggleMainMenuTurnOff();
            }
            if(!BoltConfig.mainMenuSavedMessage){
                BoltConfig.toggleMainMenuSavedMessages();
            }
            if(!BoltConfig.mainMenuNightMode){
                BoltConfig.toggleMainMenuNightMode();
            }
            if(!BoltConfig.mainMenuSecondDash){
                BoltConfig.toggleMainMenuSecondDash();
            }
            if(!BoltConfig.mainMenuDownloadManager){
                BoltConfig.toggleMainMenuDownloadManager();
            }
            if(!BoltConfig.mainMenuProxyActivity){
                BoltConfig.toggleMainMenuProxyActivity();
            }
            if(!BoltConfig.mainMenuContact){
                BoltConfig.toggleMainMenuContact();
            }
            if(!BoltConfig.mainMenuContactChange){
                BoltConfig.toggleMainMenuContactChange();
            }
            if(!BoltConfig.mainMenuIdFinder){
                BoltConfig.toggleMainMenuIdFinder();
            }
            if(!BoltConfig.mainMenuProfileMaker){
                BoltConfig.toggleMainMenuProfileMaker();
            }
            if(!BoltConfig.mainMenuSpecialContact){
                BoltConfig.toggleMainMenuSpecialContact();
            }
            if(!BoltConfig.mainMenuCall){
                BoltConfig.toggleMainMenuCalls();
            }
            if(!BoltConfig.mainMenuThirdDash){
                BoltConfig.toggleMainMenuThirdDash();
            }
            if(!BoltConfig.mainMenuSettings){
                BoltConfig.toggleMainMenuSettings();
            }
            if(!BoltConfig.mainMenuBoltSettings){
                BoltConfig.toggleMainMenuBoltSettings();
            }
            if(!BoltConfig.mainMenuThemeSettings){
                BoltConfig.toggleMainMenuThemeSettings();
            }
            if(!BoltConfig.mainMenuInviteFriends){
                BoltConfig.toggleMainMenuInviteFriends();
            }
            if(!BoltConfig.mainMenuAbout){
                BoltConfig.toggleMainMenuAbout();
            }
            if(!BoltConfig.mainMenuDeleteAccount) {
                BoltConfig.toggleMainMenuDeleteAccount();
            }
            if(!BoltConfig.mainMenuShowAppVersion) {
                BoltConfig.toggleMainMenuShowAppVersion();
            }
            // A full rebind with notifyDataSetChanged refreshes the alpha of every menu row in one
            // step, since this handler does not notify the rows one by one.
            updateRows(true);
        });
        // Cancel only dismisses the dialog; no flag has been touched before the positive button
        // runs.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("Drawer", R.string.Drawer));
        // On tablets the action bar does not reserve space for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }

        ActionBarMenu menu = actionBar.createMenu();
        // The menu item id menu_reset (1) opens the reset dialog.
        menu.addItem(menu_reset, R.drawable.msg_reset).setOnClickListener(v -> {
            resetMe();
        });

        // Item 2 shows or hides the info row. When showing, updateRows runs first so infoDetailRow
        // is already 0 when the insert is reported, and the list then scrolls to that row.
        menu.addItem(2, R.drawable.msg_info).setOnClickListener(v -> {
            if (showMe) {
                showMe = false;
                // The removal is reported at the row's old position, before the indices are
                // recomputed and infoDetailRow becomes -1.
                listAdapter.notifyItemRemoved(infoDetailRow);
                updateRows(false);
            } else {
                showMe = true;
                updateRows(false);
                listAdapter.notifyItemInserted(infoDetailRow);
                listView.smoothScrollToPosition(infoDetailRow);
            }
        });

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Id -1 is handled as the back button and closes the fragment.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The adapter is created only here, after onFragmentCreate has computed the rows, so the
        // first getItemCount already sees a valid rowCount.
        listAdapter = new ListMainMenuAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off and setItemAnimator(null) follows, so every
        // insert, remove and change notification is applied at once without animation.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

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

        // The reversed header shadow is given a 48dp bottom margin and then translated down by
        // 48dp, which leaves its 3-unit height drawn against the bottom edge of the frame.
        View shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.header_shadow_reverse);
        shadowView.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // Adds drag-to-reorder handling; which rows can be picked up is decided by
        // TouchHelperCallback.getMovementFlags.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new TouchHelperCallback());
        touchHelper.attachToRecyclerView(listView);

        floatingButtonContainer = new FrameLayout(context);
        floatingButtonContainer.setVisibility(View.VISIBLE);
        floatingButtonContainer.setOnClickListener(view -> {});
        floatingButtonContainer.setOnLongClickListener(view -> {
            return false;
        });

        floatingButton = new ImageView(context);
        floatingButton.setScaleType(ImageView.ScaleType.CENTER);

        // A 56dp circle with normal and pressed colors. Before Lollipop there is no elevation
        // shadow, so the circle is combined with a shadow drawable tinted black by multiply.
        Drawable drawable = Theme.createSimpleSelectorCircleDrawable(AndroidUtilities.dp(56), Theme.getColor(Theme.key_chats_actionBackground), Theme.getColor(Theme.key_chats_actionPressedBackground));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable shadowDrawable = context.getResources().getDrawable(R.drawable.floating_shadow).mutate();
            shadowDrawable.setColorFilter(new PorterDuffColorFilter(0xff000000, PorterDuff.Mode.MULTIPLY));
            CombinedDrawable combinedDrawable = new CombinedDrawable(shadowDrawable, drawable, 0, 0);
            combinedDrawable.setIconSize(AndroidUtilities.dp(56), AndroidUtilities.dp(56));
            drawable = combinedDrawable;
        }
        floatingButton.setBackgroundDrawable(drawable);
        // The icon is tinted by multiplying with the theme's action icon color.
        floatingButton.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_chats_actionIcon), PorterDuff.Mode.MULTIPLY));

        floatingButton.setImageResource(R.drawable.add);


        // From Lollipop on, pressing raises TRANSLATION_Z from 2dp to 4dp over 200ms and releasing
        // lowers it back, and the oval outline makes the elevation shadow round instead of square.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[]{android.R.attr.state_pressed}, ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z, AndroidUtilities.dp(2), AndroidUtilities.dp(4)).setDuration(200));
            animator.addState(new int[]{}, ObjectAnimator.ofFloat(floatingButton, View.TRANSLATION_Z, AndroidUtilities.dp(4), AndroidUtilities.dp(2)).setDuration(200));
            floatingButton.setStateListAnimator(animator);
            floatingButton.setOutlineProvider(new ViewOutlineProvider() {
                @SuppressLint("NewApi")
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, AndroidUtilities.dp(56), AndroidUtilities.dp(56));
                }
            });
        }
        floatingButtonContainer.setContentDescription(LocaleController.getString("NewMessageTitle", R.string.NewMessageTitle));
        // Lollipop and later use a 56 by 56 frame; earlier versions use 60 by 60 around the
        // combined shadow drawable. Both keep 10 units of margin on the left and right.
        floatingButtonContainer.addView(floatingButton, LayoutHelper.createFrame((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 56 : 60), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 56 : 60), Gravity.LEFT | Gravity.TOP, 10, 0, 10, 0));

        // Decides from the change in the first visible item whether the floating button should
        // slide away or return.
        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set when a drag begins and cleared only on idle, so the fling that follows a drag
            // still counts as user scrolling, while scrolls started from code never do.
            private boolean wasManualScroll;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    wasManualScroll = true;
                    scrollingManually = true;
                } else {
                    scrollingManually = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    wasManualScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Nothing happens for scrolls the user did not start, or once the container is
                // GONE.
                if (wasManualScroll && floatingButtonContainer.getVisibility() != View.GONE) {
                    if (recyclerView.getChildCount() > 0) {
                        View firstVisibleView = recyclerView.getChildAt(0);
                        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(firstVisibleView);
                        if (holder != null) {
                            // While the top child is adapter position 0 the listener neither moves
                            // the button nor updates prevPosition and prevTop, so the baseline
                            // stays at the last value seen away from the top.
                            if (holder.getAdapterPosition() != 0) {
                                boolean show = false;
                                boolean scrollUp = false;
                                int firstViewTop = 0;
                                if (firstVisibleView != null) {
                                    firstViewTop = firstVisibleView.getTop();
                                }
                                // Same first item as before: direction comes from its top edge.
                                // Example: prevTop 40 and now 10 gives topDelta 30, so scrollUp is
                                // true and show is true because 30 exceeds 1; a 1-pixel change is
                                // treated as jitter and ignored.
                                if (prevPosition == firstVisibleItem) {
                                    int topDelta = prevTop - firstViewTop;
                                    scrollUp = firstViewTop < prevTop;
                                    show = Math.abs(topDelta) > 1;
                                } else {
                                    // A different first item: direction comes from the positions
                                    // alone, for example 3 before and 5 now gives scrollUp true,
                                    // and any change of item counts as movement.
                                    scrollUp = firstVisibleItem > prevPosition;
                                    show = true;
                                }
                                // Moving toward the end of the list hides the button; moving back
                                // toward the start shows it only while the finger is still on the
                                // screen, so a fling back up leaves it hidden. The condition
                                // reduces to scrollUp or scrollingManually.
                                if (show && scrollUpdated && (scrollUp || !scrollUp && scrollingManually)) {
                                    hideFloatingButton(scrollUp);
                                }
                                // The baseline is refreshed after every qualifying event,
                                // including ones that did not move the button.
                                prevPosition = firstVisibleItem;
                                prevTop = firstViewTop;
                                scrollUpdated = true;
                            }
                        }
                    }
                }
            }
        });

        // Compares the tapped position with each row field in turn; a field set to -1 matches no
        // real position, so absent rows never react. Each branch updates BoltConfig before
        // notifying, so the rebind reads the new value.
        listView.setOnItemClickListener((view, position) -> {
            // Order matters: the preview and hidePhone rows come before the blur pair, so their
            // positions are unchanged and can be rebound first. hidePhone is rebound because its
            // divider depends on this flag. On insert, updateRows runs first so
            // avatarBackgroundBlurRow holds the new position, for example 4; on removal, the two
            // rows are reported at 4 before updateRows sets the field to -1.
            if (position == avatarAsDrawerBackgroundRow) {
                BoltConfig.toggleAvatarAsDrawerBackground();
                // The visible switch is updated directly so it reflects the new flag without
                // waiting for a rebind.
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.avatarAsDrawerBackground);
                }
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(profilePreviewCell);
                }
                listAdapter.notifyItemChanged(drawerProfileCellRow);
                listAdapter.notifyItemChanged(hidePhoneRow);
                if(BoltConfig.avatarAsDrawerBackground){
                    updateRows(false);
                    listAdapter.notifyItemRangeInserted(avatarBackgroundBlurRow,2);
                }else {
                    listAdapter.notifyItemRangeRemoved(avatarBackgroundBlurRow,2);
                    updateRows(false);
                }
            }else if(position == hidePhoneRow){
                BoltConfig.toggleShowUserNameInsteadOfMobile();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showUserNameInsteadOfMobile);
                }
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            }else if(position == avatarBackgroundBlurRow) {
                BoltConfig.toggleAvatarBackgroundBlur();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.avatarBackgroundBlur);
                }
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            }else if(position == avatarBackgroundDarkenRow){
                BoltConfig.toggleAvatarBackgroundDarken();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.avatarBackgroundDarken);
                }
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                listAdapter.notifyItemChanged(drawerProfileCellRow);
            }else if(position == turnOffRow){
                BoltConfig.toggleMainMenuTurnOff();
                listAdapter.notifyItemChanged(turnOffRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }else if(position == savedMessagesRow){
                BoltConfig.toggleMainMenuSavedMessages();
                listAdapter.notifyItemChanged(savedMessagesRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }else if(position == nightModeRow){
                BoltConfig.toggleMainMenuNightMode();
                listAdapter.notifyItemChanged(nightModeRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }else if(position == addAccountRow){
                BoltConfig.toggleMainMenuAddAccount();
                listAdapter.notifyItemChanged(addAccountRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
                getNotificationCenter().postNotificationName(NotificationCenter.refreshDrawerProfileCell);
            }else if(position == specialFeatureRow){
                BoltConfig.toggleMainMenuSpecialFeature();
                listAdapter.notifyItemChanged(specialFeatureRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == downloadManagerRow){
                BoltConfig.toggleMainMenuDownloadManager();
                listAdapter.notifyItemChanged(downloadManagerRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == proxyListRow){
                BoltConfig.toggleMainMenuProxyActivity();
                listAdapter.notifyItemChanged(proxyListRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == fileManagerRow){
                BoltConfig.toggleMainMenuFileManager();
                listAdapter.notifyItemChanged(fileManagerRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == categoriesRow){
                BoltConfig.toggleMainMenuCategories();
                listAdapter.notifyItemChanged(categoriesRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == timeLineRow){
                BoltConfig.toggleMainMenuTimeLine();
                listAdapter.notifyItemChanged(timeLineRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == favoriteMessage){
                BoltConfig.toggleMainMenuFavoriteMessage();
                listAdapter.notifyItemChanged(favoriteMessage);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == firstDashRow){
                BoltConfig.toggleMainMenuFirstDash();
                listAdapter.notifyItemChanged(firstDashRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == newChatRow){
                // fixed item, cannot be toggled
            }else if(position == newGroupRow){
            }else if(position == newSecreatChatRow){
            }else if(position == newChannelRow){
            }else if(position == secondDashRow){
                // Unlike the four fixed rows above, the divider entries can be dimmed and restored
                // like any other menu row.
                BoltConfig.toggleMainMenuSecondDash();
                listAdapter.notifyItemChanged(secondDashRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == contactsRow){
                BoltConfig.toggleMainMenuContact();
                listAdapter.notifyItemChanged(contactsRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == contactChangeRow){
                BoltConfig.toggleMainMenuContactChange();
                listAdapter.notifyItemChanged(contactChangeRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == idFinderRow){
                BoltConfig.toggleMainMenuIdFinder();
                listAdapter.notifyItemChanged(idFinderRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == profileMaker){
                BoltConfig.toggleMainMenuProfileMaker();
                listAdapter.notifyItemChanged(profileMaker);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == speacialContactRow){
                BoltConfig.toggleMainMenuSpecialContact();
                listAdapter.notifyItemChanged(speacialContactRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == callsRow){
                BoltConfig.toggleMainMenuCalls();
                listAdapter.notifyItemChanged(callsRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == thirdDashRow){
                BoltConfig.toggleMainMenuThirdDash();
                listAdapter.notifyItemChanged(thirdDashRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == settingsRow){
                // fixed item, cannot be toggled
            }else if(position == boltgramSettingsRow){
                BoltConfig.toggleMainMenuBoltSettings();
                listAdapter.notifyItemChanged(boltgramSettingsRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == themeSettingsRow){
                BoltConfig.toggleMainMenuThemeSettings();
                listAdapter.notifyItemChanged(themeSettingsRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == inviteFriendsRow){
                BoltConfig.toggleMainMenuInviteFriends();
                listAdapter.notifyItemChanged(inviteFriendsRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == aboutRow){
                BoltConfig.toggleMainMenuAbout();
                listAdapter.notifyItemChanged(aboutRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == deleteAccountRow) {
                BoltConfig.toggleMainMenuDeleteAccount();
                listAdapter.notifyItemChanged(deleteAccountRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }else if(position == showAppVersionRow) {
                BoltConfig.toggleMainMenuShowAppVersion();
                listAdapter.notifyItemChanged(showAppVersionRow);
                getNotificationCenter().postNotificationName(NotificationCenter.mainUserInfoChanged);
            }


        });

        return fragmentView;
    }

    /**
     * The argument is the wanted end state: true hides, false shows. The animation starts from the
     * current progress, so reversing midway is smooth: at 0.4 a show request animates 0.4 to 0,
     * moving the translation from dp(40) to 0 over 300ms. Clicks are disabled as soon as a hide
     * starts and enabled as soon as a show starts.
     */
    private void hideFloatingButton(boolean hide) {
        if (floatingHidden == hide) {
            return;
        }
        floatingHidden = hide;
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(floatingButtonHideProgress, floatingHidden ? 1.0f : 0.0f);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            floatingButtonHideProgress = (float) valueAnimator1.getAnimatedValue();
            floatingButtonTranslation = AndroidUtilities.dp(100) * floatingButtonHideProgress;
            updateFloatingButtonOffset();
        });
        animatorSet.playTogether(valueAnimator);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(floatingInterpolator);
        floatingButtonContainer.setClickable(!hide);
        animatorSet.start();
    }

    private void updateFloatingButtonOffset() {
        // Example: at progress 1 the result is dp(100) minus nothing, fully hidden; at progress 0
        // it is 0 minus the extra offset, fully shown and lifted by that amount.
        floatingButtonContainer.setTranslationY(floatingButtonTranslation - (additionalFloatingTranslation * (1.0f - floatingButtonHideProgress)));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatingButtonContainer != null) {
            ViewTreeObserver obs = floatingButtonContainer.getViewTreeObserver();
            obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // Uses floatingHidden, the target state, rather than the animated progress, so
                    // an animation still running at rotation is skipped to its end.
                    floatingButtonTranslation = floatingHidden ? AndroidUtilities.dp(100) : 0;
                    updateFloatingButtonOffset();
                    floatingButtonContainer.setClickable(!floatingHidden);
                    // The listener removes itself so it runs only for the first layout after the
                    // change.
                    if (floatingButtonContainer != null) {
                        floatingButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * Drag-only callback: rows move up or down, swipe flags are always 0, and fixed rows cannot be
     * picked up.
     */
    private class TouchHelperCallback extends ItemTouchHelper.Callback {

        /**
         * Headers, dividers, the profile preview and the info row return no movement flags, so
         * they cannot be picked up. Hidden rows (-1) never match an adapter position, so this list
         * covers only rows that are present.
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getAdapterPosition() == quickAccessItemsHeaderRow || viewHolder.getAdapterPosition() == zeroDividerRow || viewHolder.getAdapterPosition() == firstDividerRow || viewHolder.getAdapterPosition() == mainItemsHeaderRow || viewHolder.getAdapterPosition() == infoDetailRow
                    || viewHolder.getAdapterPosition() == drawerDividerRow || viewHolder.getAdapterPosition() == finalDividerRow || viewHolder.getAdapterPosition() == drawerProfileCellRow) {
                return makeMovementFlags(0, 0);
            }
            // Every other present row may be dragged vertically.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Any move that involves adapter position 0 is refused; that is the info row when
            // shown and the top divider otherwise. Other moves are passed to swapElements with the
            // two positions and accepted.
            if (source.getAdapterPosition() == 0 || target.getAdapterPosition() == 0) {
                return false;
            }
            listAdapter.swapElements(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        /**
         * Swipe flags are 0 in getMovementFlags, so no swipe gesture is started.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // When a drag starts, pending click runnables are cancelled so the long press is not
            // also taken as a tap, and the row is marked pressed with a gray background while it
            // moves.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                listView.cancelClickRunnables(false);
                viewHolder.itemView.setPressed(true);
                viewHolder.itemView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setPressed(false);
            // Restores the white background that onCreateViewHolder gives the draggable row types,
            // and clears the pressed state.
            viewHolder.itemView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        }
    }

    /**
     * Adapter that turns the row fields into cells; it keeps no row data of its own and reads
     * everything from the enclosing fragment and BoltConfig on each bind.
     */
    private class ListMainMenuAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListMainMenuAdapter(Context context) {
            this.context = context;
        }

        /**
         * True for each row the click listener acts on, plus the four fixed New chat, group,
         * secret chat and channel rows. settingsRow, headers, dividers, the preview and the info
         * row are not listed.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return position == turnOffRow ||
                    position == savedMessagesRow ||
                    position == nightModeRow ||
                    position == addAccountRow ||
                    position == specialFeatureRow ||
                    position == downloadManagerRow ||
                    position == proxyListRow ||
                    position == fileManagerRow ||
                    position == categoriesRow ||
                    position == timeLineRow ||
                    position == favoriteMessage ||
                    position == firstDashRow ||
                    position == newChatRow ||
                    position == newGroupRow ||
                    position == newSecreatChatRow ||
                    position == newChannelRow ||
                    position == secondDashRow ||
                    position == contactsRow ||
                    position == contactChangeRow ||
                    position == idFinderRow ||
                    position == profileMaker ||
                    position == speacialContactRow ||
                    position == callsRow ||
                    position == thirdDashRow ||
                    position == boltgramSettingsRow ||
                    position == themeSettingsRow ||
                    position == inviteFriendsRow ||
                    position == aboutRow ||
                    position == deleteAccountRow ||
                    position == showAppVersionRow ||
                    position == avatarAsDrawerBackgroundRow ||
                    position == hidePhoneRow ||
                    position == avatarBackgroundBlurRow ||
                    position == avatarBackgroundDarkenRow;
        }

        /**
         * Creates one cell per view type from getItemViewType, numbered 1 to 9. Types 1 to 4 get a
         * white background, so they match what clearView restores after a drag.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 1:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 3:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 4:
                    view = new TextCheckCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new ShadowSectionCell(context);
                    // Section dividers layer the gray shadow drawable over a full-size gray color
                    // fill.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 6:
                    view = new TextInfoPrivacyCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
                    break;
                case 7:
                    // The newest preview cell is kept in profilePreviewCell, which the avatar
                    // toggles use as the root of beginDelayedTransition.
                    profilePreviewCell = new DrawerProfilePreviewCell(context);
                    view = profilePreviewCell;
                    view.setBackground(Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow));
                    break;
                case 8:
                    // The version text is built when the cell is created rather than on bind,
                    // since it depends only on the installed package.
                    TextInfoPrivacyCell cell = new TextInfoPrivacyCell(context, 10);
                    cell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    cell.getTextView().setGravity(Gravity.CENTER_HORIZONTAL);
                    cell.getTextView().setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText4));
                    cell.getTextView().setMovementMethod(null);
                    try {
                        // The last digit of versionCode picks the ABI label and the remaining
                        // digits form the displayed code. Example: versionCode 12345 gives code
                        // 1234 and digit 5, so the label is arm64-v8a. If the package lookup
                        // throws, the error is logged and the cell keeps no version text.
                        PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                        int code = pInfo.versionCode / 10;
                        String abi = "";
                        switch (pInfo.versionCode % 10) {
                            case 1:
                            case 3:
                                abi = "arm-v7a";
                                break;
                            case 2:
                            case 4:
                                abi = "x86";
                                break;
                            case 5:
                            case 7:
                                abi = "arm64-v8a";
                                break;
                            case 6:
                            case 8:
                                abi = "x86_64";
                                break;
                            case 0:
                            case 9:
                                // Digits 0 and 9 show "universal" followed by the device's primary
                                // and secondary ABIs.
                                abi = "universal " + Build.CPU_ABI + " " + Build.CPU_ABI2;
                                break;
                            default:
                                break;
                        }
                        // Locale.US keeps the number in ASCII digits. Example: versionName 1.2
                        // with the values above gives "v1.2 (1234) arm64-v8a", passed as the
                        // argument of the TelegramVersion string.
                        cell.setText(LocaleController.formatString("TelegramVersion", R.string.TelegramVersion, String.format(Locale.US, "v%s (%d) %s", pInfo.versionName, code, abi)));
                    } catch (Exception e) {
                        FileLog.e(e);
                    }
                    // Vertical padding of 14dp around the version text.
                    cell.getTextView().setPadding(0, AndroidUtilities.dp(14), 0, AndroidUtilities.dp(14));
                    view = cell;
                    break;
                case 9:
                    view = new ShadowSectionCell(context, 56);
                    break;
            }
            // Rows fill the list width and take the height their content needs.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds by view type; within each type the position selects the text and icon. For
            // menu rows an alpha of 1 means the entry is shown and 0.3 means it is turned off.
            switch (holder.getItemViewType()) {
                case 1: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == quickAccessItemsHeaderRow) {
                        headerCell.setText(LocaleController.getString("QuickAccessItems", R.string.QuickAccessItems));
                    } else if (position == mainItemsHeaderRow) {
                        headerCell.setText(LocaleController.getString("MainItems", R.string.MainItems));
                    }
                }
                break;
                case 2: {
                    TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;
                    if (position == turnOffRow) {
                        // Quick-access rows use TextSettingsCell; their alpha is set on every
                        // bind, so a recycled cell cannot keep the dimming of another row.
                        textSettingsCell.setTextAndIcon(LocaleController.getString("TurnOffAccount", R.string.TurnOffAccount), R.drawable.ic_account_turnoff, true);
                        if (BoltConfig.mainMenuTurnOff) {
                            textSettingsCell.setAlpha(1f);
                        } else {
                            textSettingsCell.setAlpha(0.3f);
                        }
                    } else if (position == savedMessagesRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("SavedMessages", R.string.SavedMessages), R.drawable.msg_cloud, true);
                        if (BoltConfig.mainMenuSavedMessage) {
                            textSettingsCell.setAlpha(1f);
                        } else {
                            textSettingsCell.setAlpha(0.3f);
                        }
                    } else if (position == nightModeRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("NightMode", R.string.NightMode), R.drawable.msg_nightmode_system, true);
                        if (BoltConfig.mainMenuNightMode) {
                            textSettingsCell.setAlpha(1f);
                        } else {
                            textSettingsCell.setAlpha(0.3f);
                        }
                    } else if (position == addAccountRow) {
                        textSettingsCell.setTextAndIcon(LocaleController.getString("AddAccount", R.string.AddAccount), R.drawable.msg_addcontact, true);
                        if (BoltConfig.mainMenuAddAccount) {
                            textSettingsCell.setAlpha(1f);
                        } else {
                            textSettingsCell.setAlpha(0.3f);
                        }
                    }
                }
                break;
                case 3: {
                    TextCell textCell = (TextCell) holder.itemView;
                    // A recycled cell may still be dimmed, and fixed rows such as New chat set no
                    // alpha of their own.
                    textCell.setAlpha(1f);
                    if (position == specialFeatureRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), R.drawable.menu_folders, true);
                        if (BoltConfig.mainMenuSpecialFeature) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == proxyListRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ProxySettings", R.string.ProxySettings), R.drawable.proxy_off, true);
                        if (BoltConfig.mainMenuProxyActivity) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == downloadManagerRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DownloadManager", R.string.DownloadManager), R.drawable.msg_download, true);
                        if (BoltConfig.mainMenuDownloadManager) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == fileManagerRow) {
                        textCell.setTextAndIcon(LocaleController.getString("FileManager", R.string.FileManager), R.drawable.input_attach, true);
                        if (BoltConfig.mainMenuFileManager) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == categoriesRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.Categories), R.drawable.msg_media, true);
                        if (BoltConfig.mainMenuCategory) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == timeLineRow) {
                        textCell.setTextAndIcon(LocaleController.getString("TimeLine", R.string.TimeLine), R.drawable.msg_data, true);
                        if (BoltConfig.mainMenuTimeLine) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == favoriteMessage){
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), R.drawable.msg_fave, true);
                        if (BoltConfig.mainMenuFavoriteMessage) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == firstDashRow){
                        textCell.setTextAndIcon(LocaleController.getString("SpecialFeatures", R.string.SpecialFeatures), R.drawable.zoom_minus, true);
                        if (BoltConfig.mainMenuFirstDash) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if (position == newChatRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewChat", R.string.NewChat), R.drawable.menu_folders, true);
                        textCell.setTextColor(textColor);
                    }else if(position == newGroupRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewGroup", R.string.NewGroup), R.drawable.menu_groups, true);
                        textCell.setTextColor(textColor);
                    }else if(position == newSecreatChatRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewSecretChat", R.string.NewSecretChat), R.drawable.menu_secret, true);
                        textCell.setTextColor(textColor);
                    }else if(position == newChannelRow) {
                        textCell.setTextAndIcon(LocaleController.getString("NewChannel", R.string.NewChannel), R.drawable.menu_broadcast, true);
                        textCell.setTextColor(textColor);
                    }else if(position == secondDashRow){
                        textCell.setTextAndIcon(LocaleController.getString("Divider", R.string.Divider), R.drawable.zoom_minus, true);
                        if (BoltConfig.mainMenuSecondDash) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if (position == contactsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Contacts", R.string.Contacts), R.drawable.msg_contacts, true);
                        if (BoltConfig.mainMenuContact) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == contactChangeRow) {
                        textCell.setTextAndIcon(LocaleController.getString("ContactChanges", R.string.ContactChanges), R.drawable.menu_contacts_changes, true);
                        if (BoltConfig.mainMenuContactChange) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == idFinderRow) {
                        textCell.setTextAndIcon(LocaleController.getString("IdFinder", R.string.IdFinder), R.drawable.menu_id_finder, true);
                        if (BoltConfig.mainMenuIdFinder) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == profileMaker) {
                        textCell.setTextAndIcon(LocaleController.getString("ProfileMaker", R.string.ProfileMaker), R.drawable.msg_edit, true);
                        if (BoltConfig.mainMenuProfileMaker) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == speacialContactRow) {
                        textCell.setTextAndIcon(LocaleController.getString("SpecialContacts", R.string.SpecialContacts), R.drawable.menu_special_contact, true);
                        if (BoltConfig.mainMenuSpecialContact) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    } else if (position == callsRow) {
                        textCell.setTextAndIcon(LocaleController.getString("Call", R.string.Call), R.drawable.ic_call, true);
                        if (BoltConfig.mainMenuCall) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == thirdDashRow){
                        textCell.setTextAndIcon(LocaleController.getString("Divider", R.string.Divider), R.drawable.zoom_minus, true);
                        if (BoltConfig.mainMenuThirdDash) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == settingsRow){
                        // The Settings entry has no flag, so it keeps the alpha of 1 set at the
                        // start of this case.
                        textCell.setTextAndIcon(LocaleController.getString("Settings", R.string.Settings), R.drawable.msg_settings, true);
                    }else if(position == boltgramSettingsRow){
                        textCell.setTextAndIcon(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings), R.drawable.menu_settingsbb, true);
                        if (BoltConfig.mainMenuBoltSettings) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == themeSettingsRow){
                        textCell.setTextAndIcon(LocaleController.getString("ThemeSettings", R.string.ThemeSettings), R.drawable.msg_theme, true);
                        if (BoltConfig.mainMenuThemeSettings) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == inviteFriendsRow){
                        textCell.setTextAndIcon(LocaleController.getString("InviteFriends", R.string.InviteFriends), R.drawable.msg_addcontact, true);
                        if (BoltConfig.mainMenuInviteFriends) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == aboutRow){
                        textCell.setTextAndIcon(LocaleController.getString("TelegramFAQ", R.string.TelegramFAQ), R.drawable.msg_info, true);
                        if (BoltConfig.mainMenuAbout) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }else if(position == deleteAccountRow) {
                        textCell.setTextAndIcon(LocaleController.getString("DeleteAccount", R.string.DeleteAccount), R.drawable.menu_delete_account, true);
                        if (BoltConfig.mainMenuDeleteAccount) {
                            textCell.setAlpha(1f);
                        } else {
                            textCell.setAlpha(0.3f);
                        }
                    }
                }
                break;
                case 4: {
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    // The third argument of setTextAndCheck draws a divider below the row.
                    // hidePhone has one only while the avatar option is on, because blur and
                    // darken follow it then; darken is the last row of the group and never has
                    // one.
                    if(position == avatarAsDrawerBackgroundRow) {
                        textCell.setTextAndCheck(LocaleController.getString("AvatarAsBackground", R.string.AvatarAsBackground), BoltConfig.avatarAsDrawerBackground, true);
                    }else if(position == avatarBackgroundBlurRow){
                        textCell.setTextAndCheck(LocaleController.getString("BlurAvatarBackground", R.string.BlurAvatarBackground), BoltConfig.avatarBackgroundBlur, true);
                    }else if(position == hidePhoneRow){
                        textCell.setTextAndCheck(LocaleController.getString("HidePhone", R.string.HidePhone), BoltConfig.showUserNameInsteadOfMobile, BoltConfig.avatarAsDrawerBackground);
                    }else if(position == avatarBackgroundDarkenRow){
                        textCell.setTextAndCheck(LocaleController.getString("DarkenAvatarBackground", R.string.DarkenAvatarBackground), BoltConfig.avatarBackgroundDarken, false);
                    }
                }
                break;
                case 6: {
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == infoDetailRow) {
                        privacyCell.setText(LocaleController.getString("MainMenuDescInfo", R.string.MainMenuDescInfo));
                    }
                }
                break;
                case 7: {
                    ((DrawerProfilePreviewCell) holder.itemView).setUser(getUserConfig().getCurrentUser(), false);
                }
                break;
                case 8:{
                    TextInfoPrivacyCell privacyCell = (TextInfoPrivacyCell) holder.itemView;
                    // Only the alpha is set on bind; the version text itself was fixed when the
                    // cell was created.
                    if(BoltConfig.mainMenuShowAppVersion){
                        privacyCell.setAlpha(1f);
                    }else {
                        privacyCell.setAlpha(0.3f);
                    }
                }
                break;
                case 9:{
                    // The final divider gets the bottom-edge shadow variant on every bind.
                    holder.itemView.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider_bottom, Theme.key_windowBackgroundGrayShadow));
                }
            }
        }

        @Override
        public int getItemCount() {

            // Always the count from the last updateRows, so a targeted notification must be sent
            // in the same order against the indices it describes.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Checks run in order and the first match wins. Any position that matches no listed
            // field falls through to type 9; with the current layout that is only finalDividerRow.
            if (position == quickAccessItemsHeaderRow || position == mainItemsHeaderRow) {
                return 1;
            }else if(position == turnOffRow || position == savedMessagesRow || position == nightModeRow || position == addAccountRow){
                return 2;
            }else if(position == specialFeatureRow ||
                    position == downloadManagerRow ||
                    position == proxyListRow ||
                    position == fileManagerRow ||
                    position == categoriesRow ||
                    position == timeLineRow ||
                    position == favoriteMessage ||
                    position == firstDashRow ||
                    position == newChatRow ||
                    position == newGroupRow ||
                    position == newSecreatChatRow ||
                    position == newChannelRow ||
                    position == secondDashRow ||
                    position == contactsRow ||
                    position == contactChangeRow ||
                    position == idFinderRow ||
                    position == profileMaker ||
                    position == speacialContactRow ||
                    position == callsRow ||
                    position == thirdDashRow ||
                    position == settingsRow ||
                    position == boltgramSettingsRow ||
                    position == themeSettingsRow ||
                    position == inviteFriendsRow ||
                    position == aboutRow ||
                    position == deleteAccountRow) {
                return 3;
            }else if(position == avatarAsDrawerBackgroundRow ||
                    position == hidePhoneRow ||
                    position == avatarBackgroundBlurRow ||
                    position == avatarBackgroundDarkenRow) {
                return 4;
            } else if (position == firstDividerRow || position == zeroDividerRow || position == drawerDividerRow) {
                return 5;
            } else if (position == infoDetailRow) {
                return 6;
            } else if (position == drawerProfileCellRow) {
                return 7;
            } else if(position == showAppVersionRow){
                return 8;
            } else {
                return 9;
            }
        }

        /**
         * Called by onMove with the dragged row's position and the position it is dropped over.
         */
        public void swapElements(int from, int to) {

        }

    }

}
