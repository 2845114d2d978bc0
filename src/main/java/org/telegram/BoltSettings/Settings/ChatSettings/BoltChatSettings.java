/*
 * Builds the chat settings screen as a fragment whose list rows are addressed by integer index
 * fields, and lets each row either flip a stored flag or open a bottom sheet that edits a stored
 * value. updateRows assigns those indices once, at fragment creation. The adapter, the click
 * listener and isEnabled all compare adapter positions against the same fields, so a row is shown
 * and handled only when its field holds a non-negative index. Toggle rows write to BoltConfig or
 * SharedConfig and repaint their checkbox. Sheet rows edit font size, bubble radius, photo
 * quality, map provider or the two menu item sets, then rebind the matching list row so its
 * summary re-reads the stored value. A toolbar action restores every managed value to a fixed
 * default and rebuilds all fragments.
 */
package org.telegram.BoltSettings.Settings.ChatSettings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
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

import org.telegram.BoltSettings.BoltComponents.TextNicerActivity;
import org.telegram.BoltSettings.BoltConfig;
import org.telegram.BoltSettings.Settings.ChatSettings.Voice.VoicChanger;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.RadioColorCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Cells.ThemePreviewMessagesCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SeekBarView;
import org.telegram.ui.LaunchActivity;

/**
 * The row index fields below are shared state, read by the click listener in createView, by the
 * inner adapter and by the preview cells. They must be assigned by updateRows before the list is
 * bound; until then every one is 0.
 */
public class BoltChatSettings extends BaseFragment {

    /**
     * Kept as a field so the bottom sheets and the two preview cells can call notifyItemChanged on
     * it after they change a stored value.
     */
    private ListChatAdapter listAdapter;
    private RecyclerListView listView;

    /**
     * Number of visible rows, returned by getItemCount. Rows hidden with -1 are not counted, so
     * positions run from 0 to rowCount - 1 with no gaps.
     */
    private int rowCount;
    /**
     * Each field is a list position, or -1 when that row is hidden. -1 never equals an adapter
     * position, so a hidden row is skipped by every position comparison in this class.
     */
    private int chatPageIconsRow;
    private int messageOperationItemsRow;
    private int mapPreviewProviderRow;
    private int messageEditFontSizRow;
    private int messageBubbleSizRow;
    private int bubbleStyleRow;
    private int checkStyleRow;
    private int replyWithSwipeRow;
    private int vibrateWhenSwipeRow;
    private int showContactStatusInGroupsRow;
    private int confirmationBeforeSendAudioVideoRow;
    private int removeMuteUnmuteBarRow;
    private int voiceChangerRow;
    private int showCameraAttachRow;
    private int stopMusicWhenRecordingRow;
    private int messageBeautifierRow;
    private int photoQualityRow;
    private int showUserBioRow;
    private int showPhotoQualityBarRow;
    private int disablePhotoSideActionRow;
    private int showMessageBubbleRow;
    /**
     * The three header rows and three divider rows only display; none of them is listed in
     * isEnabled, so they do not react to taps.
     */
    private int headerHeaderRow;
    private int listHeaderRow;
    private int bottomPanelHeaderRow;
    private int firstDividerRow;
    private int secondDividerRow;
    private int finalDividerRow;
	
    /**
     * Rows are computed here, before createView builds the adapter. Without this call every index
     * would be 0, and every row check would match position 0.
     */
    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        updateRows();
        return true;
    }
    
    /**
     * Hands out consecutive positions in display order through rowCount++. With the current
     * assignments this gives 20 rows: the Settings header at 0, chat page icons at 1, user bio at
     * 2, the first divider at 3, the List header at 4, message operation items at 5, font size at
     * 6, bubble radius at 7, swipe rows at 8 and 9, contact status at 10, the second divider at
     * 11, the Bottom Panel header at 12, then rows 13 to 18, and the final divider at 19.
     */
    private void updateRows() {
        rowCount = 0;
		headerHeaderRow = rowCount++;
		chatPageIconsRow = rowCount++;
		showUserBioRow = rowCount++;
		firstDividerRow = rowCount++;
		listHeaderRow = rowCount++;
        messageOperationItemsRow = rowCount++;
        // A -1 row keeps its bind and click branches. Giving it a rowCount++ at the desired place
        // is enough to show it, because getItemViewType already maps it to a cell type.
        mapPreviewProviderRow = -1;
		messageEditFontSizRow = rowCount++;
        messageBubbleSizRow = rowCount++;
		showMessageBubbleRow = -1;
        bubbleStyleRow = -1;
        checkStyleRow = -1;
		replyWithSwipeRow = rowCount++;
        vibrateWhenSwipeRow = rowCount++;
        showContactStatusInGroupsRow = rowCount++;
		secondDividerRow = rowCount++;
		bottomPanelHeaderRow = rowCount++;
        confirmationBeforeSendAudioVideoRow = rowCount++;
        removeMuteUnmuteBarRow = -1;
        voiceChangerRow = rowCount++;
        showCameraAttachRow = rowCount++;
        stopMusicWhenRecordingRow = rowCount++;
        messageBeautifierRow = -1;
		photoQualityRow = rowCount++;
		showPhotoQualityBarRow = -1;
        disablePhotoSideActionRow = rowCount++;
        // After this last increment, rowCount equals the number of visible rows.
        finalDividerRow = rowCount++;
    }

	/**
	 * Asks for confirmation, then on OK puts every setting this screen manages back to a fixed
	 * default. Most flags here can only be changed through toggle methods, which flip the current
	 * value. Each call is therefore guarded by a check against the default; an unguarded toggle
	 * would invert a setting that is already at its default.
	 */
	private void resetMe() {
        // Without an attached activity there is nothing to build the dialog on, so the reset is
        // skipped.
        if (getParentActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("Boltgram", R.string.yeneAppNew));
        builder.setMessage(LocaleController.getString("AreYouSureToReset", R.string.AreYouSureToReset));
        // Everything below runs only when the user confirms; Cancel leaves all values untouched.
        builder.setPositiveButton(LocaleController.getString("Ok", R.string.OK), (dialogInterface, i) -> {
			// The seven chat page icon options all default to on. Each is toggled only when it is
			// currently off.
			if (!BoltConfig.chatOptionProxySettings) {
				BoltConfig.toggleChatOptionProxySettings();
			}
			if (!BoltConfig.chatOptionChatSettings) {
                BoltConfig.toggleChatOptionChatSettings();
            }
			if (!BoltConfig.chatOptionLockChat) {
                BoltConfig.toggleChatOptionLockChat();
            }
			if (!BoltConfig.chatOptionHideChat) {
                BoltConfig.toggleChatOptionHideChat();
            }
			if (!BoltConfig.chatOptionVoiceChanger) {
                BoltConfig.toggleChatOptionVoiceChanger();
            }
			if (!BoltConfig.chatOptionGoToFirstMessage) {
                BoltConfig.toggleChatOptionGoToFirstMessage();
            }
			if (!BoltConfig.chatOptionMessageTranslatore) {
                BoltConfig.toggleChatOptionMessageTranslator();
            }
			// Showing the user bio defaults to off, so it is toggled only when it is currently on.
			if (BoltConfig.showUserBio) {
                BoltConfig.toggleShowUserBio();
            }
			// All seven message menu options default to on.
			if (!BoltConfig.messageOptionCopyPartOfText) {
                BoltConfig.toggleMessageOptionCopyPartOfText();
            }
			if (!BoltConfig.messageOptionForwardWithQuot) {
                BoltConfig.togglemessageOptionForwardWithQuot();
            }
			if (!BoltConfig.messageOptionSpecialForward) {
                BoltConfig.toggleMessageOptionSpecialForward();
            }
			if (!BoltConfig.messageOptionTranslator) {
                BoltConfig.toggleMessageOptionTranslator();
            }
			if (!BoltConfig.messageOptionAddToDownloadQueue) {
                BoltConfig.toggleMessageOptionAddToDownloadQueue();
            }
			if (!BoltConfig.messageOptionSaveToCloud) {
                BoltConfig.toggleMessageOptionSaveToCloud();
            }
			if (!BoltConfig.messageOptionMessageDetail) {
                BoltConfig.toggleMessageOptionMessageDetail();
            }
			// Provider 0 is the first entry of the map provider sheet and the value the list
			// summary also uses for unknown codes.
			if (BoltConfig.mapPreviewProvider != 0) {
                BoltConfig.setMapPreviewProviderRow(0);
            }
			// 16 and 10 are the same values the Reset items inside the font and bubble size sheets
			// use, so both reset paths give the same result.
			if (SharedConfig.fontSize != 16) {
                setFontSize(16);
            }
			if (SharedConfig.bubbleRadius != 10) {
                setBubbleRadius(10, false);
            }
			if (!BoltConfig.replyWithSwipe) {
                BoltConfig.toggleReplyWithSwipe();
            }
			if (!BoltConfig.vibrateWhenSwipe) {
                BoltConfig.toggleVibrateWhenSwipeRow();
            }
			if (!BoltConfig.showContactStatusInGroups) {
                BoltConfig.toggleShowContactStatusInGroups();
            }
			// Confirming audio and video messages and removing the mute bar both default to off.
			if (BoltConfig.confirmAudioVideoMessage) {
                BoltConfig.toggleConfirmAudioVideoMessage();
            }
			if (BoltConfig.removeMuteUnmuteBar) {
                BoltConfig.toggleRemoveMuteUnmuteBar();
            }
			// inappCamera defaults to false. The Show attach camera row displays the negation of
			// this flag, so after a reset that row appears checked.
			if (SharedConfig.inappCamera) {
                SharedConfig.toggleInappCamera();
            }
			// Pausing music while recording defaults to on.
			if (!SharedConfig.pauseMusicOnRecord) {
                SharedConfig.togglePauseMusicOnRecord();
            }
			// Photo quality is a percent from 1 to 100, the same scale the photo quality slider
			// writes.
			if (BoltConfig.photoQualityRow != 80) {
                BoltConfig.setPhotoQuality(80);
            }
			// The photo quality bar, disabling the photo viewer side action, and the message
			// bubble all default to on.
			if (!BoltConfig.showPhotoQualityBar) {
                BoltConfig.toggleShowPhotoQualityBar();
            }
			if (!BoltConfig.disablePhotoSideAction) {
                BoltConfig.toggleDisablePhotoSideAction();
            }
			if (!BoltConfig.showMessageBubble) {
                BoltConfig.toggleShowMessageBubble();
            }
			((LaunchActivity) getParentActivity()).rebuildAllFragments(true);
        });
        // The negative button only dismisses; nothing has been written at this point.
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (dialogInterface, i) -> dialogInterface.dismiss());

        builder.show();
    }


    /**
     * Builds the action bar, the list and the row click handling. It relies on updateRows having
     * already run in onFragmentCreate.
     */
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("yeneAppNewSettings", R.string.yeneAppNewSettings));
        actionBar.setSubtitle(LocaleController.getString("ChatSettings", R.string.ChatSettings));
        // On tablets the action bar does not reserve space for the status bar.
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
		actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
			@Override
			public void onItemClick(int id) {
				// Id -1 is handled as the back button and closes this fragment; no other id is
				// handled here.
				if (id == -1) {
					finishFragment();
				}
			}
		});

        
		ActionBarMenu menu = actionBar.createMenu();

		// The reset item gets its own click listener, so its taps go straight to resetMe and do
		// not pass through onItemClick above.
		menu.addItem(1, R.drawable.msg_reset).setOnClickListener(v -> resetMe());

		// Built before the list so that the sheets opened later can always reach it through the
		// field.
		listAdapter = new ListChatAdapter(context);

        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        frameLayout.setBackgroundColor(Theme.getColor("windowBackgroundGray"));

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
		// Predictive item animations are turned off here and the item animator is set to null
		// below. A notifyItemChanged therefore rebinds a row in place without an animation.
		listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        // The overscroll glow takes the action bar blue from the theme.
        listView.setGlowColor(Theme.getColor("avatar_backgroundActionBarBlue"));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));

        View shadowView = new View(context);
        shadowView.setBackgroundResource(R.drawable.header_shadow_reverse);
        // The shadow has a bottom margin of 48dp that this 48dp translation cancels, so it is
        // drawn at the bottom edge of the screen.
        shadowView.setTranslationY(AndroidUtilities.dp(48));
        frameLayout.addView(shadowView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 3, Gravity.BOTTOM | Gravity.LEFT, 0, 0, 0, 48));

        // The position is compared against the row fields in turn; hidden rows hold -1 and never
        // match. Toggle rows flip the stored flag first and then set the checkbox from the new
        // stored value, so the checkbox follows the config rather than its own previous state.
        listView.setOnItemClickListener((view, position) -> {
            if (position == chatPageIconsRow) {
                showChatMenuOptionSheet();
            } else if (position == messageOperationItemsRow) {
				showMessageMenuOptionSheet();
            }
			else if (position == mapPreviewProviderRow) {
                showMapPreviewProviderSheet();
            }
			else if (position == messageEditFontSizRow) {
				showMessageSizeAlert();
            }
			else if (position == messageBubbleSizRow) {
				showMessageBubbleSizeAlert();
            }
			else if (position == bubbleStyleRow || position == checkStyleRow) {
				// these rows have no action
            }
			else if (position == replyWithSwipeRow) {
                BoltConfig.toggleReplyWithSwipe();
                // The clicked view is the row's item view. The instanceof check only repaints it
                // when the row was bound as a TextCheckCell.
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.replyWithSwipe);
                }
			} else if (position == vibrateWhenSwipeRow) {
                BoltConfig.toggleVibrateWhenSwipeRow();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.vibrateWhenSwipe);
                }
			} else if (position == showContactStatusInGroupsRow) {
                BoltConfig.toggleShowContactStatusInGroups();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showContactStatusInGroups);
                }
            }
			else if (position == showUserBioRow) {
                BoltConfig.toggleShowUserBio();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showUserBio);
                }
            }
			else if (position == confirmationBeforeSendAudioVideoRow) {
                BoltConfig.toggleConfirmAudioVideoMessage();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.confirmAudioVideoMessage);
                }
            }
			else if (position == removeMuteUnmuteBarRow) {
                BoltConfig.toggleRemoveMuteUnmuteBar();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.removeMuteUnmuteBar);
                }
			} else if (position == voiceChangerRow) {
                // Opens the voice changer screen as a separate fragment on top of this one.
                presentFragment(new VoicChanger());
			} else if (position == showCameraAttachRow) {
				// The checkbox shows the negation of inappCamera, matching how onBindViewHolder
				// draws this row. Turning inappCamera on therefore unchecks the box, and turning
				// it off checks it.
				SharedConfig.toggleInappCamera();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(!SharedConfig.inappCamera);
                }
			} else if (position == stopMusicWhenRecordingRow) {
				SharedConfig.togglePauseMusicOnRecord();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(SharedConfig.pauseMusicOnRecord);
                }
			} else if (position == messageBeautifierRow) {
				// Opens the message beautifier screen as a separate fragment.
				presentFragment(new TextNicerActivity());
			} else if (position == photoQualityRow) {
				// Opens the slider sheet; nothing is stored until its Save button is pressed.
				showPhotoQualitySheet();
			} else if (position == showPhotoQualityBarRow) {
				BoltConfig.toggleShowPhotoQualityBar();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showPhotoQualityBar);
                }
            }
			else if (position == disablePhotoSideActionRow) {
				BoltConfig.toggleDisablePhotoSideAction();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.disablePhotoSideAction);
                }
            }
			else if (position == showMessageBubbleRow) {
				BoltConfig.toggleShowMessageBubble();
                if (view instanceof TextCheckCell) {
                    ((TextCheckCell) view).setChecked(BoltConfig.showMessageBubble);
                }
            }
        });

        return fragmentView;
    }

	/**
	 * Stores a new message font size in SharedConfig, persists it under "fons_size" in the global
	 * main settings, and resizes Theme.chat_msgTextPaint so chat text uses it. The size is in dp;
	 * for example, 16 becomes AndroidUtilities.dp(16) pixels. An equal value writes nothing and
	 * returns false; a changed one returns true.
	 */
	private boolean setFontSize(int fontSize) {
        if (fontSize != SharedConfig.fontSize) {
            SharedConfig.fontSize = fontSize;
            SharedPreferences.Editor editor = MessagesController.getGlobalMainSettings().edit();
            editor.putInt("fons_size", SharedConfig.fontSize);
            // commit() writes synchronously on the calling thread, so the value is on disk before
            // the paint and the preview update.
            editor.commit();
            Theme.chat_msgTextPaint.setTextSize(AndroidUtilities.dp(SharedConfig.fontSize));
			return true;
        }
		return false;
    }
	
    /**
     * Opens a bottom sheet with a header, an overflow menu holding a Reset item, and a
     * MessageTextSizeCell. The cell's slider writes the font size on every drag step, so the sheet
     * has no Save button and closing it keeps the last value.
     */
    private void showMessageSizeAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
		// Top and bottom padding are off, so the header row sits at the sheet's top edge and the
		// preview reaches its bottom.
		builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);

        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		// A FrameLayout lets the overflow button overlap the header's right side.
		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("TextSizeHeader", R.string.TextSizeHeader));
        headerLayout.addView(headerCell);
		
		// Overflow button in the header: a click opens its submenu, whose only item, id 1, is
		// Reset.
		ActionBarMenuItem otherITem = new ActionBarMenuItem(parentActivity, null, 0, Theme.getColor("key_sheet_other"));
        otherITem.setLongClickEnabled(false);
        otherITem.setSubMenuOpenSide(2);
        otherITem.setIcon(R.drawable.ic_ab_other);
        otherITem.setBackgroundDrawable(Theme.createSelectorDrawable(Theme.getColor("player_actionBarSelector"), 1));
        otherITem.addSubItem(1, R.drawable.msg_reset, LocaleController.getString("Reset", R.string.Reset));
        otherITem.setOnClickListener(view -> otherITem.toggleSubMenu());
        otherITem.setContentDescription(LocaleController.getString("AccDescrMoreOptions", R.string.AccDescrMoreOptions));
        headerLayout.addView(otherITem, LayoutHelper.createFrame(40, 40, Gravity.TOP | Gravity.RIGHT, 0, 8, 5, 0));
		
		LinearLayout contentFrameLayout = new LinearLayout(parentActivity);
        contentFrameLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(contentFrameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
		
		// Created before the delegate below so the Reset lambda can refer to it.
		MessageTextSizeCell textCell = new MessageTextSizeCell(parentActivity);

        // Reset stores 16 and then calls the cell's overridden invalidate. That also rebinds the
        // font size row in the list and re-lays out the preview messages, so the slider, label and
        // preview all show 16.
        otherITem.setDelegate(id -> {
            if (id == 1) {
                setFontSize(16);
				textCell.invalidate();
            }
        });

        contentFrameLayout.addView(textCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Lists three map preview providers as radio cells. itemtag holds the stored code for each
     * list position. A cell's tag is its index, which is translated through itemtag before
     * storing. The cell whose code equals BoltConfig.mapPreviewProvider starts checked.
     */
    private void showMapPreviewProviderSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        ArrayList<String> itemlayout = new ArrayList<>();
        ArrayList<Integer> itemtag = new ArrayList<>();
        itemlayout.add(LocaleController.getString("MapPreviewProviderTelegram", R.string.MapPreviewProviderTelegram));
        itemtag.add(0);
        itemlayout.add(LocaleController.getString("MapPreviewProviderYandex", R.string.MapPreviewProviderYandex));
        itemtag.add(1);
        itemlayout.add(LocaleController.getString("MapPreviewProviderNobody", R.string.MapPreviewProviderNobody));
        itemtag.add(2);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("MapPreviewProviderTitle", R.string.MapPreviewProviderTitle));
        headerLayout.addView(headerCell);

        // One radio cell per entry, in the order of itemlayout; itemlayout and itemtag must stay
        // the same length and order.
        for (int a = 0; a < itemlayout.size(); a++) {
            RadioColorCell cell = new RadioColorCell(parentActivity);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(a);
            cell.setCheckColor(Theme.getColor("radioBackground"), Theme.getColor("dialogRadioBackgroundChecked"));
            cell.setTextAndValue(itemlayout.get(a), BoltConfig.mapPreviewProvider == itemtag.get(a));
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();
                // For example, tapping the third cell gives which = 2, and itemtag.get(2) = 2 is
                // stored as the provider.
                BoltConfig.setMapPreviewProviderRow(itemtag.get(which));
                // The list row is rebound 500 ms later, while the sheet is dismissed right away.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(mapPreviewProviderRow);
                }, 500);
                builder.getDismissRunnable().run();
            });
        }

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

    /**
     * Shows the current photo quality as a large percent label, a slider covering 1 to 100, and a
     * Save button. Dragging only changes the local value and the label. The stored quality changes
     * only on Save, so closing the sheet another way keeps the old value.
     */
    private void showPhotoQualitySheet() {
        if (getParentActivity() == null) {
            return;
        }
		Activity parentActivity = getParentActivity();
		BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);

        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("PhotoQuality", R.string.PhotoQuality));
		headerLayout.addView(headerCell);

        TextView textView = new TextView(parentActivity);
        textView.setEnabled(true);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        textView.setAllCaps(true);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Initial label from the stored value, for example "80%".
        textView.setText(String.valueOf(BoltConfig.photoQualityRow) + "%");
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 10, 0, 0));
		
		// starts at the current quality so saving without dragging keeps it
		final int[] quality = new int[]{BoltConfig.photoQualityRow};
		
		SeekBarView sizeBar = new SeekBarView(parentActivity);

        sizeBar.setReportChanges(true);
        sizeBar.setDelegate(new SeekBarView.SeekBarViewDelegate() {
            @Override
            public void onSeekBarDrag(boolean stop, float progress) {
                // Maps progress 0..1 onto 1..100: progress 0 gives 1, progress 1 gives 100, and
                // progress 0.5 gives round(50.5) = 51. The minimum is 1, so quality never reaches
                // 0.
                quality[0] = Math.round(1 + ((100 - 1) * progress));
				textView.setText(quality[0] + "%");
            }

            @Override
            public void onSeekBarPressed(boolean pressed) {

            }
        });
        // Inverse of the drag mapping, so the thumb starts at the stored value: 80 gives 79 / 99,
        // about 0.798.
        sizeBar.setProgress((float) (BoltConfig.photoQualityRow - 1) / 99);
        linearLayout.addView(sizeBar, LayoutHelper.createLinear(250, 38, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));
		
		TextView saveBt = new TextView(parentActivity);
        saveBt.setEnabled(true);
        saveBt.setTextColor(Theme.getColor("dialogTextBlue2"));
        saveBt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        saveBt.setAllCaps(true);
        saveBt.setGravity(Gravity.CENTER_HORIZONTAL);
        saveBt.setText(LocaleController.getString("Save", R.string.Save));
        linearLayout.addView(saveBt, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 0, 20, 0, 20));
		
		saveBt.setOnClickListener(view -> {
            // Stores the chosen percent and rebinds the list row 500 ms later so it shows the new
            // value.
            BoltConfig.setPhotoQuality(quality[0]);
            AndroidUtilities.runOnUIThread(() -> {
                listAdapter.notifyItemChanged(photoQualityRow);
            }, 500);
            builder.create().dismiss();
        });
		
        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

	/**
	 * Same layout as the font size sheet, but it edits the bubble corner radius through a
	 * MessageCornerSizeCell. Each drag step stores the radius immediately, and Reset in the
	 * overflow menu sets 10.
	 */
	private void showMessageBubbleSizeAlert() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();
        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
		builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);

        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("BubbleRadius", R.string.BubbleRadius));
        headerLayout.addView(headerCell);
		
		ActionBarMenuItem otherITem = new ActionBarMenuItem(parentActivity, null, 0, Theme.getColor("key_sheet_other"));
        otherITem.setLongClickEnabled(false);
        otherITem.setSubMenuOpenSide(2);
        otherITem.setIcon(R.drawable.ic_ab_other);
        otherITem.setBackgroundDrawable(Theme.createSelectorDrawable(Theme.getColor("player_actionBarSelector"), 1));
        otherITem.addSubItem(1, R.drawable.msg_reset, LocaleController.getString("Reset", R.string.Reset));
        otherITem.setOnClickListener(view -> otherITem.toggleSubMenu());
        otherITem.setContentDescription(LocaleController.getString("AccDescrMoreOptions", R.string.AccDescrMoreOptions));
        headerLayout.addView(otherITem, LayoutHelper.createFrame(40, 40, Gravity.TOP | Gravity.RIGHT, 0, 8, 5, 0));
		
		LinearLayout contentFrameLayout = new LinearLayout(parentActivity);
        contentFrameLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(contentFrameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
		
		MessageCornerSizeCell cornerSizeCell = new MessageCornerSizeCell(parentActivity);

        // Reset stores 10 and invalidates the cell, which rebinds the bubble radius row and
        // re-lays out the preview messages.
        otherITem.setDelegate(id -> {
            if (id == 1) {
                setBubbleRadius(10, false);
				cornerSizeCell.invalidate();
            }
        });

        contentFrameLayout.addView(cornerSizeCell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }

	/**
	 * Stores the bubble corner radius in SharedConfig and persists it under "bubbleRadius" with a
	 * synchronous commit. It returns true only when the value changed. No paint is touched here;
	 * the preview is refreshed by MessageCornerSizeCell.invalidate, which resets each preview
	 * message layout.
	 */
	private boolean setBubbleRadius(int radius, boolean reLayout) {
        if (radius != SharedConfig.bubbleRadius) {
            SharedConfig.bubbleRadius = radius;
            SharedPreferences.Editor editor = MessagesController.getGlobalMainSettings().edit();
            editor.putInt("bubbleRadius", SharedConfig.bubbleRadius);
            editor.commit();
			return true;
		}
		return false;
    }
	
	
	
	/**
	 * Shows one checkbox per message menu option. itemlayout and itemcheck are filled in parallel,
	 * in the same order as the which branches in the click handler. Reordering one without the
	 * others would make a checkbox toggle a different flag than its label names.
	 */
	private void showMessageMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        ArrayList<String> itemlayout = new ArrayList<>();
		ArrayList<Boolean> itemcheck = new ArrayList<>();
		
        itemlayout.add(LocaleController.getString("CopyPartOfText", R.string.CopyPartOfText));
		itemcheck.add(BoltConfig.messageOptionCopyPartOfText);
		
        itemlayout.add(LocaleController.getString("Forward", R.string.Forward));
		itemcheck.add(BoltConfig.messageOptionForwardWithQuot);
		
		itemlayout.add(LocaleController.getString("SpecialForward", R.string.SpecialForward));
		itemcheck.add(BoltConfig.messageOptionSpecialForward);
		
		itemlayout.add(LocaleController.getString("Translator", R.string.Translator));
		itemcheck.add(BoltConfig.messageOptionTranslator);
		
		itemlayout.add(LocaleController.getString("AddToDownloadQueue", R.string.AddToDownloadQueue));
		itemcheck.add(BoltConfig.messageOptionAddToDownloadQueue);
		
		itemlayout.add(LocaleController.getString("SaveToCloud", R.string.SaveToCloud));
		itemcheck.add(BoltConfig.messageOptionSaveToCloud);
		
		itemlayout.add(LocaleController.getString("MessageDetail", R.string.MessageDetail));
		itemcheck.add(BoltConfig.messageOptionMessageDetail);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("MessageMenuOption", R.string.MessageMenuOption));
        headerLayout.addView(headerCell);

        // A cell's tag is its list index, which the click handler reads back as which.
        for (int a = 0; a < itemlayout.size(); a++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(a);
            // Checkbox state comes from the snapshot in itemcheck taken when the sheet opened;
            // after that, clicks set it from the stored flag.
            cell.setText(itemlayout.get(a), "", itemcheck.get(a), true);
            linearLayout.addView(cell);
            // Each click toggles one flag, sets this cell from the new stored value with
            // animation, and after 500 ms rebinds the message operation items row so its comma
            // list matches.
            cell.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();

                // Index 0 is the first label added above; the indices run to 6 in the same order.
                if (which == 0) {
					BoltConfig.toggleMessageOptionCopyPartOfText();
                    cell.setChecked(BoltConfig.messageOptionCopyPartOfText, true);
                }
				
				else if (which == 1) {
					BoltConfig.togglemessageOptionForwardWithQuot();
					cell.setChecked(BoltConfig.messageOptionForwardWithQuot, true);
                }
				
				else if (which == 2) {
					BoltConfig.toggleMessageOptionSpecialForward();
					cell.setChecked(BoltConfig.messageOptionSpecialForward, true);
                }
				
				else if (which == 3) {
					BoltConfig.toggleMessageOptionTranslator();
					cell.setChecked(BoltConfig.messageOptionTranslator, true);
                }
				
				else if (which == 4) {
					BoltConfig.toggleMessageOptionAddToDownloadQueue();
					cell.setChecked(BoltConfig.messageOptionAddToDownloadQueue, true);
                }
				
				else if (which == 5) {
					BoltConfig.toggleMessageOptionSaveToCloud();
					cell.setChecked(BoltConfig.messageOptionSaveToCloud, true);
                }
				
				else if (which == 6) {
					BoltConfig.toggleMessageOptionMessageDetail();
					cell.setChecked(BoltConfig.messageOptionMessageDetail, true);
                }
				
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(messageOperationItemsRow);
                }, 500);
            });
        }

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
	
	
	
	/**
	 * Same structure as the message menu sheet, but for the seven chat page icon options; after
	 * each click the chat page icons row is rebound so its summary follows.
	 */
	private void showChatMenuOptionSheet() {
        if (getParentActivity() == null) {
            return;
        }
        Activity parentActivity = getParentActivity();

        ArrayList<String> itemlayout = new ArrayList<>();
		ArrayList<Boolean> itemcheck = new ArrayList<>();
		
        itemlayout.add(LocaleController.getString("ProxySettings", R.string.ProxySettings));
		itemcheck.add(BoltConfig.chatOptionProxySettings);
		
        itemlayout.add(LocaleController.getString("ChatSettings", R.string.ChatSettings));
		itemcheck.add(BoltConfig.chatOptionChatSettings);
		
		itemlayout.add(LocaleController.getString("LockChat", R.string.LockChat));
		itemcheck.add(BoltConfig.chatOptionLockChat);
		
		itemlayout.add(LocaleController.getString("HideChat", R.string.HideChat));
		itemcheck.add(BoltConfig.chatOptionHideChat);
		
		itemlayout.add(LocaleController.getString("VoiceChanger", R.string.VoiceChanger));
		itemcheck.add(BoltConfig.chatOptionVoiceChanger);
		
		itemlayout.add(LocaleController.getString("GoToFirstMessage", R.string.GoToFirstMessage));
		itemcheck.add(BoltConfig.chatOptionGoToFirstMessage);
		
		itemlayout.add(LocaleController.getString("MessageTranslator", R.string.MessageTranslator));
		itemcheck.add(BoltConfig.chatOptionMessageTranslatore);

        BottomSheet.Builder builder = new BottomSheet.Builder(parentActivity);
        LinearLayout linearLayout = new LinearLayout(parentActivity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout headerLayout = new FrameLayout(parentActivity);
		linearLayout.addView(headerLayout);

        HeaderCell headerCell = new HeaderCell(parentActivity, "dialogTextBlue2", 23, 15, false);
        headerCell.setHeight(47);
        headerCell.setText(LocaleController.getString("ChatPageIcons", R.string.ChatPageIcons));
        headerLayout.addView(headerCell);

        // As in the message sheet, the tag index, the label order, the itemcheck order and the
        // which branches must all line up.
        for (int a = 0; a < itemlayout.size(); a++) {
            CheckBoxCell cell = new CheckBoxCell(parentActivity, 1);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            cell.setTag(a);
            cell.setText(itemlayout.get(a), "", itemcheck.get(a), true);
            linearLayout.addView(cell);
            cell.setOnClickListener(v -> {
                Integer which = (Integer) v.getTag();

                if (which == 0) {
					BoltConfig.toggleChatOptionProxySettings();
                    cell.setChecked(BoltConfig.chatOptionProxySettings, true);
                }
				
				else if (which == 1) {
					BoltConfig.toggleChatOptionChatSettings();
					cell.setChecked(BoltConfig.chatOptionChatSettings, true);
                }
				
				else if (which == 2) {
					BoltConfig.toggleChatOptionLockChat();
					cell.setChecked(BoltConfig.chatOptionLockChat, true);
                }
				
				else if (which == 3) {
					BoltConfig.toggleChatOptionHideChat();
					cell.setChecked(BoltConfig.chatOptionHideChat, true);
                }
				
				else if (which == 4) {
					BoltConfig.toggleChatOptionVoiceChanger();
					cell.setChecked(BoltConfig.chatOptionVoiceChanger, true);
                }
				
				else if (which == 5) {
					BoltConfig.toggleChatOptionGoToFirstMessage();
					cell.setChecked(BoltConfig.chatOptionGoToFirstMessage, true);
                }
				
				else if (which == 6) {
					BoltConfig.toggleChatOptionMessageTranslator();
					cell.setChecked(BoltConfig.chatOptionMessageTranslatore, true);
                }
				
                // The delay lets the checkbox animation play before the list row behind the sheet
                // is rebound.
                AndroidUtilities.runOnUIThread(() -> {
                    listAdapter.notifyItemChanged(chatPageIconsRow);
                }, 500);
            });
        }

        builder.setCustomView(linearLayout);
        showDialog(builder.create());
    }
	
	

    /**
     * Turns positions into cells using the row fields. getItemViewType picks one of six cell
     * types, onCreateViewHolder builds an empty cell of that type, and onBindViewHolder fills text
     * and state from BoltConfig or SharedConfig on every bind. This is why a notifyItemChanged on
     * a row is enough to show a newly stored value.
     */
    private class ListChatAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        private ListChatAdapter(Context ctx) {
            context = ctx;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            int pos = holder.getAdapterPosition();
            return pos == chatPageIconsRow || pos == messageOperationItemsRow || pos == mapPreviewProviderRow
				|| pos == messageEditFontSizRow || pos == bubbleStyleRow || pos == checkStyleRow
				|| pos == replyWithSwipeRow || pos == vibrateWhenSwipeRow || pos == showContactStatusInGroupsRow
				|| pos == confirmationBeforeSendAudioVideoRow || pos == removeMuteUnmuteBarRow
				|| pos == voiceChangerRow || pos == showCameraAttachRow || pos == messageBubbleSizRow
				|| pos == stopMusicWhenRecordingRow || pos == messageBeautifierRow || pos == photoQualityRow
				|| pos == showUserBioRow || pos == showMessageBubbleRow || pos == disablePhotoSideActionRow;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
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
                    view = new TextDetailSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
                    break;
					
				case 4:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
					break;
					case 5:
                    view = new TextSettingsCell(context);
                    view.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
					break;
                case 6:
                    view = new ShadowSectionCell(context);
                    // The divider draws the theme's grey divider shadow over a full-size grey
                    // fill, so it blends with the window background.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                default:
                    view = null;
                    break;
            }
            // Every cell takes the full list width and its own natural height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1: {
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == headerHeaderRow) {
                        headerCell.setText(LocaleController.getString("Settings", R.string.Settings));
                    } else if (position == listHeaderRow) {
                        headerCell.setText(LocaleController.getString("List", R.string.List));
                    } else if (position == bottomPanelHeaderRow) {
                        headerCell.setText(LocaleController.getString("BottomPanel", R.string.BottomPanel));
                    }
                    break;
                }
                case 2: {
                    TextCheckCell textCell = (TextCheckCell) holder.itemView;
                    if (position == replyWithSwipeRow) {
                        // Rows with a description use setTextAndValueAndCheck; plain toggles use
                        // setTextAndCheck.
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ReplyWithSwipe", R.string.ReplyWithSwipe), LocaleController.getString("ReplyToMessagesWithSwipeThatToLeft", R.string.ReplyToMessagesWithSwipeThatToLeft), BoltConfig.replyWithSwipe, true, true);
                    } else if (position == vibrateWhenSwipeRow) {
                        textCell.setTextAndCheck(LocaleController.getString("VibrateWhenReplyWithSwipe", R.string.VibrateWhenReplyWithSwipe), BoltConfig.vibrateWhenSwipe, true);
                    } else if (position == showContactStatusInGroupsRow) {
                        textCell.setTextAndValueAndCheck(LocaleController.getString("ShowContactStatusInGroups", R.string.ShowContactStatusInGroups), LocaleController.getString("ShowContactStatusInGroupsDesc", R.string.ShowContactStatusInGroupsDesc), BoltConfig.showContactStatusInGroups, true, true);
                    } else if(position == removeMuteUnmuteBarRow){
						textCell.setTextAndValueAndCheck(LocaleController.getString("RemoveMuteAndUnMuteBar", R.string.RemoveMuteAndUnMuteBar), LocaleController.getString("RemoveMuteAndUnMuteBar", R.string.RemoveMuteAndUnMuteBar), BoltConfig.removeMuteUnmuteBar, true, true);
					} else if(position == showCameraAttachRow){
						// Shows the negation of inappCamera, the same inversion the click handler
						// uses for this row.
						textCell.setTextAndCheck(LocaleController.getString("ShowAttachCamera", R.string.ShowAttachCamera), !SharedConfig.inappCamera, true);
					} else if(position == stopMusicWhenRecordingRow){
						textCell.setTextAndCheck(LocaleController.getString("StopMusicWhenRecording", R.string.StopMusicWhenRecording), SharedConfig.pauseMusicOnRecord, true);
					} else if (position == showUserBioRow) {
                        textCell.setTextAndCheck(LocaleController.getString("ShowUserBio", R.string.ShowUserBio), BoltConfig.showUserBio, false);
					} else if(position == confirmationBeforeSendAudioVideoRow){
						textCell.setTextAndValueAndCheck(LocaleController.getString("CheckBeforeSendingAudioVideo", R.string.CheckBeforeSendingAudioVideo), LocaleController.getString("ConfirmAVMessage", R.string.ConfirmAVMessage), BoltConfig.confirmAudioVideoMessage, true, true);
					} else if(position == showPhotoQualityBarRow){
						textCell.setTextAndCheck(LocaleController.getString("ShowPhotoQualityBar", R.string.ShowPhotoQualityBar), BoltConfig.showPhotoQualityBar, true);
					} else if(position == disablePhotoSideActionRow){
						textCell.setTextAndCheck(LocaleController.getString("DisablePhotoViewerSideAction", R.string.DisablePhotoViewerSideAction), BoltConfig.disablePhotoSideAction, true);
					} else if(position == showMessageBubbleRow){
						textCell.setTextAndValueAndCheck(LocaleController.getString("CheckBeforeSendingVideo", R.string.ShowMessageBubble), LocaleController.getString("ShowMessageBubbleInfo", R.string.ShowMessageBubbleInfo), BoltConfig.showMessageBubble, true, false);
					} 
                    break;
                }
                case 3: {
                    TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
                    // Multi-line detail lets a long comma list of enabled options wrap instead of
                    // being cut off.
                    textCell.setMultilineDetail(true);
                    if (position == bubbleStyleRow || position == checkStyleRow) {

                    }
					else if (position == chatPageIconsRow) {
						// Joins the names of the enabled options with ", " and adds the separator
						// only when value already has text. For example, with only chat settings
						// and lock chat on, the result is "ChatSettings, LockChat" in the current
						// locale. With none enabled, value stays empty.
						String value = "";
						if (BoltConfig.chatOptionProxySettings) {
							value = value + LocaleController.getString("ProxySettings", R.string.ProxySettings);
						}
						if (BoltConfig.chatOptionChatSettings) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("ChatSettings", R.string.ChatSettings);
						}
						if (BoltConfig.chatOptionLockChat) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("LockChat", R.string.LockChat);
						}
						if (BoltConfig.chatOptionHideChat) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("HideChat", R.string.HideChat);
						}
						if (BoltConfig.chatOptionVoiceChanger) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("VoiceChanger", R.string.VoiceChanger);
						}
						if (BoltConfig.chatOptionGoToFirstMessage) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("GoToFirstMessage", R.string.GoToFirstMessage);
						}
						if (BoltConfig.chatOptionMessageTranslatore) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("MessageTranslator", R.string.MessageTranslator);
						}
						
						textCell.setTextAndValue(LocaleController.getString("ChatPageIcons", R.string.ChatPageIcons), value, true);
                    }
					else if (position == messageOperationItemsRow) {
						// Same joining rule for the seven message menu options, in the same order
						// as the message menu sheet.
						String value = "";
						if (BoltConfig.messageOptionCopyPartOfText) {
							value = value + LocaleController.getString("CopyPartOfText", R.string.CopyPartOfText);
						}
						if (BoltConfig.messageOptionForwardWithQuot) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("ForwardWithOutQuot", R.string.ForwardWithOutQuot);
						}
						if (BoltConfig.messageOptionSpecialForward) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("SpecialForward", R.string.SpecialForward);
						}
						if (BoltConfig.messageOptionTranslator) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("Translator", R.string.Translator);
						}
						if (BoltConfig.messageOptionAddToDownloadQueue) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("AddToDownloadQueue", R.string.AddToDownloadQueue);
						}
						if (BoltConfig.messageOptionSaveToCloud) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("SaveToCloud", R.string.SaveToCloud);
						}
						if (BoltConfig.messageOptionMessageDetail) {
							if (value.length() != 0) {
								value = value + ", ";
							}
							value = value + LocaleController.getString("MessageDetail", R.string.MessageDetail);
						}
						
						textCell.setTextAndValue(LocaleController.getString("MessageOperationItems", R.string.MessageOperationItems), value, true);
                    }
                    break;
                }
                case 4: {
                    TextCell textCell = (TextCell) holder.itemView;
					// The voice changer row is the only type 4 row; tapping it opens its own
					// fragment.
					if (position == voiceChangerRow) {
                        textCell.setText(LocaleController.getString("VoiceChanger", R.string.VoiceChanger), true);
                    }
                    break;
                }
				case 5: {
                    TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
                    if (position == messageEditFontSizRow) {
						// Shows the stored font size as a plain number, for example "16".
						textCell.setTextAndValue(LocaleController.getString("TextSizeHeader", R.string.TextSizeHeader), String.valueOf(Math.round(SharedConfig.fontSize)), true);
                    }
					else if (position == messageBubbleSizRow) {
                        // Shows the stored bubble radius as a plain number, for example "10".
                        textCell.setTextAndValue(LocaleController.getString("BubbleRadius", R.string.BubbleRadius), String.valueOf(Math.round(SharedConfig.bubbleRadius)), true);
                    }
					else if (position == messageBeautifierRow) {
                        textCell.setTextAndValue(LocaleController.getString("MessageBeautifier", R.string.MessageBeautifier), String.valueOf(BoltConfig.messageBeautifier), true);
                    }
					else if (position == photoQualityRow) {
                        // Shows the stored photo quality with a percent sign, for example "80%".
                        textCell.setTextAndValue(LocaleController.getString("PhotoQuality", R.string.PhotoQuality), String.valueOf(BoltConfig.photoQualityRow) + "%", true);
                    }
					else if (position == mapPreviewProviderRow) {
						String value;
						// Codes 1 and 2 have their own names. Code 0 and any other value show the
						// first provider's name.
						switch (BoltConfig.mapPreviewProvider) {
							case 1:
								value = LocaleController.getString("MapPreviewProviderYandex", R.string.MapPreviewProviderYandex);
								break;
							case 2:
								value = LocaleController.getString("MapPreviewProviderNobody", R.string.MapPreviewProviderNobody);
								break;
							case 0:
							default:
								value = LocaleController.getString("MapPreviewProviderTelegram", R.string.MapPreviewProviderTelegram);
								break;
						}
						textCell.setTextAndValue(LocaleController.getString("MapPreviewProvider", R.string.MapPreviewProvider), value, true);
                    }
                    break;
				}
            }
        }

        @Override
        public int getItemCount() {
            // Driven only by rowCount, so updateRows must have run before the adapter is first
            // asked for items.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == headerHeaderRow || position == listHeaderRow || position == bottomPanelHeaderRow) {
                return 1;
            } else if (position == replyWithSwipeRow || position == vibrateWhenSwipeRow || position == showContactStatusInGroupsRow
				|| position == showUserBioRow || position == removeMuteUnmuteBarRow || position == showCameraAttachRow
				|| position == stopMusicWhenRecordingRow || position == confirmationBeforeSendAudioVideoRow
				|| position == showPhotoQualityBarRow || position == disablePhotoSideActionRow
				|| position == showMessageBubbleRow) {
                return 2;
            } else if (position == bubbleStyleRow || position == checkStyleRow || position == chatPageIconsRow || position == messageOperationItemsRow) {
                return 3;
			} else if (position == voiceChangerRow) {
                    return 4;
            } else if (position == messageEditFontSizRow || position == messageBubbleSizRow
				|| position == messageBeautifierRow || position == photoQualityRow
				|| position == mapPreviewProviderRow) {
                    return 5;
            } else if (position == firstDividerRow || position == secondDividerRow || position == finalDividerRow) {
                return 6;
            } else {
                return 9;
            }
        }
    }
	
	/**
	 * Live editor for the message font size: a slider spanning 12 to 30, the current value drawn
	 * to its right, and preview chat messages that re-lay out after each change. It reads and
	 * writes SharedConfig.fontSize through the fragment's setFontSize, so every drag step is
	 * stored at once.
	 */
	private class MessageTextSizeCell extends FrameLayout {
        private ThemePreviewMessagesCell messagesCell;
        private TextPaint textPaint;
        private SeekBarView sizeBar;
        /**
         * Slider range in font size units; both the drag mapping and the progress set in onMeasure
         * use these bounds.
         */
        private int startFontSize = 12;
        private int endFontSize = 30;

        public MessageTextSizeCell(Context context) {
            super(context);

            // A FrameLayout normally skips onDraw; this enables it so the value label is drawn.
            setWillNotDraw(false);
			
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(AndroidUtilities.dp(16));

            sizeBar = new SeekBarView(context);
            // Drag progress is reported to the delegate, so the stored size and the preview follow
            // the thumb.
            sizeBar.setReportChanges(true);
            sizeBar.setDelegate(new SeekBarView.SeekBarViewDelegate() {
                @Override
                public void onSeekBarDrag(boolean stop, float progress) {
                    // Maps progress onto the range and rounds it: progress 0.5 gives 12 + 18 * 0.5
                    // = 21.
                    setFontSize(Math.round(startFontSize + ((endFontSize - startFontSize) * progress)));
					invalidate();
                }

                @Override
                public void onSeekBarPressed(boolean pressed) {

                }
            });
			// The slider's 43dp right margin leaves room for the value label, which onDraw places
			// 39dp from the right edge.
			addView(sizeBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38, Gravity.LEFT | Gravity.BOTTOM, 9, 5, 43, 20));

            // Preview messages built with the fragment's parentLayout; they are re-laid out in
            // invalidate below.
            messagesCell = new ThemePreviewMessagesCell(context, parentLayout, 0);
            addView(messagesCell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 0, 13, 0, 70));
        }

        @Override
        protected void onDraw(Canvas canvas) {
			textPaint.setColor(Theme.getColor("windowBackgroundWhiteValueText"));
            // The label is read from SharedConfig on every draw, so it shows the stored value
            // rather than a cached one.
            canvas.drawText("" + Math.round(SharedConfig.fontSize), getMeasuredWidth() - AndroidUtilities.dp(39), getMeasuredHeight() - AndroidUtilities.dp(35), textPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Thumb position is recomputed from the stored size on each measure: 16 gives (16 -
            // 12) / 18, about 0.222.
            sizeBar.setProgress(((float) (SharedConfig.fontSize - startFontSize)) / (endFontSize - startFontSize));
        }

        @Override
        public void invalidate() {
            super.invalidate();
            listAdapter.notifyItemChanged(messageEditFontSizRow);
            messagesCell.invalidate();
            sizeBar.invalidate();
			ChatMessageCell[] cells = messagesCell.getCells();
            for (int a = 0; a < cells.length; a++) {
                cells[a].getMessageObject().resetLayout();
                cells[a].requestLayout();
            }
        }
    }
	
	/**
	 * Live editor for the message bubble corner radius. It has the same layout as
	 * MessageTextSizeCell, but its slider spans 0 to 17 and it writes through setBubbleRadius.
	 */
	private class MessageCornerSizeCell extends FrameLayout {
        private ThemePreviewMessagesCell messagesCell;
        private TextPaint textPaint;
        private SeekBarView sizeBar;
        /**
         * Radius range; the drag mapping and the progress set in onMeasure both use these bounds.
         */
        private int startRadius = 0;
        private int endRadius = 17;

        public MessageCornerSizeCell(Context context) {
            super(context);

            setWillNotDraw(false);
			
			textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(AndroidUtilities.dp(16));

            sizeBar = new SeekBarView(context);
            sizeBar.setReportChanges(true);
            sizeBar.setDelegate(new SeekBarView.SeekBarViewDelegate() {
                @Override
                public void onSeekBarDrag(boolean stop, float progress) {
                	// Maps progress onto 0..17 and rounds it: progress 0.5 gives round(8.5) = 9.
                	setBubbleRadius(Math.round(startRadius + ((endRadius - startRadius) * progress)), false);
					invalidate();
                }

                @Override
                public void onSeekBarPressed(boolean pressed) {

                }
            });
			addView(sizeBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38, Gravity.LEFT | Gravity.BOTTOM, 9, 5, 43, 20));

            messagesCell = new ThemePreviewMessagesCell(context, parentLayout, 0);
            addView(messagesCell, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP, 0, 13, 0, 70));
        }

        @Override
        protected void onDraw(Canvas canvas) {
			textPaint.setColor(Theme.getColor("windowBackgroundWhiteValueText"));
            // Label shows the stored radius at the same spot as the font size label, 39dp from the
            // right and 35dp above the bottom.
            canvas.drawText("" + Math.round(SharedConfig.bubbleRadius), getMeasuredWidth() - AndroidUtilities.dp(39), getMeasuredHeight() - AndroidUtilities.dp(35), textPaint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Thumb position from the stored radius: 10 gives 10 / 17, about 0.588.
            sizeBar.setProgress((float) (SharedConfig.bubbleRadius - startRadius) / (endRadius - startRadius));
        }

        @Override
        public void invalidate() {
            super.invalidate();
            listAdapter.notifyItemChanged(messageBubbleSizRow);
            messagesCell.invalidate();
			sizeBar.invalidate();
			ChatMessageCell[] cells = messagesCell.getCells();
            for (int a = 0; a < cells.length; a++) {
                cells[a].getMessageObject().resetLayout();
                cells[a].requestLayout();
            }
        }
    }
}
