/*
 * Keeps the app's customization switches and numbers as public static fields. It fills them once
 * from a private SharedPreferences file and writes each change straight back with a synchronous
 * commit. Class initialization assigns the field defaults, builds the six default chat categories
 * and opens a preferences handle; the static block at the end then runs loadConfig, so stored
 * values are in place before any other member is used. Each toggle or set method changes its field
 * first and then commits that one key. Two lists sit beside the flat settings, chat categories and
 * filter positions, each packed with SerializedData, Base64-encoded and kept in one string key.
 * The filter map stays null until loadFilterList runs, so that call must come before addFilter or
 * saveFilterList.
 */
package org.telegram.BoltSettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.tgnet.SerializedData;

/**
 * Every write in the class goes through commit(), which blocks the calling thread until the file
 * is written. This lint suppression silences the warning that would otherwise ask for apply() at
 * each of those sites.
 */
@SuppressLint("ApplySharedPref")
public class BoltConfig {

    /**
     * Names the preferences file that loadConfig, both list loaders and every setter open. If the
     * string is renamed, every key reads back its default on the next launch, because the old file
     * is no longer consulted.
     */
    private static String configName = "boltconfig";
    /**
     * Set only as the last step of loadConfig while holding sync. Once it is true, every later
     * loadConfig call returns at once, so edits made to the file behind the class's back are not
     * picked up during this process's lifetime.
     */
    private static boolean configLoaded;
    public static boolean showMessageBubble;
    public static boolean showSmartProxyChanger;
    public static boolean autoSortingChat;
    public static boolean folderIconTabs;
    public static boolean clickedOnRateButton;

    /**
     * Has no initializer, but loadConfig runs during class initialization and assigns the stored
     * value, or 6 when the key is absent. Outside code therefore sees 6 on a fresh install, not 0.
     */
    public static int enterTimeInSeconds;
    public static boolean disableJumpToNextChannel;
    public static boolean enableAutoAnswer;
    /**
     * The default comes from the AutoAnswerMessageEditText string resource, resolved when
     * loadConfig runs. The fallback text therefore follows whatever locale is active at class
     * initialization.
     */
    public static String autoAnswerMachineText;

    public static boolean enableSpecialContact;
    public static boolean enableSpecialContactService;

    /**
     * Both translation language codes fall back to "en" in loadConfig when their keys are missing.
     */
    public static String default_translate_lang;
    public static String mt_translate_lang;

    public static boolean avatarAsDrawerBackground;
    public static boolean avatarBackgroundDarken;
    public static boolean avatarBackgroundBlur;
    public static boolean settingAccountShown;

    /**
     * loadConfig neither reads nor writes this flag, and no setter here touches it, so within this
     * class only the initializer gives it a value.
     */
    public static boolean drawDialogIcons = true;

    public static int animationType;

    /**
     * Stored with putFloat and read with getFloat. Writing this key as an int from elsewhere would
     * make getFloat throw during loadConfig.
     */
    public static float voiceChangerTranspose = 12;

    public static boolean enableHiddenSection;
    public static boolean hiddenSectionEnterWithOutPassword;
    /**
     * Loaded from the key "patternSizeHiddenSection" with a default of 3 and changed through
     * setHiddenSectionPatternSize.
     */
    public static int patternSizeHiddenSection;
    public static boolean hiddenSectionPatternVibrate;
    public static boolean hiddenSectionPatternHiddenMode;
    public static boolean hiddenSectionShowInForward;
    public static int accessTypeHiddenSection;
    public static boolean hiddenSectionShowNotification;


    public static boolean lockChatenableLockChat;
    public static boolean lockChatQuatationLocked;
    public static int lockChatPatternSize;
    public static boolean lockChatPatternVibrate;
    public static boolean lockChatPatternHiddenMode;
    public static boolean lockChatHideWrongPattern;

    /**
     * Lock object for loadConfig only. The setters and the list load and save methods do not take
     * it, so they can run concurrently with each other.
     */
    private final static Object sync = new Object();
    /**
     * Guards loadFilterList so the stored filter map is parsed at most once per process. It is set
     * before parsing starts, not after.
     */
    private static boolean filterListLoaded;

    /**
     * Maps filter id to its FilterPos. It stays null until loadFilterList has run, after which it
     * holds at least an empty SparseArray.
     */
    public static SparseArray<FilterPos> currentFilterSparseArray;

    /**
     * Loaded with -1 as the default. loadConfig also uses it to pick the default for the
     * archived-chats selected tab: -1 falls back to 0, and any other value is used as is.
     */
    public static int boltArchivedChatsDialogType;

    /**
     * Derived, never stored: loadChatSortList recounts it on every load. It is the number of
     * enabled ChatSortData entries, or the full list size when no custom list is saved.
     */
    public static int enabledTabCount;
    public static int chatPreviewType;
    public static boolean showProxySponsor;
    public static boolean useSystemDefaultFont;
    public static boolean showUserNameInsteadOfMobile;
    public static boolean showStatusIndicator;
    public static boolean hideFloatingButtonRow;

    public static int multiForwardMassSendCount;
    public static int numberOfVisibleTabsInForwad;
    public static int tabMarginRowInForwad;
    public static boolean multiChoiceForward;
    public static boolean showConfirmationAlert;
    public static boolean drawingMultiForward;
    public static boolean showTabBarInForward;
    public static boolean showTabsInCenterInForward;
    public static boolean changeTabsWithSwipeInForward;
    public static boolean infiniteSwipeBetweenTabsInForward;
    public static boolean showCategoryButtonInForward;
    public static int tabStyleRowInForward;
    public static int tabWidthRowInForward;

    /**
     * Holds an ARGB colour int. loadConfig supplies 0xffffffff, which is opaque white, when
     * nothing is stored.
     */
    public static int toastTextColorPicker;
    /**
     * Holds an ARGB colour int. loadConfig supplies 0xff000000, which is opaque black, when
     * nothing is stored.
     */
    public static int toastBackgroundPicker;

    public static boolean mainMenuTurnOff;
    public static boolean mainMenuSavedMessage;
    public static boolean mainMenuNightMode;
    public static boolean mainMenuAddAccount;
    public static boolean mainMenuSpecialFeature;
    public static boolean mainMenuDownloadManager;
    public static boolean mainMenuFileManager;
    public static boolean mainMenuCategory;
    public static boolean mainMenuTimeLine;
    public static boolean mainMenuFavoriteMessage;
    public static boolean mainMenuFirstDash;
    public static boolean mainMenuSecondDash;
    public static boolean mainMenuProxyActivity;
    public static boolean mainMenuContact;
    public static boolean mainMenuContactChange;
    public static boolean mainMenuProfileMaker;
    public static boolean mainMenuIdFinder;
    public static boolean mainMenuSpecialContact;
    public static boolean mainMenuCall;
    public static boolean mainMenuThirdDash;
    public static boolean mainMenuSettings;
    public static boolean mainMenuBoltSettings;
    public static boolean mainMenuThemeSettings;
    public static boolean mainMenuInviteFriends;
    public static boolean mainMenuAbout;
    public static boolean mainMenuDeleteAccount;
    public static boolean mainMenuShowAppVersion;

    /**
     * The initializer and the loadConfig default are both "Telegram". A null written through
     * setBoltPath brings the default back on the next load.
     */
    public static String boltPath = "Telegram";
    /**
     * Set through setScreenLayoutRow(int). It shares that method name with isRtl's boolean
     * overload, so the argument type decides which key is written.
     */
    public static int screenLayout = 0;
    public static boolean isRtl = false;
    public static int voiceChangerType = 0;
    /**
     * Float setting with default 3.0f, persisted with putFloat by setRecordSpeedThickOrThin.
     */
    public static float recordSpeedThickOrThin = 3.0f;
    public static float stickerSize = 14.0f;
    public static boolean hideProxySponsorChannel = false;
    /**
     * The API-level initializer (1 on 21 and above, else 0) is replaced during class
     * initialization: loadConfig assigns the stored value, or 0 when the key is absent. On a fresh
     * install the field therefore reads 0 even on newer devices.
     */
    public static int typefaceB = Build.VERSION.SDK_INT >= 21 ? 1 : 0;
    public static boolean persianCalendar = false;
    public static int touchOnUserAvatar = 1;
    public static int touchOnGroupAvatar = 1;
    public static boolean actionBarShadow = true;
    public static boolean tabBarShadow = true;
    public static boolean showCategoriesOnStart = true;
    public static boolean enableChatPreview = true;
    public static boolean chatPreviewVibrateOnShow = true;
    public static boolean quotationHistoryWasCleared = true;
    public static boolean changeTabsWithSwipe = true;
    public static boolean openMenuWithSwipe = true;
    public static boolean archiveChatWithSwipe = true;
    public static int mainPageTitleRow = 1;
    public static int mainPageSubTitle = 1;
    public static int showAvatarInsteadOfMenu = 1;
    public static int avatarRadius = 28;
    public static int avatarSize = 54;
    public static int avatarMargin = 10;
    public static int sortTypeRow = 0;
    public static int defaultCategory = 0;
    /**
     * Defaults to -1. loadConfig uses it as the fallback for the selected tab: -1 gives 0, any
     * other value is used as is.
     */
    public static int boltDefaultTab = -1;
    public static int boltDialogType = 0;
    public static boolean mainPageIconsProxyIcon = true;
    public static boolean mainPageIconsLockAppIcon = true;
    public static boolean mainPageIconsSelectCategory = false;
    public static boolean mainPageIconsSearchIcon = true;
    public static boolean mainPageIconsYourProfile = true;
    public static boolean mainPageIconsArchivedChatsIcon = true;
    public static boolean mainPageIconsTimeLine = true;
    public static boolean mainPageIconsDownloadManager = true;
    public static boolean mainPageIconsFileManager = true;
    public static boolean mainPageIconsMainYourProfile = false;
    public static boolean selectAllRowDialog = true;
    public static boolean chatPreviewDialog = true;
    public static boolean hideRowDialog = true;
    /**
     * loadConfig does not read a key for this flag, so within this class only its initializer sets
     * it.
     */
    public static boolean lockChatDialog = true;
    public static boolean addToHomeScreenDialog = true;
    public static boolean replyWithSwipe = true;
    public static boolean vibrateWhenSwipe = true;
    public static boolean showContactStatusInGroups = true;
    public static boolean showUserBio = false;
    public static boolean confirmAudioVideoMessage = true;
    public static boolean removeMuteUnmuteBar = false;
    /**
     * Defaults to 80 both here and in loadConfig. setPhotoQuality stores whatever int it receives
     * without range checks.
     */
    public static int photoQualityRow = 80;
    public static int messageBeautifier = 6;
    public static int mapPreviewProvider = 0;
    public static boolean disablePhotoSideAction = true;
    public static boolean chatOptionProxySettings = true;
    public static boolean chatOptionChatSettings = true;
    public static boolean chatOptionLockChat = true;
    public static boolean chatOptionHideChat = true;
    public static boolean chatOptionVoiceChanger = true;
    public static boolean chatOptionGoToFirstMessage = true;
    public static boolean chatOptionMessageTranslatore = true;
    public static boolean messageOptionCopyPartOfText = true;
    public static boolean messageOptionForwardWithQuot = true;
    public static boolean messageOptionSpecialForward = true;
    public static boolean messageOptionTranslator = true;
    public static boolean messageOptionAddToDownloadQueue = true;
    public static boolean messageOptionSaveToCloud = false;
    public static boolean messageOptionMessageDetail = true;
    public static int defaultTabRowInForwardSettings = 1;
    public static boolean showTabsOnForward = true;
    public static boolean separateMutualContacts = true;
    public static boolean showOnlineContactRow = true;
    public static boolean keepOriginalFileName = true;
    public static int touchOnContactAvatar = 0;
    public static boolean notShowedChangesFirstDes = false;
    public static int contacttypeInContactChange = 0;
    public static boolean photoChange = true;
    public static boolean photoRemoveChange = true;
    public static boolean phoneNumberChange = true;
    public static boolean nameChange = true;
    public static boolean usernameChange = true;
    public static boolean blockedChange = true;
    public static boolean unBlockedChange = true;
    public static boolean useSystemEmojiRow = false;
    public static boolean dontHideStickersTab = false;
    public static boolean drawSingleBigEmoji = false;
    public static int emojiPopUpSize = 60;
    public static boolean unlimitedFavoriteStikers = true;
    public static int defaultShowTypeInContactChange = 0;
    public static boolean allRowForwardManageTabs = true;
    public static boolean favoritesRowForwardManageTabs = true;
    public static boolean usersRowForwardManageTabs = true;
    public static boolean allGroupsRowForwardManageTabs = false;
    public static boolean groupsRowForwardManageTabs = true;
    public static boolean superGroupsRowForwardManageTabs = true;
    public static boolean channelRowForwardManageTabs = true;
    public static boolean adminRowForwardManageTabs = false;
    public static boolean robotsRowForwardManageTabs = true;
    public static boolean contactsRowForwardManageTabs = true;
    public static int toastNotificationSizeRow = 13;
    public static int toastNotificationMarginRow = 0;
    public static int toastNotificationPositionRow = 1;
    public static boolean dontShowTypingInGroupRow = false;
    public static boolean showOnlyFavoriteRow = false;
    public static boolean overrideNotifWhenPlayingRow = false;
    public static boolean toastNotifBottomRow = false;
    public static boolean enableToastNoticationRow = false;
    public static boolean typingStatus = false;
    public static boolean onlineStatus = false;
    public static boolean offlineStatus = false;
    public static boolean showPhotoQualityBar = true;
    public static boolean passcodeOrPatternLock = false;
    public static boolean passcodePatternLock = false;
    public static boolean passcodePatternVibrate = true;
    public static boolean passcodePatternHiddenMode = false;
    public static boolean passcodeHideWrongPattern = false;
    /**
     * Side length of the passcode pattern grid as stored. Both the initializer and the loadConfig
     * default are 3.
     */
    public static int passcodePatternSize = 3;


    /**
     * One chat category entry. text is the label, res_outline and res_filled are drawable resource
     * ids, order and type are plain ints, and id is the lookup key used by getSortDataById. All
     * fields are public and mutable, and saveChatSortList persists whatever callers have changed
     * in them.
     */
    public static class ChatSortData {

        public String text;
        public int res_outline;
        public int res_filled;
        public int order;
        public int type;
        public boolean enabled;
        public int id;

        /**
         * The parameters run text, res_outline, res_filled, order, type, isEnabled, id, which is
         * exactly the order saveChatSortList writes and loadChatSortList reads. Reordering them
         * without changing both sides would misassign the stored values.
         */
        public ChatSortData(String text, int res_outline, int res_filled, int order, int type, boolean isEnabled, int id) {
            this.text = text;
            this.res_outline = res_outline;
            this.res_filled = res_filled;
            this.order = order;
            this.type = type;
            this.id = id;
            this.enabled = isEnabled;
        }

        /**
         * Leaves text null, every int at 0 and enabled false. Such an entry still serializes, but
         * writing a null text depends on how SerializedData handles it.
         */
        public ChatSortData() {
        }
    }

    /**
     * Built during class initialization, so LocaleController resolves the labels at that moment
     * and they do not follow later locale changes. Ids run 100 to 105. Array position differs from
     * the order field: Unread is listed last but carries order 1. loadChatSortList copies these
     * same instances into sortDataArrayList when nothing is stored.
     */
    public static ChatSortData[] chat_sort_data_array = new ChatSortData[]{
            new ChatSortData(LocaleController.getString("Users", R.string.Users), R.drawable.ime_filter_icon_user, R.drawable.ime_filter_icon_user_filled, 2, 2, true, 101),
            new ChatSortData(LocaleController.getString("Groups", R.string.Groups), R.drawable.ime_filter_icon_users, R.drawable.ime_filter_icon_users_filled, 3, 3, true, 102),
            new ChatSortData(LocaleController.getString("Channels", R.string.Channels), R.drawable.ime_filter_icon_channel, R.drawable.ime_filter_icon_channel_filled, 4, 4, true, 103),
            new ChatSortData(LocaleController.getString("Bots", R.string.Bots), R.drawable.ime_filter_icon_bot, R.drawable.ime_filter_icon_bot_filled, 5, 5, true, 104),
            new ChatSortData(LocaleController.getString("ChannelAdmin", R.string.ChannelAdmin), R.drawable.msg_admins, R.drawable.ime_filter_icon_chat_admin_filled, 6, 6, true, 105),
            new ChatSortData(LocaleController.getString("Unread", R.string.Unread), R.drawable.ime_filter_icon_bubble_point, R.drawable.ime_filter_icon_bubble_point_filled, 1, 1, true, 100)
    };


    /**
     * Returns the shared list itself, not a copy, so callers can edit entries and then call
     * saveChatSortList. When the list is empty it reloads from storage on each call, so a stored
     * list with zero entries causes a reload every time.
     */
    public static ArrayList<ChatSortData> getSortDataArrayList() {
        if (sortDataArrayList != null && !sortDataArrayList.isEmpty()) {
            return sortDataArrayList;
        }
        loadChatSortList();
        return sortDataArrayList;
    }

    /**
     * Linear scan that returns the first entry with a matching id, or null when none matches. With
     * no custom list saved, id 102 yields the Groups entry and 99 yields null. It may trigger
     * loadChatSortList through getSortDataArrayList.
     */
    public static ChatSortData getSortDataById(int id) {
        ChatSortData data = null;
        ArrayList<ChatSortData> list = getSortDataArrayList();

        for (ChatSortData datum : list) {
            if (datum.id == id) {
                data = datum;
                break;
            }
        }

        return data;
    }

    /**
     * A single list instance that is cleared and refilled, never reassigned, so references to the
     * list stay valid. When a saved list exists, each reload puts fresh element objects into it.
     */
    private static ArrayList<ChatSortData> sortDataArrayList = new ArrayList<>();

    /**
     * Rebuilds sortDataArrayList and enabledTabCount from the "cat_sort_list" key. As a side
     * effect it points the shared preferences field at the configName file, which changes the file
     * containValue, removeValue and setIntValue act on.
     */
    public static void loadChatSortList() {
        // Reset before counting so the stored branch starts from zero; the default branch
        // overwrites it anyway.
        enabledTabCount = 0;
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE);

        // Clearing first keeps repeated loads from appending duplicate entries.
        sortDataArrayList.clear();

        String listdata = preferences.getString("cat_sort_list", null);
        // TextUtils.isEmpty treats both a missing key (null) and an empty string as having no
        // custom list, which selects the built-in defaults.
        boolean hasCustomSorting = !TextUtils.isEmpty(listdata);
        if (hasCustomSorting) {
            // Base64.DEFAULT decoding accepts the NO_WRAP output that saveChatSortList writes.
            byte[] bytes = Base64.decode(listdata, Base64.DEFAULT);
            SerializedData data = new SerializedData(bytes);
            // The leading int32 is the entry count written by saveChatSortList. The loop reads
            // exactly that many records.
            int size = data.readInt32(false);
            for (int a = 0; a < size; a++) {
                // Java evaluates the arguments left to right, so the reads happen in the order
                // text, res_outline, res_filled, order, type, enabled, id, matching the write
                // order in saveChatSortList.
                ChatSortData filter = new ChatSortData(data.readString(false), data.readInt32(false), data.readInt32(false), data.readInt32(false), data.readInt32(false), data.readBool(false), data.readInt32(false));
                sortDataArrayList.add(filter);
                // Only entries with enabled set are counted. Six stored entries with two disabled
                // give enabledTabCount 4.
                if (filter.enabled) {
                    enabledTabCount++;
                }
            }
            // Releases the buffer once every record has been read.
            data.cleanup();

        } else {
            // Adds the same ChatSortData objects held by chat_sort_data_array, not copies. Editing
            // one of these entries therefore also changes the default array.
            sortDataArrayList.addAll(Arrays.asList(chat_sort_data_array));
            // Every default entry is enabled, so the count equals the list size, 6.
            enabledTabCount = sortDataArrayList.size();
        }
    }

    /**
     * Packs the current list into the same layout loadChatSortList reads, commits it under
     * "cat_sort_list", then reloads. If a caller disables the Bots entry and saves,
     * enabledTabCount drops from 6 to 5 after the reload.
     */
    public static void saveChatSortList() {
        SerializedData data = new SerializedData();

        // An empty list is loaded from storage first, so saving never writes a count of 0 just
        // because nothing was loaded yet.
        ArrayList<ChatSortData> list = getSortDataArrayList();
        // The count prefix is read back by readInt32 at the start of loadChatSortList.
        data.writeInt32(list.size());
        for (int a = 0, size = list.size(); a < size; a++) {
            ChatSortData filter = list.get(a);
            data.writeString(filter.text);
            data.writeInt32(filter.res_outline);
            data.writeInt32(filter.res_filled);
            data.writeInt32(filter.order);
            data.writeInt32(filter.type);
            data.writeBool(filter.enabled);
            data.writeInt32(filter.id);
        }

        // Re-points the shared preferences field at the configName file before editing, the same
        // side effect the loaders have.
        SharedPreferences.Editor editor = (preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE)).edit();
        // NO_WRAP keeps the encoded string on one line. commit() writes to disk before returning.
        editor.putString("cat_sort_list", Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP)).commit();

        // toByteArray has already been called on the line above, so releasing the buffer here does
        // not lose the encoded data.
        data.cleanup();

        // The reload recounts enabledTabCount but also replaces every element with a new object. A
        // caller still holding an old ChatSortData will not see later changes through it.
        loadChatSortList();
    }


    /**
     * One filter's saved position: id is the key in currentFilterSparseArray and pos is the stored
     * value.
     */
    public static class FilterPos {
        public int id;
        public int pos;

        public FilterPos(int id, int pos) {
            this.id = id;
            this.pos = pos;
        }

        /**
         * Debug text; an entry with id 3 and pos 1 prints as FilterPos{id=3, pos=1}.
         */
        @Override
        public String toString() {
            return "FilterPos{" +
                    "id=" + id +
                    ", pos=" + pos +
                    '}';
        }
    }

    /**
     * One-shot load of the "filter_list" key into a fresh SparseArray. Because filterListLoaded is
     * set before decoding, a decode that throws leaves the flag set, and later calls return
     * without retrying.
     */
    public static void loadFilterList() {
        if (filterListLoaded) return;

        // Same side effect as loadChatSortList: the shared preferences field now refers to the
        // configName file.
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE);
        filterListLoaded = true;

        // Created even when nothing is stored, so after this call addFilter and saveFilterList
        // find a non-null map.
        currentFilterSparseArray = new SparseArray<>();
        String listdata = preferences.getString("filter_list", null);
        if (!TextUtils.isEmpty(listdata)) {
            byte[] bytes = Base64.decode(listdata, Base64.DEFAULT);
            SerializedData data = new SerializedData(bytes);
            int size = data.readInt32(false);
            for (int a = 0; a < size; a++) {
                // Arguments are evaluated left to right, reading id and then pos, which matches
                // the write order in saveFilterList.
                FilterPos filter = new FilterPos(data.readInt32(false), data.readInt32(false));
                // If two stored records share an id, the later one replaces the earlier in the
                // map.
                currentFilterSparseArray.put(filter.id, filter);
            }
            data.cleanup();
        }
    }

    /**
     * Requires loadFilterList to have run; otherwise currentFilterSparseArray is null and put
     * throws. A FilterPos with an existing id replaces the old entry, and the whole map is then
     * rewritten.
     */
    public static void addFilter(FilterPos filterInfo) {
        currentFilterSparseArray.put(filterInfo.id, filterInfo);
        saveFilterList();
    }

    /**
     * Writes the count, then an id and pos pair per entry, and commits under "filter_list".
     * SparseArray keeps its keys sorted, so entries 7 and 3 are written as 3 then 7.
     */
    public static void saveFilterList() {
        SerializedData data = new SerializedData();

        int size = currentFilterSparseArray.size();
        data.writeInt32(size);
        for (int a = 0; a < size; a++) {
            // Walks by index, then looks the value up by key, so each stored pair matches the
            // entry currently held for that id.
            int filterId = currentFilterSparseArray.keyAt(a);
            FilterPos filter = currentFilterSparseArray.get(filterId);
            data.writeInt32(filter.id);
            data.writeInt32(filter.pos);
        }

        SharedPreferences.Editor editor = (preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE)).edit();
        // NO_WRAP output decodes with the DEFAULT flag used in loadFilterList. commit() blocks
        // until written.
        editor.putString("filter_list", Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP)).commit();

        data.cleanup();
    }

    /**
     * Starts out on a file named "config", which is not configName. loadChatSortList,
     * saveChatSortList, loadFilterList and saveFilterList re-point it to configName. Until one of
     * them runs, the three helpers below act on "config".
     */
    public static SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("config", Activity.MODE_PRIVATE);

    /**
     * True whenever the key exists in the currently assigned file, whatever type its value has.
     */
    public static boolean containValue(String value) {
        return preferences.contains(value);
    }

    /**
     * Commits the removal synchronously. Removing a key that is absent leaves the file unchanged.
     */
    public static void removeValue(String value) {
        preferences.edit().remove(value).commit();
    }

    /**
     * Despite its name and the int in its signature, it stores the value with putLong. It must be
     * read back with getLong, since getInt on the same key throws ClassCastException.
     */
    public static void setIntValue(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    /**
     * Reads every key from the configName file into the static fields, supplying a default for
     * each missing key. It runs from the static block during class initialization, so later calls
     * normally return at once. It uses a local handle and does not change the shared preferences
     * field.
     */
    public static void loadConfig() {
        synchronized (sync) {
            // Checked inside the lock, so two threads racing here load the file only once.
            if (configLoaded) return;

            SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE);

            avatarBackgroundDarken = svp.getBoolean("avatarBackgroundDarken", false);
            avatarBackgroundBlur = svp.getBoolean("avatarBackgroundBlur", false);
            avatarAsDrawerBackground = svp.getBoolean("avatarAsDrawerBackground", false);
            settingAccountShown = svp.getBoolean("settingAccountShown", true);
            enterTimeInSeconds = svp.getInt("enterTimeInSeconds", 6);
            disableJumpToNextChannel = svp.getBoolean("disableJumpToNextChannel", false);
            boolean proxyServer = svp.getBoolean("proxyServer", false);
            enableAutoAnswer = svp.getBoolean("enableAutoAnswer", false);
            // The resource string is looked up on every load, even when the stored key exists and
            // the fallback is discarded.
            autoAnswerMachineText = svp.getString("autoAnswerMachineText", LocaleController.getString("AutoAnswerMessageEditText", R.string.AutoAnswerMessageEditText));
            boltPath = svp.getString("boltPath", "Telegram");
            voiceChangerTranspose = svp.getFloat("voiceChangerTranspose", 12);
            autoSortingChat = svp.getBoolean("autoSortingChat", true);
            folderIconTabs = svp.getBoolean("folderIconTabs", false);

            boolean sortAllFolder = svp.getBoolean("sortAllFolder", true);
            boolean sortUserFolder = svp.getBoolean("sortUserFolder", true);
            boolean sortGroupFolder = svp.getBoolean("sortGroupFolder", true);
            boolean sortChannelFolder = svp.getBoolean("sortChannelFolder", true);
            boolean sortBotFolder = svp.getBoolean("sortBotFolder", true);
            boolean sortAdminFolder = svp.getBoolean("sortAdminFolder", true);
            boolean sortFavFolder = svp.getBoolean("sortFavFolder", true);

            showMessageBubble = svp.getBoolean("showMessageBubble", true);
            showSmartProxyChanger = svp.getBoolean("showSmartProxyChanger", false);
            clickedOnRateButton = svp.getBoolean("clickedOnRateButton", false);
            enableSpecialContact = svp.getBoolean("enableSpecialContact", false);
            enableSpecialContactService = svp.getBoolean("enableSpecialContactService", false);

            default_translate_lang = svp.getString("default_translate_lang", "en");
            mt_translate_lang = svp.getString("mt_translate_lang", "en");

            boolean downloadRunning = svp.getBoolean("downloadRunning", false);

            boolean copySender = svp.getBoolean("copySender", true);
            boolean inappVideoPlayer = svp.getBoolean("inappVideoPlayer", true);
            boolean downloadReceiver = svp.getBoolean("downloadReceiver", false);
            boolean enableWifi = svp.getBoolean("enableWifi", false);
            boolean disableWifi = svp.getBoolean("disableWifi", false);
            boolean downloadJustToday = svp.getBoolean("downloadJustToday", true);
            int downloadStarthour = svp.getInt("downloadStarthour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            int downloadStartMinute = svp.getInt("downloadStartMinute", Calendar.getInstance().get(Calendar.MINUTE));
            int downloadEndhour = svp.getInt("downloadEndhour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            int downloadEndMinute = svp.getInt("downloadEndMinute", Calendar.getInstance().get(Calendar.MINUTE));

            boolean downloadSaturday = svp.getBoolean("downloadSaturday", true);
            boolean downloadSunday = svp.getBoolean("downloadSunday", true);
            boolean downloadMonday = svp.getBoolean("downloadMonday", true);
            boolean downloadTuesday = svp.getBoolean("downloadTuesday", true);
            boolean downloadWednesday = svp.getBoolean("downloadWednesday", true);
            boolean downloadThursday = svp.getBoolean("downloadThursday", true);
            boolean downloadFriday = svp.getBoolean("downloadJustToday", true);

            boolean unReadChatCounter = svp.getBoolean("unReadChatCounter", false);

            stickerSize = svp.getFloat("stickerSize", 14.0f);

            hideProxySponsorChannel = svp.getBoolean("hideProxySponsorChannel", false);
            int translationProvider = svp.getInt("translationProvider", 1);

            screenLayout = svp.getInt("screenLayout", 0);
            isRtl = svp.getBoolean("isRtl", false);

            // Replaces the API-level initializer of typefaceB: with no stored key it becomes 0
            // regardless of device version.
            typefaceB = svp.getInt("typefaceB", 0);

            useSystemDefaultFont = svp.getBoolean("useSystemDefaultFont", true);

            animationType = svp.getInt("animationType", 0);

            boolean showActionBarShadow = svp.getBoolean("showActionBarShadow", false);

            showUserNameInsteadOfMobile = svp.getBoolean("showUserNameInsteadOfMobile", false);
            showStatusIndicator = svp.getBoolean("showStatusIndicator", true);

            touchOnUserAvatar = svp.getInt("touchOnUserAvatar", 1);
            touchOnGroupAvatar = svp.getInt("touchOnGroupAvatar", 1);

            hideFloatingButtonRow = svp.getBoolean("hideFloatingButtonRow", false);

            persianCalendar = svp.getBoolean("persianCalendar", false);

            boolean showTabBar = svp.getBoolean("showTabBar", true);
            boolean hideTabBarOnScroll = svp.getBoolean("hideTabBarOnScroll", true);
            boolean infiniteSwipeBtTabs = svp.getBoolean("infiniteSwipeBtTabs", true);
            boolean tabsUnreadCounter = svp.getBoolean("tabsUnreadCounter", true);
            boolean countsChatsInTabs = svp.getBoolean("countsChatsInTabs", false);

            actionBarShadow = svp.getBoolean("actionBarShadow", true);
            tabBarShadow = svp.getBoolean("tabBarShadow", true);
            showCategoriesOnStart = svp.getBoolean("showCategoriesOnStart", true);
            enableChatPreview = svp.getBoolean("enableChatPreview", true);
            chatPreviewVibrateOnShow = svp.getBoolean("chatPreviewVibrateOnShow", true);
            // An int chosen by setChatPreviewType; 1 when nothing is stored.
            chatPreviewType = svp.getInt("chatPreviewType", 1);

            quotationHistoryWasCleared = svp.getBoolean("quotationHistoryWasCleared", true);

            changeTabsWithSwipe = svp.getBoolean("changeTabsWithSwipe", true);
            openMenuWithSwipe = svp.getBoolean("openMenuWithSwipe", true);
            archiveChatWithSwipe = svp.getBoolean("archiveChatWithSwipe", true);

            mainPageTitleRow = svp.getInt("mainPageTitleRow", 1);
            mainPageSubTitle = svp.getInt("mainPageSubTitle", 1);
            showAvatarInsteadOfMenu = svp.getInt("showAvatarInsteadOfMenu", 1);
            int tabBarDisplayStyle = svp.getInt("tabBarDisplayStyle", 1);

            int tabStyle = svp.getInt("tabStyle", 0);
            int tabWidthRow = svp.getInt("tabWidthRow", 1);
            int numberOfVisibleTabs = svp.getInt("numberOfVisibleTabs", 7);
            int tabsUnreadCounterType = svp.getInt("tabsUnreadCounterType", 1);
            int tabsBarHeight = svp.getInt("tabsBarHeight", 40);
            int tabsUnreadCounterSize = svp.getInt("tabsUnreadCounterSize", 12);

            avatarRadius = svp.getInt("avatarRadius", 28);
            avatarSize = svp.getInt("avatarSize", 54);
            avatarMargin = svp.getInt("avatarMargin", 10);

            sortTypeRow = svp.getInt("sortTypeRow", 0);
            defaultCategory = svp.getInt("defaultCategory", 0);

            mainPageIconsProxyIcon = svp.getBoolean("mainPageIconsProxyIcon", true);
            mainPageIconsLockAppIcon = svp.getBoolean("mainPageIconsLockAppIcon", true);
            mainPageIconsSelectCategory = svp.getBoolean("mainPageIconsSelectCategory", false);
            mainPageIconsSearchIcon = svp.getBoolean("mainPageIconsSearchIcon", true);
            boolean mainPageIconsMoreIcon = svp.getBoolean("mainPageIconsMoreIcon", true);

            mainPageIconsYourProfile = svp.getBoolean("mainPageIconsYourProfile", true);
            mainPageIconsArchivedChatsIcon = svp.getBoolean("mainPageIconsArchivedChatsIcon", true);
            mainPageIconsTimeLine = svp.getBoolean("mainPageIconsTimeLine", true);
            mainPageIconsDownloadManager = svp.getBoolean("mainPageIconsDownloadManager", true);
            mainPageIconsFileManager = svp.getBoolean("mainPageIconsFileManager", true);
            mainPageIconsMainYourProfile = svp.getBoolean("mainPageIconsMainYourProfile", false);

            boolean blockRowDialog = svp.getBoolean("blockRowDialog", true);
            chatPreviewDialog = svp.getBoolean("chatPreviewDialog", true);
            hideRowDialog = svp.getBoolean("hideRowDialog", true);
            addToHomeScreenDialog = svp.getBoolean("addToHomeScreenDialog", true);
            boolean clearHistoryDialog = svp.getBoolean("clearHistoryDialog", true);
            boolean markAsReadDialog = svp.getBoolean("markAsReadDialog", true);
            boolean archiveRowDialog = svp.getBoolean("archiveRowDialog", true);
            boolean deleteRowDialog = svp.getBoolean("deleteRowDialog", true);
            boolean muteRowDialog = svp.getBoolean("muteRowDialog", true);
            boolean pinToTopDialog = svp.getBoolean("pinToTopDialog", true);
            selectAllRowDialog = svp.getBoolean("selectAllRowDialog", true);


            boolean boltTabTitlesMode = svp.getBoolean("boltTabTitlesMode", false);
            int boltTabsTextSize = svp.getInt("boltTabsTextSize", 14);
            boolean boltTabsShouldExpand = svp.getBoolean("boltTabsShouldExpand", true);
            int chatsTabCounterSize = svp.getInt("chatsTabCounterSize", AndroidUtilities.isTablet() ? 13 : 11);
            boolean boltHideTabsCounters = svp.getBoolean("boltHideTabsCounters", false);
            boolean boltLimitTabsCounters = svp.getBoolean("boltLimitTabsCounters", true);
            boolean boltHideAllTab = svp.getBoolean("boltHideAllTab", false);
            boolean boltHideUsersTab = svp.getBoolean("boltHideUsersTab", false);
            boolean boltHideGroupsTab = svp.getBoolean("boltHideGroupsTab", false);
            boolean boltHideSuperGroupsTab = svp.getBoolean("boltHideSuperGroupsTab", false);
            boolean boltHideChannelsTab = svp.getBoolean("boltHideChannelsTab", false);
            boolean boltHideBotsTab = svp.getBoolean("boltHideBotsTab", false);
            boolean boltHideFavsTab = svp.getBoolean("boltHideFavsTab", false);
            boolean boltHideAdminTab = svp.getBoolean("boltHideAdminTab", false);
            boolean boltHideUnreadTab = svp.getBoolean("boltHideUnreadTab", false);

            int boltTabsHeight = svp.getInt("boltTabsHeight", AndroidUtilities.isTablet() ? 42 : 40);
            // Stays -1 when absent. The next line then picks 0 as the selected-tab fallback.
            boltDefaultTab = svp.getInt("boltDefaultTab", -1);
            int boltSelectedTab = svp.getInt("boltSelectedTab", boltDefaultTab != -1 ? boltDefaultTab : 0);
            boltDialogType = svp.getInt("boltDialogType", 0);
            boolean boltHideTabs = svp.getBoolean("boltHideTabs", false);
            boolean boltInfiniteTabsSwipe = svp.getBoolean("boltInfiniteTabsSwipe", false);
            boolean boltTabsCountersCountNotMuted = svp.getBoolean("boltTabsCountersCountNotMuted", false);
            boolean boltDisableTabsScrolling = svp.getBoolean("boltDisableTabsScrolling", false);
            boolean boltTabsToBottom = svp.getBoolean("boltTabsToBottom", false);
            boolean boltShowArchivedDialogsInTabs = svp.getBoolean("boltShowArchivedDialogsInTabs", true);
            boolean boltShowArchivedChatOnItsTab = svp.getBoolean("boltShowArchivedChatOnItsTab", false);

            int boltSortAll = svp.getInt("boltSortAll", 0);
            int boltSortUsers = svp.getInt("boltSortUsers", 0);
            int boltSortGroups = svp.getInt("boltSortGroups", 0);
            int boltSortSuperGroups = svp.getInt("boltSortSuperGroups", 0);
            int boltSortChannels = svp.getInt("boltSortChannels", 0);
            int boltSortBots = svp.getInt("boltSortBots", 0);
            int boltSortFavs = svp.getInt("boltSortFavs", 0);
            int boltSortAdmin = svp.getInt("boltSortAdmin", 0);
            int boltSortUnread = svp.getInt("boltSortUnread", 0);
            int boltSortUnHide = svp.getInt("boltSortUnHide", 0);

            int boltArchivedChatsDefaultTab = svp.getInt("boltArchivedChatsDefaultTab", boltDialogType);
            // -1 when absent, which makes the next line's fallback 0. A stored 2, for example,
            // would make the fallback 2.
            boltArchivedChatsDialogType = svp.getInt("boltArchivedChatsDialogType", -1);
            int boltArchivedChatsSelectedTab = svp.getInt("boltArchivedChatsSelectedTab", boltArchivedChatsDialogType != -1 ? boltArchivedChatsDialogType : 0);

            boolean tabTopCountersCountChats = svp.getBoolean("boltTabsCountersCountChats", false);


            boolean hideAllTab = svp.getBoolean("hideAllTab", false);

            replyWithSwipe = svp.getBoolean("replyWithSwipe", true);
            vibrateWhenSwipe = svp.getBoolean("vibrateWhenSwipe", true);
            showContactStatusInGroups = svp.getBoolean("showContactStatusInGroups", true);
            showUserBio = svp.getBoolean("showUserBio", false);
            confirmAudioVideoMessage = svp.getBoolean("confirmAudioVideoMessage", true);
            removeMuteUnmuteBar = svp.getBoolean("removeMuteUnmuteBar", false);
            boolean showCameraAttach = svp.getBoolean("showCameraAttach", false);
            photoQualityRow = svp.getInt("photoQualityRow", 80);
            messageBeautifier = svp.getInt("messageBeautifier", 6);
            showPhotoQualityBar = svp.getBoolean("showPhotoQualityBar", true);
            mapPreviewProvider = svp.getInt("mapPreviewProvider", 0);
            int bubbleStyle = svp.getInt("bubbleStyle", 0);
            int checkStyle = svp.getInt("checkStyle", 0);

            disablePhotoSideAction = svp.getBoolean("disablePhotoSideAction", true);
            chatOptionProxySettings = svp.getBoolean("chatOptionProxySettings", true);
            chatOptionChatSettings = svp.getBoolean("chatOptionChatSettings", true);
            chatOptionLockChat = svp.getBoolean("chatOptionLockChat", true);
            chatOptionHideChat = svp.getBoolean("chatOptionHideChat", true);
            chatOptionVoiceChanger = svp.getBoolean("chatOptionVoiceChanger", true);
            chatOptionGoToFirstMessage = svp.getBoolean("chatOptionGoToFirstMessage", true);
            chatOptionMessageTranslatore = svp.getBoolean("chatOptionMessageTranslatore", true);

            messageOptionCopyPartOfText = svp.getBoolean("messageOptionCopyPartOfText", true);
            messageOptionForwardWithQuot = svp.getBoolean("messageOptionForwardWithQuot", true);
            messageOptionSpecialForward = svp.getBoolean("messageOptionSpecialForward", true);
            messageOptionTranslator = svp.getBoolean("messageOptionTranslator", true);
            messageOptionAddToDownloadQueue = svp.getBoolean("messageOptionAddToDownloadQueue", true);
            messageOptionSaveToCloud = svp.getBoolean("messageOptionSaveToCloud", true);
            messageOptionMessageDetail = svp.getBoolean("messageOptionMessageDetail", true);


            multiForwardMassSendCount = svp.getInt("multiForwardMassSendCount", 5);
            numberOfVisibleTabsInForwad = svp.getInt("numberOfVisibleTabsInForwad", 7);
            tabMarginRowInForwad = svp.getInt("tabMarginRowInForwad", 6);
            multiChoiceForward = svp.getBoolean("multiChoiceForward", false);
            showConfirmationAlert = svp.getBoolean("showConfirmationAlert", false);
            drawingMultiForward = svp.getBoolean("drawingMultiForward", false);
            showTabsOnForward = svp.getBoolean("showTabsOnForward", true);
            defaultTabRowInForwardSettings = svp.getInt("defaultTabRowInForwardSettings", 1);
            showTabsInCenterInForward = svp.getBoolean("showTabsInCenterInForward", false);
            changeTabsWithSwipeInForward = svp.getBoolean("changeTabsWithSwipeInForward", false);
            infiniteSwipeBetweenTabsInForward = svp.getBoolean("infiniteSwipeBetweenTabsInForward", false);
            showCategoryButtonInForward = svp.getBoolean("showCategoryButtonInForward", false);
            tabStyleRowInForward = svp.getInt("tabStyleRowInForward", 0);
            tabWidthRowInForward = svp.getInt("tabWidthRowInForward", 0);

            separateMutualContacts = svp.getBoolean("separateMutualContacts", true);
            showOnlineContactRow = svp.getBoolean("showOnlineContactRow", true);
            touchOnContactAvatar = svp.getInt("touchOnContactAvatar", 0);

            int filterContactsType = svp.getInt("filterContactsType", 0);

            keepOriginalFileName = svp.getBoolean("keepOriginalFileName", true);
            notShowedChangesFirstDes = svp.getBoolean("notShowedChangesFirstDes", false);
            contacttypeInContactChange = svp.getInt("contacttypeInContactChange", 0);
            defaultShowTypeInContactChange = svp.getInt("defaultShowTypeInContactChange", 0);
            photoChange = svp.getBoolean("photoChange", true);
            photoRemoveChange = svp.getBoolean("photoRemoveChange", true);
            phoneNumberChange = svp.getBoolean("phoneNumberChange", true);
            nameChange = svp.getBoolean("nameChange", true);
            usernameChange = svp.getBoolean("usernameChange", true);
            blockedChange = svp.getBoolean("blockedChange", true);
            unBlockedChange = svp.getBoolean("unBlockedChange", true);
            int filterContactChange = svp.getInt("filterContactChange", 0);

            useSystemEmojiRow = svp.getBoolean("useSystemEmojiRow", false);
            dontHideStickersTab = svp.getBoolean("dontHideStickersTab", false);
            drawSingleBigEmoji = svp.getBoolean("drawSingleBigEmoji", false);
            emojiPopUpSize = svp.getInt("emojiPopUpSize", 60);

            unlimitedFavoriteStikers = svp.getBoolean("unlimitedFavoriteStikers", true);

            allRowForwardManageTabs = svp.getBoolean("allRowForwardManageTabs", true);
            favoritesRowForwardManageTabs = svp.getBoolean("favoritesRowForwardManageTabs", true);
            usersRowForwardManageTabs = svp.getBoolean("usersRowForwardManageTabs", true);
            allGroupsRowForwardManageTabs = svp.getBoolean("allGroupsRowForwardManageTabs", false);
            groupsRowForwardManageTabs = svp.getBoolean("groupsRowForwardManageTabs", true);
            superGroupsRowForwardManageTabs = svp.getBoolean("superGroupsRowForwardManageTabs", true);
            channelRowForwardManageTabs = svp.getBoolean("channelRowForwardManageTabs", true);
            adminRowForwardManageTabs = svp.getBoolean("adminRowForwardManageTabs", false);
            robotsRowForwardManageTabs = svp.getBoolean("robotsRowForwardManageTabs", true);
            contactsRowForwardManageTabs = svp.getBoolean("contactsRowForwardManageTabs", true);

            toastNotificationSizeRow = svp.getInt("toastNotificationSizeRow", 13);
            toastNotificationMarginRow = svp.getInt("toastNotificationMarginRow", 0);
            toastNotificationPositionRow = svp.getInt("toastNotificationPositionRow", 1);
            dontShowTypingInGroupRow = svp.getBoolean("dontShowTypingInGroupRow", false);
            showOnlyFavoriteRow = svp.getBoolean("showOnlyFavoriteRow", false);
            overrideNotifWhenPlayingRow = svp.getBoolean("overrideNotifWhenPlayingRow", false);
            toastNotifBottomRow = svp.getBoolean("toastNotifBottomRow", false);
            enableToastNoticationRow = svp.getBoolean("enableToastNoticationRow", false);

            typingStatus = svp.getBoolean("typingStatus", false);
            onlineStatus = svp.getBoolean("onlineStatus", false);
            offlineStatus = svp.getBoolean("offlineStatus", false);

            // Both toast colours are full ARGB ints, so a stored 0 would be fully transparent, not
            // black.
            toastTextColorPicker = svp.getInt("toastTextColorPicker", 0xffffffff);
            toastBackgroundPicker = svp.getInt("toastBackgroundPicker", 0xff000000);

            enableHiddenSection = svp.getBoolean("enableHiddenSection", false);
            boolean lockHiddenSection = svp.getBoolean("patternLockHiddenSection", false);
            hiddenSectionEnterWithOutPassword = svp.getBoolean("hiddenSectionEnterWithOutPassword", false);
            boolean hiddenSectionShowFullPageInput = svp.getBoolean("hiddenSectionShowFullPageInput", false);
            hiddenSectionPatternVibrate = svp.getBoolean("hiddenSectionPatternVibrate", true);
            hiddenSectionPatternHiddenMode = svp.getBoolean("hiddenSectionPatternHiddenMode", false);
            boolean hiddenSectionHideWrongPattern = svp.getBoolean("hiddenSectionHideWrongPattern", false);
            hiddenSectionShowInForward = svp.getBoolean("hiddenSectionShowInForward", false);
            hiddenSectionShowNotification = svp.getBoolean("hiddenSectionShowNotification", false);
            // The field name and key agree here, although the setter is named
            // setHiddenSectionPatternSize.
            patternSizeHiddenSection = svp.getInt("patternSizeHiddenSection", 3);
            accessTypeHiddenSection = svp.getInt("accessTypeHiddenSection", 0);

            voiceChangerType = svp.getInt("voiceChangerType", 0);
            recordSpeedThickOrThin = svp.getFloat("recordSpeedThickOrThin", 3.0f);
            float recordModulation = svp.getFloat("recordModulation", 5.0f);

            boolean turnOffTheApp = svp.getBoolean("turnOffTheApp", false);

            mainMenuTurnOff = svp.getBoolean("mainMenuTurnOff", true);
            mainMenuSavedMessage = svp.getBoolean("mainMenuSavedMessage", true);
            mainMenuNightMode = svp.getBoolean("mainMenuNightMode", true);
            mainMenuAddAccount = svp.getBoolean("mainMenuAddAccount", true);
            mainMenuSpecialFeature = svp.getBoolean("mainMenuSpecialFeature", true);
            mainMenuDownloadManager = svp.getBoolean("mainMenuDownloadManager", true);
            mainMenuFileManager = svp.getBoolean("mainMenuFileManager", true);

            mainMenuCategory = svp.getBoolean("mainMenuCategory", true);
            mainMenuTimeLine = svp.getBoolean("mainMenuTimeLine", true);
            mainMenuFavoriteMessage = svp.getBoolean("mainMenuFavoriteMessage", true);
            mainMenuFirstDash = svp.getBoolean("mainMenuFirstDash", true);

            boolean mainMenuNewChat = svp.getBoolean("mainMenuNewChat", true);
            boolean mainMenuNewGroup = svp.getBoolean("mainMenuNewGroup", true);
            boolean mainMenuNewSecreatChat = svp.getBoolean("mainMenuNewSecreatChat", true);
            boolean mainMenuNewChannel = svp.getBoolean("mainMenuNewChannel", true);

            mainMenuSecondDash = svp.getBoolean("mainMenuSecondDash", true);
            mainMenuProxyActivity = svp.getBoolean("mainMenuProxyActivity", true);
            mainMenuContact = svp.getBoolean("mainMenuContact", true);
            mainMenuContactChange = svp.getBoolean("mainMenuContactChange", true);
            mainMenuProfileMaker = svp.getBoolean("mainMenuProfileMaker", true);
            mainMenuIdFinder = svp.getBoolean("mainMenuIdFinder", true);
            mainMenuSpecialContact = svp.getBoolean("mainMenuSpecialContact", true);
            mainMenuCall = svp.getBoolean("mainMenuCall", true);

            mainMenuThirdDash = svp.getBoolean("mainMenuThirdDash", true);
            mainMenuSettings = svp.getBoolean("mainMenuSettings", true);
            mainMenuBoltSettings = svp.getBoolean("mainMenuBoltSettings", true);
            mainMenuThemeSettings = svp.getBoolean("mainMenuThemeSettings", false);
            mainMenuInviteFriends = svp.getBoolean("mainMenuInviteFriends", false);
            mainMenuAbout = svp.getBoolean("mainMenuAbout", true);
            mainMenuDeleteAccount = svp.getBoolean("mainMenuDeleteAccount", false);
            mainMenuShowAppVersion = svp.getBoolean("mainMenuShowAppVersion", true);

            passcodeOrPatternLock = svp.getBoolean("passcodeOrPatternLock", false);
            passcodePatternLock = svp.getBoolean("passcodePatternLock", false);
            passcodePatternVibrate = svp.getBoolean("passcodePatternVibrate", true);
            passcodePatternHiddenMode = svp.getBoolean("passcodePatternHiddenMode", false);
            passcodeHideWrongPattern = svp.getBoolean("passcodeHideWrongPattern", false);
            passcodePatternSize = svp.getInt("passcodePatternSize", 3);


            lockChatenableLockChat = svp.getBoolean("lockChatenableLockChat", false);
            boolean lockChatPatternLock = svp.getBoolean("lockChatPatternLock", false);
            lockChatQuatationLocked = svp.getBoolean("lockChatQuatationLocked", false);
            lockChatPatternVibrate = svp.getBoolean("lockChatPatternVibrate", true);
            lockChatPatternHiddenMode = svp.getBoolean("lockChatPatternHiddenMode", false);
            lockChatHideWrongPattern = svp.getBoolean("lockChatHideWrongPattern", false);
            lockChatPatternSize = svp.getInt("lockChatPatternSize", 3);

            // Set only after every read succeeds. If a stored value has the wrong type, the getter
            // throws, the flag stays false, and the next call tries again from the top.
            configLoaded = true;
        }
    }


    /**
     * Flips the in-memory flag, then commits it under "enableAutoAnswer". loadConfig starts it at
     * false, so the first call on a fresh install stores true.
     */
    public static void toggleEnableAutoAnswer() {
        enableAutoAnswer = !enableAutoAnswer;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("enableAutoAnswer", enableAutoAnswer);
        userEditor.commit();
    }

    /**
     * Inverts autoSortingChat and commits it. The load default is true, so the first toggle writes
     * false.
     */
    public static void toggleAutoSortingChat() {
        autoSortingChat = !autoSortingChat;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("autoSortingChat", autoSortingChat);
        userEditor.commit();
    }

    /**
     * Flips showMessageBubble and persists it under the same name. It starts true on a fresh
     * install, so one call turns it off.
     */
    public static void toggleShowMessageBubble() {
        showMessageBubble = !showMessageBubble;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showMessageBubble", showMessageBubble);
        userEditor.commit();
    }

    /**
     * Inverts folderIconTabs and commits it. It starts false when absent, so the first call stores
     * true.
     */
    public static void toggleFolderIconTabs() {
        folderIconTabs = !folderIconTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("folderIconTabs", folderIconTabs);
        userEditor.commit();
    }

    /**
     * Saves the float exactly as given, with no clamping. The load default is 12, so passing 12
     * leaves the stored state equivalent to an empty key.
     */
    public static void setVoiceChangerTranspose(float tranposeVal) {
        voiceChangerTranspose = tranposeVal;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putFloat("voiceChangerTranspose", voiceChangerTranspose);
        userEditor.commit();
    }

    public static void toggleShowProxySponsor() {
    }

    /**
     * Flips showSmartProxyChanger, which loads as false, and commits the new value under its own
     * name.
     */
    public static void toggleShowSmartProxyChanger() {
        showSmartProxyChanger = !showSmartProxyChanger;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showSmartProxyChanger", showSmartProxyChanger);
        userEditor.commit();
    }

    /**
     * Inverts clickedOnRateButton. It is a toggle, not a one-way latch, so a second call sets it
     * back to false.
     */
    public static void toggleClickedOnRateButton() {
        clickedOnRateButton = !clickedOnRateButton;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("clickedOnRateButton", clickedOnRateButton);
        userEditor.commit();
    }

    /**
     * Flips enableSpecialContact, which loads false, and commits it. This flag is stored
     * separately from enableSpecialContactService.
     */
    public static void toggleEnableSpecialContact() {
        enableSpecialContact = !enableSpecialContact;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("enableSpecialContact", enableSpecialContact);
        userEditor.commit();
    }

    /**
     * Inverts enableSpecialContactService and commits it under the same key. Its load default is
     * false.
     */
    public static void toggleEnableSpecialContactService() {
        enableSpecialContactService = !enableSpecialContactService;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("enableSpecialContactService", enableSpecialContactService);
        userEditor.commit();
    }

    /**
     * Stores the string as given. Passing null clears the field now, and because putString with
     * null removes the key, the next load returns "Telegram".
     */
    public static void setBoltPath(String value) {
        boltPath = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putString("boltPath", boltPath);
        userEditor.commit();
    }

    /**
     * Writes default_translate_lang. A null argument removes the key, so a later load falls back
     * to "en".
     */
    public static void setTranslatedLang(String value) {
        default_translate_lang = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putString("default_translate_lang", default_translate_lang);
        userEditor.commit();
    }

    /**
     * Same pattern as setTranslatedLang but for mt_translate_lang, which also defaults to "en"
     * when absent.
     */
    public static void setMTTranslatedLang(String value) {
        mt_translate_lang = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putString("mt_translate_lang", mt_translate_lang);
        userEditor.commit();
    }

    /**
     * Stores the int unchecked under "voiceChangerType"; the load default is 0.
     */
    public static void setVoiceChangerType(int value) {
        voiceChangerType = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("voiceChangerType", voiceChangerType);
        userEditor.commit();
    }

    /**
     * Persists the float with putFloat under "stickerSize"; 14.0f is what loadConfig supplies when
     * the key is missing.
     */
    public static void setStickerSize(float value) {
        stickerSize = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putFloat("stickerSize", stickerSize);
        userEditor.commit();
    }

    /**
     * Flips hideProxySponsorChannel, which starts false, and commits it.
     */
    public static void toggleHideProxySponsorChannel() {
        hideProxySponsorChannel = !hideProxySponsorChannel;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hideProxySponsorChannel", hideProxySponsorChannel);
        userEditor.commit();
    }


    /**
     * Inverts useSystemDefaultFont. It loads as true, so the first call on a fresh install stores
     * false.
     */
    public static void toggleUseSystemDefaultFont() {
        useSystemDefaultFont = !useSystemDefaultFont;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("useSystemDefaultFont", useSystemDefaultFont);
        userEditor.commit();
    }

    /**
     * Flips showUserNameInsteadOfMobile (default false) and commits it under the same key.
     */
    public static void toggleShowUserNameInsteadOfMobile() {
        showUserNameInsteadOfMobile = !showUserNameInsteadOfMobile;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showUserNameInsteadOfMobile", showUserNameInsteadOfMobile);
        userEditor.commit();
    }

    /**
     * Inverts hideFloatingButtonRow. The key is absent on first run, so it reads false and the
     * first toggle stores true.
     */
    public static void toggleHideFloatingButtonRow() {
        hideFloatingButtonRow = !hideFloatingButtonRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hideFloatingButtonRow", hideFloatingButtonRow);
        userEditor.commit();
    }


    /**
     * Flips separateMutualContacts, which defaults to true, and commits the new state.
     */
    public static void toggleSeparateMutualContacts() {
        separateMutualContacts = !separateMutualContacts;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("separateMutualContacts", separateMutualContacts);
        userEditor.commit();
    }

    /**
     * Inverts showOnlineContactRow, loaded as true by default, and persists it.
     */
    public static void toggleShowOnlineContactRow() {
        showOnlineContactRow = !showOnlineContactRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showOnlineContactRow", showOnlineContactRow);
        userEditor.commit();
    }

    /**
     * Flips persianCalendar (false when absent) and commits it synchronously.
     */
    public static void togglePersianCalendar() {
        persianCalendar = !persianCalendar;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("persianCalendar", persianCalendar);
        userEditor.commit();
    }

    /**
     * Inverts showStatusIndicator. Its default is true, so the first call writes false.
     */
    public static void toggleShowStatusIndicator() {
        showStatusIndicator = !showStatusIndicator;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showStatusIndicator", showStatusIndicator);
        userEditor.commit();
    }


    /**
     * Stores any int under "animationType" without validation; 0 is the load default.
     */
    public static void setAnimationType(int value) {
        animationType = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("animationType", animationType);
        userEditor.commit();
    }

    /**
     * Persists touchOnUserAvatar as given; loadConfig falls back to 1.
     */
    public static void setTouchOnUserAvatar(int value) {
        touchOnUserAvatar = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("touchOnUserAvatar", touchOnUserAvatar);
        userEditor.commit();
    }

    /**
     * Same as setTouchOnUserAvatar but for group avatars, also with a load default of 1.
     */
    public static void setTouchOnGroupAvatar(int value) {
        touchOnGroupAvatar = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("touchOnGroupAvatar", touchOnGroupAvatar);
        userEditor.commit();
    }

    /**
     * Flips actionBarShadow, which loads as true, and commits it.
     */
    public static void toggleActionBarShadow() {
        actionBarShadow = !actionBarShadow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("actionBarShadow", actionBarShadow);
        userEditor.commit();
    }

    /**
     * Inverts tabBarShadow. It starts true, so one call stores false.
     */
    public static void toggleTabBarShadow() {
        tabBarShadow = !tabBarShadow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("tabBarShadow", tabBarShadow);
        userEditor.commit();
    }

    /**
     * Flips showCategoriesOnStart (default true) and writes it under the same key.
     */
    public static void toggleShowCategoriesOnStart() {
        showCategoriesOnStart = !showCategoriesOnStart;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showCategoriesOnStart", showCategoriesOnStart);
        userEditor.commit();
    }

    /**
     * Inverts chatPreviewVibrateOnShow, which starts true, and commits it.
     */
    public static void toggleChatPreviewVibrateOnShow() {
        chatPreviewVibrateOnShow = !chatPreviewVibrateOnShow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatPreviewVibrateOnShow", chatPreviewVibrateOnShow);
        userEditor.commit();
    }

    /**
     * Writes the int under "chatPreviewType" unchecked; 1 is the fallback when absent.
     */
    public static void setChatPreviewType(int value) {
        chatPreviewType = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("chatPreviewType", chatPreviewType);
        userEditor.commit();
    }

    /**
     * Flips quotationHistoryWasCleared. It loads as true, so a first call records false.
     */
    public static void toggleQuotationHistoryWasCleared() {
        quotationHistoryWasCleared = !quotationHistoryWasCleared;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("quotationHistoryWasCleared", quotationHistoryWasCleared);
        userEditor.commit();
    }

    /**
     * Inverts changeTabsWithSwipe (default true) and commits it.
     */
    public static void toggleChangeTabsWithSwipe() {
        changeTabsWithSwipe = !changeTabsWithSwipe;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("changeTabsWithSwipe", changeTabsWithSwipe);
        userEditor.commit();
    }

    /**
     * Flips openMenuWithSwipe, true when the key is missing, and persists the result.
     */
    public static void toggleOpenMenuWithSwipe() {
        openMenuWithSwipe = !openMenuWithSwipe;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("openMenuWithSwipe", openMenuWithSwipe);
        userEditor.commit();
    }

    /**
     * Inverts archiveChatWithSwipe. It starts true, so the first call writes false.
     */
    public static void toggleArchiveChatWithSwipe() {
        archiveChatWithSwipe = !archiveChatWithSwipe;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("archiveChatWithSwipe", archiveChatWithSwipe);
        userEditor.commit();
    }

    /**
     * Stores mainPageTitleRow as given; loadConfig supplies 1 by default.
     */
    public static void setMainPageTitleRow(int value) {
        mainPageTitleRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("mainPageTitleRow", mainPageTitleRow);
        userEditor.commit();
    }

    /**
     * Persists mainPageSubTitle unchecked, with a load default of 1.
     */
    public static void setMainPageSubTitle(int value) {
        mainPageSubTitle = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("mainPageSubTitle", mainPageSubTitle);
        userEditor.commit();
    }

    /**
     * Writes showAvatarInsteadOfMenu; despite the name it is an int, and it defaults to 1.
     */
    public static void setShowAvatarInsteadOfMenu(int value) {
        showAvatarInsteadOfMenu = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("showAvatarInsteadOfMenu", showAvatarInsteadOfMenu);
        userEditor.commit();
    }

    /**
     * Stores avatarRadius with no bounds. The default of 28 sits next to the default avatarSize of
     * 54, but nothing here ties the two together.
     */
    public static void setAvatarRadius(int value) {
        avatarRadius = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("avatarRadius", avatarRadius);
        userEditor.commit();
    }

    /**
     * Persists avatarSize as given; 54 when nothing is stored.
     */
    public static void setAvatarSize(int value) {
        avatarSize = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("avatarSize", avatarSize);
        userEditor.commit();
    }

    /**
     * Writes avatarMargin unchecked; the load default is 10.
     */
    public static void setAvatarMargin(int value) {
        avatarMargin = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("avatarMargin", avatarMargin);
        userEditor.commit();
    }

    /**
     * Stores sortTypeRow as given, defaulting to 0. It is kept apart from the "cat_sort_list" key
     * that loadChatSortList uses.
     */
    public static void setSortTypeRow(int value) {
        sortTypeRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("sortTypeRow", sortTypeRow);
        userEditor.commit();
    }

    /**
     * Persists defaultCategory unchecked; 0 when absent.
     */
    public static void setDefaultCategory(int value) {
        defaultCategory = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("defaultCategory", defaultCategory);
        userEditor.commit();
    }

    /**
     * Flips replyWithSwipe (default true) and commits it.
     */
    public static void toggleReplyWithSwipe() {
        replyWithSwipe = !replyWithSwipe;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("replyWithSwipe", replyWithSwipe);
        userEditor.commit();
    }

    /**
     * The method name ends in Row but the key and field are "vibrateWhenSwipe". It starts true, so
     * the first call stores false.
     */
    public static void toggleVibrateWhenSwipeRow() {
        vibrateWhenSwipe = !vibrateWhenSwipe;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("vibrateWhenSwipe", vibrateWhenSwipe);
        userEditor.commit();
    }

    /**
     * Inverts showContactStatusInGroups, which loads as true, and commits it.
     */
    public static void toggleShowContactStatusInGroups() {
        showContactStatusInGroups = !showContactStatusInGroups;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showContactStatusInGroups", showContactStatusInGroups);
        userEditor.commit();
    }

    /**
     * Flips showUserBio. It defaults to false, so a first call turns it on.
     */
    public static void toggleShowUserBio() {
        showUserBio = !showUserBio;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showUserBio", showUserBio);
        userEditor.commit();
    }

    /**
     * Inverts confirmAudioVideoMessage (default true) and persists it.
     */
    public static void toggleConfirmAudioVideoMessage() {
        confirmAudioVideoMessage = !confirmAudioVideoMessage;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("confirmAudioVideoMessage", confirmAudioVideoMessage);
        userEditor.commit();
    }

    /**
     * Flips removeMuteUnmuteBar, which starts false, and writes it.
     */
    public static void toggleRemoveMuteUnmuteBar() {
        removeMuteUnmuteBar = !removeMuteUnmuteBar;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("removeMuteUnmuteBar", removeMuteUnmuteBar);
        userEditor.commit();
    }


    /**
     * The method name drops the Row suffix, but it writes photoQualityRow under that same key. No
     * range is enforced, so 150 would be stored as 150; the default is 80.
     */
    public static void setPhotoQuality(int value) {
        photoQualityRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("photoQualityRow", photoQualityRow);
        userEditor.commit();
    }

    /**
     * Persists messageBeautifier unchecked; loadConfig falls back to 6.
     */
    public static void setMessageBeautifier(int value) {
        messageBeautifier = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("messageBeautifier", messageBeautifier);
        userEditor.commit();
    }

    /**
     * Writes the field and key "multiForwardMassSendCount" (no Row suffix, unlike the method
     * name). The default is 5.
     */
    public static void setMultiForwardMassSendCountRow(int value) {
        multiForwardMassSendCount = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("multiForwardMassSendCount", multiForwardMassSendCount);
        userEditor.commit();
    }

    /**
     * Stores the visible-tab count for the forward screen; the key keeps the "Forwad" spelling,
     * and the default is 7.
     */
    public static void setNumberOfVisibleTabsInForwad(int value) {
        numberOfVisibleTabsInForwad = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("numberOfVisibleTabsInForwad", numberOfVisibleTabsInForwad);
        userEditor.commit();
    }

    /**
     * Persists tabMarginRowInForwad under that exact spelling; 6 when absent.
     */
    public static void setTabMarginRowInForwad(int value) {
        tabMarginRowInForwad = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("tabMarginRowInForwad", tabMarginRowInForwad);
        userEditor.commit();
    }

    /**
     * Flips multiChoiceForward (default false) and commits it.
     */
    public static void toggleMultiChoiceForward() {
        multiChoiceForward = !multiChoiceForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("multiChoiceForward", multiChoiceForward);
        userEditor.commit();
    }

    /**
     * Inverts showConfirmationAlert, which starts false, and persists it.
     */
    public static void toggleShowConfirmationAlert() {
        showConfirmationAlert = !showConfirmationAlert;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showConfirmationAlert", showConfirmationAlert);
        userEditor.commit();
    }

    /**
     * Flips drawingMultiForward. It loads false, so the first call stores true.
     */
    public static void toggleDrawingMultiForward() {
        drawingMultiForward = !drawingMultiForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("drawingMultiForward", drawingMultiForward);
        userEditor.commit();
    }

    /**
     * Inverts showTabsOnForward (default true) and commits it.
     */
    public static void toggleShowTabsOnForward() {
        showTabsOnForward = !showTabsOnForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showTabsOnForward", showTabsOnForward);
        userEditor.commit();
    }

    /**
     * Flips showTabsInCenterInForward, which starts false, and writes it.
     */
    public static void toggleShowTabsInCenterInForward() {
        showTabsInCenterInForward = !showTabsInCenterInForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showTabsInCenterInForward", showTabsInCenterInForward);
        userEditor.commit();
    }

    /**
     * Inverts changeTabsWithSwipeInForward. This key is independent of changeTabsWithSwipe and
     * starts false.
     */
    public static void toggleChangeTabsWithSwipeInForward() {
        changeTabsWithSwipeInForward = !changeTabsWithSwipeInForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("changeTabsWithSwipeInForward", changeTabsWithSwipeInForward);
        userEditor.commit();
    }

    /**
     * Flips infiniteSwipeBetweenTabsInForward (default false) and commits the result.
     */
    public static void toggleInfiniteSwipeBetweenTabsInForward() {
        infiniteSwipeBetweenTabsInForward = !infiniteSwipeBetweenTabsInForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("infiniteSwipeBetweenTabsInForward", infiniteSwipeBetweenTabsInForward);
        userEditor.commit();
    }

    /**
     * Inverts showCategoryButtonInForward, false when absent, and persists it.
     */
    public static void toggleShowCategoryButtonInForward() {
        showCategoryButtonInForward = !showCategoryButtonInForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showCategoryButtonInForward", showCategoryButtonInForward);
        userEditor.commit();
    }

    /**
     * Stores the forward-screen tab style int unchecked; the load default is 0.
     */
    public static void setTabStyleRowInForward(int value) {
        tabStyleRowInForward = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("tabStyleRowInForward", tabStyleRowInForward);
        userEditor.commit();
    }

    /**
     * Persists tabWidthRowInForward as given; 0 by default.
     */
    public static void setTabWidthRowInForward(int value) {
        tabWidthRowInForward = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("tabWidthRowInForward", tabWidthRowInForward);
        userEditor.commit();
    }


    /**
     * Flips keepOriginalFileName. It starts true, so the first call stores false.
     */
    public static void toggleKeepOriginalFileName() {
        keepOriginalFileName = !keepOriginalFileName;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("keepOriginalFileName", keepOriginalFileName);
        userEditor.commit();
    }

    /**
     * Writes the key "notShowedChangesFirstDes", which the method name does not spell out. It
     * starts false, so one call records true.
     */
    public static void toggleNotShowedChangesFirstRow() {
        notShowedChangesFirstDes = !notShowedChangesFirstDes;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("notShowedChangesFirstDes", notShowedChangesFirstDes);
        userEditor.commit();
    }

    /**
     * Stores contacttypeInContactChange unchecked; 0 when absent.
     */
    public static void setContacttypeInContactChange(int value) {
        contacttypeInContactChange = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("contacttypeInContactChange", contacttypeInContactChange);
        userEditor.commit();
    }

    /**
     * Persists defaultShowTypeInContactChange as given, with 0 as the load default.
     */
    public static void setDefaultShowTypeInContactChange(int value) {
        defaultShowTypeInContactChange = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("defaultShowTypeInContactChange", defaultShowTypeInContactChange);
        userEditor.commit();
    }

    /**
     * Inverts allRowForwardManageTabs (default true) and commits it.
     */
    public static void toggleAllRowForwardManageTabs() {
        allRowForwardManageTabs = !allRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("allRowForwardManageTabs", allRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Flips usersRowForwardManageTabs, which starts true, and writes it.
     */
    public static void toggleUsersRowForwardManageTabs() {
        usersRowForwardManageTabs = !usersRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("usersRowForwardManageTabs", usersRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Inverts allGroupsRowForwardManageTabs. Unlike most of its siblings it defaults to false, so
     * the first call stores true.
     */
    public static void toggleAllGroupsRowForwardManageTabs() {
        allGroupsRowForwardManageTabs = !allGroupsRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("allGroupsRowForwardManageTabs", allGroupsRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Flips groupsRowForwardManageTabs (default true) and persists it.
     */
    public static void toggleGroupsRowForwardManageTabs() {
        groupsRowForwardManageTabs = !groupsRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("groupsRowForwardManageTabs", groupsRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Inverts superGroupsRowForwardManageTabs, true when absent, and commits the new value.
     */
    public static void toggleSuperGroupsRowForwardManageTabs() {
        superGroupsRowForwardManageTabs = !superGroupsRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("superGroupsRowForwardManageTabs", superGroupsRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Flips channelRowForwardManageTabs. It starts true, so one call writes false.
     */
    public static void toggleChannelRowForwardManageTabs() {
        channelRowForwardManageTabs = !channelRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("channelRowForwardManageTabs", channelRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Inverts adminRowForwardManageTabs, one of the two forward-tab flags that default to false.
     */
    public static void toggleAdminRowForwardManageTabs() {
        adminRowForwardManageTabs = !adminRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("adminRowForwardManageTabs", adminRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Flips robotsRowForwardManageTabs (default true) and commits it.
     */
    public static void toggleRobotsRowForwardManageTabs() {
        robotsRowForwardManageTabs = !robotsRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("robotsRowForwardManageTabs", robotsRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Inverts contactsRowForwardManageTabs, which loads as true, and persists it.
     */
    public static void toggleContactsRowForwardManageTabs() {
        contactsRowForwardManageTabs = !contactsRowForwardManageTabs;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("contactsRowForwardManageTabs", contactsRowForwardManageTabs);
        userEditor.commit();
    }

    /**
     * Stores defaultTabRowInForwardSettings unchecked; 1 when nothing is saved.
     */
    public static void setDefaultTabRowInForwardSettings(int value) {
        defaultTabRowInForwardSettings = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("defaultTabRowInForwardSettings", defaultTabRowInForwardSettings);
        userEditor.commit();
    }

    /**
     * Persists the toast size int as given; loadConfig supplies 13.
     */
    public static void setToastNotificationSizeRow(int value) {
        toastNotificationSizeRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("toastNotificationSizeRow", toastNotificationSizeRow);
        userEditor.commit();
    }

    /**
     * Flips enableToastNoticationRow under that exact spelling. It starts false, so the first call
     * enables it.
     */
    public static void toggleEnableToastNoticationRow() {
        enableToastNoticationRow = !enableToastNoticationRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("enableToastNoticationRow", enableToastNoticationRow);
        userEditor.commit();
    }

    /**
     * Inverts dontShowTypingInGroupRow (default false) and commits it.
     */
    public static void toggleDontShowTypingInGroupRow() {
        dontShowTypingInGroupRow = !dontShowTypingInGroupRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("dontShowTypingInGroupRow", dontShowTypingInGroupRow);
        userEditor.commit();
    }

    /**
     * Flips showOnlyFavoriteRow, which loads as false, and writes it.
     */
    public static void toggleShowOnlyFavoriteRow() {
        showOnlyFavoriteRow = !showOnlyFavoriteRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showOnlyFavoriteRow", showOnlyFavoriteRow);
        userEditor.commit();
    }

    /**
     * Inverts overrideNotifWhenPlayingRow. Its default is false.
     */
    public static void toggleOverrideNotifWhenPlayingRow() {
        overrideNotifWhenPlayingRow = !overrideNotifWhenPlayingRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("overrideNotifWhenPlayingRow", overrideNotifWhenPlayingRow);
        userEditor.commit();
    }

    /**
     * Flips toastNotifBottomRow (default false) and persists it. It is stored separately from
     * toastNotificationPositionRow.
     */
    public static void toggleToastNotifBottomRow() {
        toastNotifBottomRow = !toastNotifBottomRow;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("toastNotifBottomRow", toastNotifBottomRow);
        userEditor.commit();
    }

    /**
     * Stores the toast margin unchecked; 0 when absent.
     */
    public static void setToastNotificationMarginRow(int value) {
        toastNotificationMarginRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("toastNotificationMarginRow", toastNotificationMarginRow);
        userEditor.commit();
    }

    /**
     * Persists toastNotificationPositionRow as given; the default is 1.
     */
    public static void setToastNotificationPositionRow(int value) {
        toastNotificationPositionRow = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("toastNotificationPositionRow", toastNotificationPositionRow);
        userEditor.commit();
    }

    /**
     * Switches typefaceB between 0 and 1 and commits it as an int. Any stored value other than 0,
     * such as 2, becomes 0, so after one call the field is always 0 or 1.
     */
    public static void toggleTypeface() {
        typefaceB = typefaceB == 0 ? 1 : 0;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("typefaceB", typefaceB);
        userEditor.commit();
    }

    /**
     * Inverts photoChange (default true) and commits it.
     */
    public static void togglePhotoChange() {
        photoChange = !photoChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("photoChange", photoChange);
        userEditor.commit();
    }

    /**
     * Flips photoRemoveChange, which starts true, and persists it.
     */
    public static void togglePhotoRemoveChange() {
        photoRemoveChange = !photoRemoveChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("photoRemoveChange", photoRemoveChange);
        userEditor.commit();
    }

    /**
     * Inverts phoneNumberChange. It loads as true, so one call stores false.
     */
    public static void togglePhoneNumberChange() {
        phoneNumberChange = !phoneNumberChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("phoneNumberChange", phoneNumberChange);
        userEditor.commit();
    }

    /**
     * Flips nameChange (default true) and writes it.
     */
    public static void toggleNameChange() {
        nameChange = !nameChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("nameChange", nameChange);
        userEditor.commit();
    }

    /**
     * Inverts usernameChange, true when absent, and commits the result.
     */
    public static void toggleUsernameChange() {
        usernameChange = !usernameChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("usernameChange", usernameChange);
        userEditor.commit();
    }

    /**
     * Flips blockedChange, which defaults to true. It is stored apart from unBlockedChange.
     */
    public static void toggleBlockedChange() {
        blockedChange = !blockedChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("blockedChange", blockedChange);
        userEditor.commit();
    }

    /**
     * Inverts unBlockedChange (default true) and persists it.
     */
    public static void toggleUnBlockedChange() {
        unBlockedChange = !unBlockedChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("unBlockedChange", unBlockedChange);
        userEditor.commit();
    }

    /**
     * Flips showPhotoQualityBar. It starts true, so the first call writes false.
     */
    public static void toggleShowPhotoQualityBar() {
        showPhotoQualityBar = !showPhotoQualityBar;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("showPhotoQualityBar", showPhotoQualityBar);
        userEditor.commit();
    }

    /**
     * Inverts typingStatus (default false) and commits it.
     */
    public static void toggleTypingStatus() {
        typingStatus = !typingStatus;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("typingStatus", typingStatus);
        userEditor.commit();
    }

    /**
     * Flips onlineStatus, which loads false, and persists it. It is independent of offlineStatus,
     * so both can be true at once.
     */
    public static void toggleOnlineStatus() {
        onlineStatus = !onlineStatus;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("onlineStatus", onlineStatus);
        userEditor.commit();
    }

    /**
     * Inverts offlineStatus (default false) and writes it under the same key.
     */
    public static void toggleOfflineStatus() {
        offlineStatus = !offlineStatus;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("offlineStatus", offlineStatus);
        userEditor.commit();
    }

    /**
     * Flips mainPageIconsProxyIcon, which starts true, and commits it.
     */
    public static void toggleMainPageIconsProxyIcon() {
        mainPageIconsProxyIcon = !mainPageIconsProxyIcon;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsProxyIcon", mainPageIconsProxyIcon);
        userEditor.commit();
    }

    /**
     * Inverts mainPageIconsLockAppIcon (default true) and persists it.
     */
    public static void toggleMainPageIconsLockAppIcon() {
        mainPageIconsLockAppIcon = !mainPageIconsLockAppIcon;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsLockAppIcon", mainPageIconsLockAppIcon);
        userEditor.commit();
    }

    /**
     * Flips mainPageIconsSelectCategory. It is the one icon flag besides MainYourProfile that
     * starts false.
     */
    public static void toggleMainPageIconsSelectCategory() {
        mainPageIconsSelectCategory = !mainPageIconsSelectCategory;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsSelectCategory", mainPageIconsSelectCategory);
        userEditor.commit();
    }

    /**
     * Inverts mainPageIconsSearchIcon, true when absent, and commits it.
     */
    public static void toggleMainPageIconsSearchIcon() {
        mainPageIconsSearchIcon = !mainPageIconsSearchIcon;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsSearchIcon", mainPageIconsSearchIcon);
        userEditor.commit();
    }

    /**
     * Flips mainPageIconsYourProfile (default true). It is separate from
     * mainPageIconsMainYourProfile.
     */
    public static void toggleMainPageIconsYourProfile() {
        mainPageIconsYourProfile = !mainPageIconsYourProfile;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsYourProfile", mainPageIconsYourProfile);
        userEditor.commit();
    }

    /**
     * Inverts mainPageIconsArchivedChatsIcon, which loads true, and writes it.
     */
    public static void toggleMainPageIconsArchivedChatsIcon() {
        mainPageIconsArchivedChatsIcon = !mainPageIconsArchivedChatsIcon;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsArchivedChatsIcon", mainPageIconsArchivedChatsIcon);
        userEditor.commit();
    }

    /**
     * Flips mainPageIconsTimeLine (default true) and persists it.
     */
    public static void toggleMainPageIconsTimeLine() {
        mainPageIconsTimeLine = !mainPageIconsTimeLine;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsTimeLine", mainPageIconsTimeLine);
        userEditor.commit();
    }

    /**
     * Inverts mainPageIconsDownloadManager. It starts true, so one call stores false.
     */
    public static void toggleMainPageIconsDownloadManager() {
        mainPageIconsDownloadManager = !mainPageIconsDownloadManager;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsDownloadManager", mainPageIconsDownloadManager);
        userEditor.commit();
    }

    /**
     * Flips mainPageIconsFileManager (default true) and commits it.
     */
    public static void toggleMainPageIconsFileManager() {
        mainPageIconsFileManager = !mainPageIconsFileManager;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsFileManager", mainPageIconsFileManager);
        userEditor.commit();
    }

    /**
     * Inverts mainPageIconsMainYourProfile, which defaults to false, so the first call stores
     * true.
     */
    public static void toggleMainPageIconsMainYourProfile() {
        mainPageIconsMainYourProfile = !mainPageIconsMainYourProfile;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainPageIconsMainYourProfile", mainPageIconsMainYourProfile);
        userEditor.commit();
    }

    /**
     * Flips chatPreviewDialog (default true) and writes it.
     */
    public static void toggleChatPreviewDialog() {
        chatPreviewDialog = !chatPreviewDialog;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatPreviewDialog", chatPreviewDialog);
        userEditor.commit();
    }

    /**
     * Inverts hideRowDialog, true when absent, and persists it.
     */
    public static void toggleHideRowDialog() {
        hideRowDialog = !hideRowDialog;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hideRowDialog", hideRowDialog);
        userEditor.commit();
    }

    /**
     * Flips addToHomeScreenDialog, which loads as true, and commits it.
     */
    public static void toggleAddToHomeScreenDialog() {
        addToHomeScreenDialog = !addToHomeScreenDialog;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("addToHomeScreenDialog", addToHomeScreenDialog);
        userEditor.commit();
    }

    /**
     * Inverts selectAllRowDialog (default true) and writes it.
     */
    public static void toggleSelectAllRowDialog() {
        selectAllRowDialog = !selectAllRowDialog;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("selectAllRowDialog", selectAllRowDialog);
        userEditor.commit();
    }

    /**
     * The key is "dontHideStickersTab", without the Row suffix of the method name. It starts
     * false.
     */
    public static void toggleDontHideStickersTabRow() {
        dontHideStickersTab = !dontHideStickersTab;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("dontHideStickersTab", dontHideStickersTab);
        userEditor.commit();
    }

    /**
     * Flips drawSingleBigEmoji under the key without Row. Its default is false.
     */
    public static void toggleDrawSingleBigEmojiRow() {
        drawSingleBigEmoji = !drawSingleBigEmoji;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("drawSingleBigEmoji", drawSingleBigEmoji);
        userEditor.commit();
    }

    /**
     * Stores emojiPopUpSize unchecked in the "emojiPopUpSize" key; loadConfig falls back to 60.
     */
    public static void setEmojiPopUpSizeRow(int value) {
        emojiPopUpSize = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("emojiPopUpSize", emojiPopUpSize);
        userEditor.commit();
    }

    /**
     * Persists touchOnContactAvatar as given. Unlike the user and group variants, its default is
     * 0.
     */
    public static void setTouchOnContactAvatar(int value) {
        touchOnContactAvatar = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("touchOnContactAvatar", touchOnContactAvatar);
        userEditor.commit();
    }

    /**
     * The int overload writes screenLayout (default 0). A call with a boolean literal binds to the
     * other overload and writes isRtl instead.
     */
    public static void setScreenLayoutRow(int value) {
        screenLayout = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("screenLayout", screenLayout);
        userEditor.commit();
    }

    /**
     * The boolean overload writes isRtl under "isRtl", default false. It shares the method name
     * with the screenLayout setter, but the two keys are independent.
     */
    public static void setScreenLayoutRow(boolean value) {
        isRtl = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("isRtl", isRtl);
        userEditor.commit();
    }

    /**
     * Inverts unlimitedFavoriteStikers (default true) under that exact spelling and commits it.
     */
    public static void toggleUnlimitedFavoriteStikersRow() {
        unlimitedFavoriteStikers = !unlimitedFavoriteStikers;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("unlimitedFavoriteStikers", unlimitedFavoriteStikers);
        userEditor.commit();
    }

    /**
     * Stores mapPreviewProvider unchecked; 0 when absent.
     */
    public static void setMapPreviewProviderRow(int value) {
        mapPreviewProvider = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("mapPreviewProvider", mapPreviewProvider);
        userEditor.commit();
    }

    /**
     * Flips disablePhotoSideAction. It loads as true, so the first call stores false.
     */
    public static void toggleDisablePhotoSideAction() {
        disablePhotoSideAction = !disablePhotoSideAction;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("disablePhotoSideAction", disablePhotoSideAction);
        userEditor.commit();
    }

    /**
     * Inverts chatOptionProxySettings (default true) and persists it.
     */
    public static void toggleChatOptionProxySettings() {
        chatOptionProxySettings = !chatOptionProxySettings;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionProxySettings", chatOptionProxySettings);
        userEditor.commit();
    }

    /**
     * Flips chatOptionChatSettings, true when absent, and commits it.
     */
    public static void toggleChatOptionChatSettings() {
        chatOptionChatSettings = !chatOptionChatSettings;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionChatSettings", chatOptionChatSettings);
        userEditor.commit();
    }

    /**
     * Inverts chatOptionLockChat (default true). It is separate from lockChatenableLockChat.
     */
    public static void toggleChatOptionLockChat() {
        chatOptionLockChat = !chatOptionLockChat;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionLockChat", chatOptionLockChat);
        userEditor.commit();
    }

    /**
     * Flips chatOptionHideChat, which starts true, and writes it.
     */
    public static void toggleChatOptionHideChat() {
        chatOptionHideChat = !chatOptionHideChat;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionHideChat", chatOptionHideChat);
        userEditor.commit();
    }

    /**
     * Inverts chatOptionVoiceChanger (default true) and commits it.
     */
    public static void toggleChatOptionVoiceChanger() {
        chatOptionVoiceChanger = !chatOptionVoiceChanger;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionVoiceChanger", chatOptionVoiceChanger);
        userEditor.commit();
    }

    /**
     * Flips chatOptionGoToFirstMessage. It loads true, so one call stores false.
     */
    public static void toggleChatOptionGoToFirstMessage() {
        chatOptionGoToFirstMessage = !chatOptionGoToFirstMessage;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionGoToFirstMessage", chatOptionGoToFirstMessage);
        userEditor.commit();
    }

    /**
     * The method name says Translator but the field and key are spelled
     * "chatOptionMessageTranslatore". It starts true.
     */
    public static void toggleChatOptionMessageTranslator() {
        chatOptionMessageTranslatore = !chatOptionMessageTranslatore;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("chatOptionMessageTranslatore", chatOptionMessageTranslatore);
        userEditor.commit();
    }


    /**
     * Inverts messageOptionCopyPartOfText (default true) and commits it.
     */
    public static void toggleMessageOptionCopyPartOfText() {
        messageOptionCopyPartOfText = !messageOptionCopyPartOfText;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionCopyPartOfText", messageOptionCopyPartOfText);
        userEditor.commit();
    }

    /**
     * Flips messageOptionForwardWithQuot, true when absent; the method name starts with a
     * lowercase m after toggle.
     */
    public static void togglemessageOptionForwardWithQuot() {
        messageOptionForwardWithQuot = !messageOptionForwardWithQuot;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionForwardWithQuot", messageOptionForwardWithQuot);
        userEditor.commit();
    }

    /**
     * Inverts messageOptionSpecialForward (default true) and persists it.
     */
    public static void toggleMessageOptionSpecialForward() {
        messageOptionSpecialForward = !messageOptionSpecialForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionSpecialForward", messageOptionSpecialForward);
        userEditor.commit();
    }

    /**
     * Flips messageOptionTranslator, which loads true. It is independent of
     * chatOptionMessageTranslatore.
     */
    public static void toggleMessageOptionTranslator() {
        messageOptionTranslator = !messageOptionTranslator;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionTranslator", messageOptionTranslator);
        userEditor.commit();
    }

    /**
     * Inverts messageOptionAddToDownloadQueue (default true) and commits it.
     */
    public static void toggleMessageOptionAddToDownloadQueue() {
        messageOptionAddToDownloadQueue = !messageOptionAddToDownloadQueue;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionAddToDownloadQueue", messageOptionAddToDownloadQueue);
        userEditor.commit();
    }

    /**
     * Flips the field as it currently stands. loadConfig assigns true when the key is absent, so
     * on a fresh install the first call stores false.
     */
    public static void toggleMessageOptionSaveToCloud() {
        messageOptionSaveToCloud = !messageOptionSaveToCloud;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionSaveToCloud", messageOptionSaveToCloud);
        userEditor.commit();
    }

    /**
     * Inverts messageOptionMessageDetail (default true) and writes it.
     */
    public static void toggleMessageOptionMessageDetail() {
        messageOptionMessageDetail = !messageOptionMessageDetail;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("messageOptionMessageDetail", messageOptionMessageDetail);
        userEditor.commit();
    }

    /**
     * Stores the ARGB int as given; a value such as 0x80ffffff keeps its half alpha. The default
     * is opaque white.
     */
    public static void setToastTextColorPicker(int value) {
        toastTextColorPicker = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("toastTextColorPicker", toastTextColorPicker);
        userEditor.commit();
    }

    /**
     * The method name says BackgroundColorPicker while the field and key are
     * "toastBackgroundPicker". The default is opaque black.
     */
    public static void setToastBackgroundColorPicker(int value) {
        toastBackgroundPicker = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("toastBackgroundPicker", toastBackgroundPicker);
        userEditor.commit();
    }

    /**
     * Flips mainMenuShowAppVersion (default true) and commits it.
     */
    public static void toggleMainMenuShowAppVersion() {
        mainMenuShowAppVersion = !mainMenuShowAppVersion;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuShowAppVersion", mainMenuShowAppVersion);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuDeleteAccount. It defaults to false, so the first call turns it on.
     */
    public static void toggleMainMenuDeleteAccount() {
        mainMenuDeleteAccount = !mainMenuDeleteAccount;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuDeleteAccount", mainMenuDeleteAccount);
        userEditor.commit();
    }

    /**
     * Flips mainMenuAbout, true when absent, and persists it.
     */
    public static void toggleMainMenuAbout() {
        mainMenuAbout = !mainMenuAbout;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuAbout", mainMenuAbout);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuInviteFriends, which starts false, and commits it.
     */
    public static void toggleMainMenuInviteFriends() {
        mainMenuInviteFriends = !mainMenuInviteFriends;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuInviteFriends", mainMenuInviteFriends);
        userEditor.commit();
    }

    /**
     * Flips mainMenuThemeSettings (default false) and writes it.
     */
    public static void toggleMainMenuThemeSettings() {
        mainMenuThemeSettings = !mainMenuThemeSettings;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuThemeSettings", mainMenuThemeSettings);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuBoltSettings (default true) and persists it.
     */
    public static void toggleMainMenuBoltSettings() {
        mainMenuBoltSettings = !mainMenuBoltSettings;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuBoltSettings", mainMenuBoltSettings);
        userEditor.commit();
    }

    /**
     * Flips mainMenuSettings, which loads as true, and commits it.
     */
    public static void toggleMainMenuSettings() {
        mainMenuSettings = !mainMenuSettings;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuSettings", mainMenuSettings);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuThirdDash (default true) and writes it under the same name.
     */
    public static void toggleMainMenuThirdDash() {
        mainMenuThirdDash = !mainMenuThirdDash;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuThirdDash", mainMenuThirdDash);
        userEditor.commit();
    }

    /**
     * The method name is plural but the field and key are "mainMenuCall". It starts true.
     */
    public static void toggleMainMenuCalls() {
        mainMenuCall = !mainMenuCall;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuCall", mainMenuCall);
        userEditor.commit();
    }

    /**
     * Flips mainMenuSpecialContact (default true) and commits it. It is separate from
     * enableSpecialContact.
     */
    public static void toggleMainMenuSpecialContact() {
        mainMenuSpecialContact = !mainMenuSpecialContact;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuSpecialContact", mainMenuSpecialContact);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuProfileMaker, which loads true, and persists it.
     */
    public static void toggleMainMenuProfileMaker() {
        mainMenuProfileMaker = !mainMenuProfileMaker;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuProfileMaker", mainMenuProfileMaker);
        userEditor.commit();
    }

    /**
     * Flips mainMenuIdFinder (default true) and writes it.
     */
    public static void toggleMainMenuIdFinder() {
        mainMenuIdFinder = !mainMenuIdFinder;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuIdFinder", mainMenuIdFinder);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuContactChange. It starts true, so one call stores false.
     */
    public static void toggleMainMenuContactChange() {
        mainMenuContactChange = !mainMenuContactChange;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuContactChange", mainMenuContactChange);
        userEditor.commit();
    }

    /**
     * Flips mainMenuContact (default true) and commits it.
     */
    public static void toggleMainMenuContact() {
        mainMenuContact = !mainMenuContact;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuContact", mainMenuContact);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuProxyActivity, true when absent, and persists it.
     */
    public static void toggleMainMenuProxyActivity() {
        mainMenuProxyActivity = !mainMenuProxyActivity;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuProxyActivity", mainMenuProxyActivity);
        userEditor.commit();
    }

    /**
     * Flips mainMenuSecondDash (default true) and writes it.
     */
    public static void toggleMainMenuSecondDash() {
        mainMenuSecondDash = !mainMenuSecondDash;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuSecondDash", mainMenuSecondDash);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuFirstDash, which loads true, and commits it.
     */
    public static void toggleMainMenuFirstDash() {
        mainMenuFirstDash = !mainMenuFirstDash;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuFirstDash", mainMenuFirstDash);
        userEditor.commit();
    }

    /**
     * Flips mainMenuFavoriteMessage (default true) and persists it.
     */
    public static void toggleMainMenuFavoriteMessage() {
        mainMenuFavoriteMessage = !mainMenuFavoriteMessage;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuFavoriteMessage", mainMenuFavoriteMessage);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuTimeLine (default true). It is independent of mainPageIconsTimeLine.
     */
    public static void toggleMainMenuTimeLine() {
        mainMenuTimeLine = !mainMenuTimeLine;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuTimeLine", mainMenuTimeLine);
        userEditor.commit();
    }

    /**
     * The method name is plural while the field and key are "mainMenuCategory". It starts true.
     */
    public static void toggleMainMenuCategories() {
        mainMenuCategory = !mainMenuCategory;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuCategory", mainMenuCategory);
        userEditor.commit();
    }

    /**
     * Flips mainMenuFileManager (default true) and commits it.
     */
    public static void toggleMainMenuFileManager() {
        mainMenuFileManager = !mainMenuFileManager;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuFileManager", mainMenuFileManager);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuDownloadManager, true when absent, and writes it.
     */
    public static void toggleMainMenuDownloadManager() {
        mainMenuDownloadManager = !mainMenuDownloadManager;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuDownloadManager", mainMenuDownloadManager);
        userEditor.commit();
    }

    /**
     * Flips mainMenuSpecialFeature (default true) and persists it.
     */
    public static void toggleMainMenuSpecialFeature() {
        mainMenuSpecialFeature = !mainMenuSpecialFeature;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuSpecialFeature", mainMenuSpecialFeature);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuAddAccount, which starts true, and commits it.
     */
    public static void toggleMainMenuAddAccount() {
        mainMenuAddAccount = !mainMenuAddAccount;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuAddAccount", mainMenuAddAccount);
        userEditor.commit();
    }

    /**
     * Flips mainMenuNightMode (default true) and writes it.
     */
    public static void toggleMainMenuNightMode() {
        mainMenuNightMode = !mainMenuNightMode;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuNightMode", mainMenuNightMode);
        userEditor.commit();
    }

    /**
     * The method name is plural but the key is "mainMenuSavedMessage". It starts true.
     */
    public static void toggleMainMenuSavedMessages() {
        mainMenuSavedMessage = !mainMenuSavedMessage;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuSavedMessage", mainMenuSavedMessage);
        userEditor.commit();
    }

    /**
     * Inverts mainMenuTurnOff (default true) and commits it.
     */
    public static void toggleMainMenuTurnOff() {
        mainMenuTurnOff = !mainMenuTurnOff;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("mainMenuTurnOff", mainMenuTurnOff);
        userEditor.commit();
    }

    /**
     * Flips passcodeOrPatternLock, false when absent. It is stored separately from
     * passcodePatternLock, so the two can disagree.
     */
    public static void togglePasscodeOrPatternLock() {
        passcodeOrPatternLock = !passcodeOrPatternLock;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("passcodeOrPatternLock", passcodeOrPatternLock);
        userEditor.commit();
    }

    /**
     * Inverts passcodePatternLock (default false) and commits it.
     */
    public static void togglePasscodePatternLock() {
        passcodePatternLock = !passcodePatternLock;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("passcodePatternLock", passcodePatternLock);
        userEditor.commit();
    }

    /**
     * Flips passcodePatternVibrate, which loads as true, so the first call stores false.
     */
    public static void togglePasscodePatternVibrate() {
        passcodePatternVibrate = !passcodePatternVibrate;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("passcodePatternVibrate", passcodePatternVibrate);
        userEditor.commit();
    }

    /**
     * Inverts passcodePatternHiddenMode (default false) and persists it.
     */
    public static void togglePasscodePatternHiddenMode() {
        passcodePatternHiddenMode = !passcodePatternHiddenMode;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("passcodePatternHiddenMode", passcodePatternHiddenMode);
        userEditor.commit();
    }

    /**
     * Flips passcodeHideWrongPattern, false when absent, and commits it.
     */
    public static void togglePasscodeHideWrongPattern() {
        passcodeHideWrongPattern = !passcodeHideWrongPattern;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("passcodeHideWrongPattern", passcodeHideWrongPattern);
        userEditor.commit();
    }

    /**
     * Stores the passcode grid size as given, with no check against the 3 default or any bound.
     * Passing 0 would be saved as 0.
     */
    public static void setPasscodePatternSize(int value) {
        passcodePatternSize = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("passcodePatternSize", passcodePatternSize);
        userEditor.commit();
    }


    /**
     * Inverts lockChatenableLockChat under that exact spelling; the default is false.
     */
    public static void toggleLockChatenableLockChat() {
        lockChatenableLockChat = !lockChatenableLockChat;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("lockChatenableLockChat", lockChatenableLockChat);
        userEditor.commit();
    }

    /**
     * Flips lockChatQuatationLocked (default false) and commits it.
     */
    public static void toggleLockChatQuatationLocked() {
        lockChatQuatationLocked = !lockChatQuatationLocked;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("lockChatQuatationLocked", lockChatQuatationLocked);
        userEditor.commit();
    }


    /**
     * Inverts lockChatPatternVibrate, which starts true, and persists it.
     */
    public static void toggleLockChatPatternVibrate() {
        lockChatPatternVibrate = !lockChatPatternVibrate;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("lockChatPatternVibrate", lockChatPatternVibrate);
        userEditor.commit();
    }

    /**
     * Flips lockChatPatternHiddenMode (default false) and writes it.
     */
    public static void toggleLockChatPatternHiddenMode() {
        lockChatPatternHiddenMode = !lockChatPatternHiddenMode;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("lockChatPatternHiddenMode", lockChatPatternHiddenMode);
        userEditor.commit();
    }

    /**
     * Inverts lockChatHideWrongPattern, false when absent, and commits it.
     */
    public static void toggleLockChatHideWrongPattern() {
        lockChatHideWrongPattern = !lockChatHideWrongPattern;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("lockChatHideWrongPattern", lockChatHideWrongPattern);
        userEditor.commit();
    }


    /**
     * Persists the chat-lock grid size unchecked; loadConfig supplies 3. It is independent of
     * passcodePatternSize.
     */
    public static void setLockChatPatternSize(int value) {
        lockChatPatternSize = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("lockChatPatternSize", lockChatPatternSize);
        userEditor.commit();
    }

    /**
     * Flips enableHiddenSection (default false) and commits it.
     */
    public static void toggleEnableHiddenSection() {
        enableHiddenSection = !enableHiddenSection;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("enableHiddenSection", enableHiddenSection);
        userEditor.commit();
    }

    /**
     * Inverts hiddenSectionEnterWithOutPassword, false when absent, and persists it.
     */
    public static void toggleHiddenSectionEnterWithOutPassword() {
        hiddenSectionEnterWithOutPassword = !hiddenSectionEnterWithOutPassword;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hiddenSectionEnterWithOutPassword", hiddenSectionEnterWithOutPassword);
        userEditor.commit();
    }

    /**
     * Flips hiddenSectionPatternVibrate. It loads true, so the first call stores false.
     */
    public static void toggleHiddenSectionPatternVibrate() {
        hiddenSectionPatternVibrate = !hiddenSectionPatternVibrate;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hiddenSectionPatternVibrate", hiddenSectionPatternVibrate);
        userEditor.commit();
    }

    /**
     * Stores accessTypeHiddenSection as given; 0 when nothing is saved.
     */
    public static void setAccessTypeHiddenSection(int value) {
        accessTypeHiddenSection = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("accessTypeHiddenSection", accessTypeHiddenSection);
        userEditor.commit();
    }

    /**
     * Inverts hiddenSectionPatternHiddenMode (default false) and writes it.
     */
    public static void toggleHiddenSectionPatternHiddenMode() {
        hiddenSectionPatternHiddenMode = !hiddenSectionPatternHiddenMode;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hiddenSectionPatternHiddenMode", hiddenSectionPatternHiddenMode);
        userEditor.commit();
    }

    /**
     * Flips hiddenSectionShowInForward, which starts false, and commits it.
     */
    public static void toggleHiddenSectionShowInForward() {
        hiddenSectionShowInForward = !hiddenSectionShowInForward;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hiddenSectionShowInForward", hiddenSectionShowInForward);
        userEditor.commit();
    }

    /**
     * Inverts hiddenSectionShowNotification (default false) and persists it.
     */
    public static void toggleHiddenSectionShowNotification() {
        hiddenSectionShowNotification = !hiddenSectionShowNotification;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("hiddenSectionShowNotification", hiddenSectionShowNotification);
        userEditor.commit();
    }

    /**
     * Writes the field patternSizeHiddenSection under the same key. The default is 3, and any int
     * is accepted.
     */
    public static void setHiddenSectionPatternSize(int value) {
        patternSizeHiddenSection = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("patternSizeHiddenSection", patternSizeHiddenSection);
        userEditor.commit();
    }

    /**
     * Persists the float with putFloat; 3.0f is the load default. Reading this key as an int
     * elsewhere would throw.
     */
    public static void setRecordSpeedThickOrThin(float speed) {
        recordSpeedThickOrThin = speed;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putFloat("recordSpeedThickOrThin", recordSpeedThickOrThin);
        userEditor.commit();
    }

    /**
     * Flips avatarBackgroundDarken (default false) and commits it. It is independent of the blur
     * flag, so both may be on.
     */
    public static void toggleAvatarBackgroundDarken() {
        avatarBackgroundDarken = !avatarBackgroundDarken;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("avatarBackgroundDarken", avatarBackgroundDarken);
        userEditor.commit();
    }

    /**
     * Inverts avatarBackgroundBlur, false when absent, and persists it.
     */
    public static void toggleAvatarBackgroundBlur() {
        avatarBackgroundBlur = !avatarBackgroundBlur;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("avatarBackgroundBlur", avatarBackgroundBlur);
        userEditor.commit();
    }

    /**
     * Flips avatarAsDrawerBackground (default false). The darken and blur flags are stored
     * whatever its state.
     */
    public static void toggleAvatarAsDrawerBackground() {
        avatarAsDrawerBackground = !avatarAsDrawerBackground;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("avatarAsDrawerBackground", avatarAsDrawerBackground);
        userEditor.commit();
    }

    /**
     * Inverts settingAccountShown. It loads as true, so the first call stores false.
     */
    public static void toggleSettingAccountShown() {
        settingAccountShown = !settingAccountShown;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putBoolean("settingAccountShown", settingAccountShown);
        userEditor.commit();
    }

    /**
     * Stores enterTimeInSeconds unchecked. With no key it loads as 6, so passing 6 restores the
     * default value.
     */
    public static void setEnterTimeInSeconds(int value) {
        enterTimeInSeconds = value;
        SharedPreferences svp = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor userEditor = svp.edit();
        userEditor.putInt("enterTimeInSeconds", enterTimeInSeconds);
        userEditor.commit();
    }

    // Runs after all field defaults above have been assigned.
    static {
        // The first use of any member triggers class initialization, which already reads
        // ApplicationLoader.applicationContext for the preferences field and again here. That
        // context must exist before BoltConfig is touched.
        loadConfig();
    }

}
