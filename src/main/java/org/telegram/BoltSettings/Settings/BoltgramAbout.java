/*
 * Builds an About screen as a fragment whose single vertical list shows seven fixed rows: a header
 * with the launcher icon, app name, installed version and credit line, then three bordered
 * sub-lists separated by 25dp spacers. The first sub-list holds rating, channel, bot, privacy and
 * donation entries, the second holds a group entry, and the third holds translator credits with
 * tappable handles. Taps in the sub-lists, and on the handles, go through openLink. openLink opens
 * a chat for a username straight from the local user/chat lookup, or after resolving it on the
 * server. Each nested adapter holds only a Context and binds fixed strings, so rows never change
 * after creation.
 */
package org.telegram.BoltSettings.Settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.BoltSettings.BoltComponents.DonateHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.R;
import org.telegram.messenger.browser.Browser;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Fragment for the About page; listView is the outer list created in createView and holds every
 * row of the page.
 */
public class BoltgramAbout extends BaseFragment {
    private RecyclerListView listView;

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("About", R.string.About));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The action bar reports its back button as id -1; no other menu items are added
                // here, so that is the only id handled.
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        // The root is a plain FrameLayout with the outer list filling it; it is stored in
        // fragmentView and also returned.
        fragmentView = new FrameLayout(context);
        FrameLayout frameLayout = (FrameLayout) fragmentView;
        listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(new MainAdapter(context));
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        return fragmentView;
    }

    /**
     * Adapter for the outer list with exactly seven rows; each row view fills in its own content
     * in its constructor, so binding has nothing to do.
     */
    private class MainAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public MainAdapter(Context context) {
            this.context = context;
        }

        /**
         * Outer rows are never selectable; taps are handled by the nested lists inside the
         * container rows instead.
         */
        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // View types come from getItemViewType: 0 header, 1 to 4 are the three bordered
            // containers and the spacer.
            switch (viewType) {
                case 0:
                    view = new TopView(context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                    break;
                case 1:
                    view = new Container(context);
                    break;
                case 2:
                    view = new View(context) {
                        @Override
                        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                            // The spacer ignores the height offered by the parent and measures to
                            // exactly 25dp, keeping the gaps between containers fixed.
                            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(25), View.MeasureSpec.EXACTLY));
                        }
                    };
                    break;
                case 3:
                    view = new ContainerSnd(context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                    break;
                case 4:
                    view = new ContainerThrd(context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
                    break;
                // getItemViewType only returns 0 to 4, so this branch is not reached from this
                // adapter.
                default:
                    view = new FrameLayout(context);
                    break;
            }
            return new RecyclerListView.Holder(view);
        }

        /**
         * Each view type has a single fixed content set at construction, so a recycled holder
         * needs no rebinding.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Seven rows: header, container, spacer, second container, spacer, third container,
            // spacer; this count must match the position mapping below.
            return 7;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: position 4 is a spacer (type 2) and position 5 is the credits container
            // (type 4); the final return only covers positions beyond the seven rows.
            if (position == 0)
                return 0;
            else if (position == 1)
                return 1;
            else if (position == 2 || position == 4 || position == 6)
                return 2;
            else if (position == 3)
                return 3;
            else if (position == 5)
                return 4;
            return 0;
        }
    }

    /**
     * Header row laid out by absolute top margins inside a FrameLayout: logo at 10dp, name at
     * 120dp, version at 150dp, credit line at 180dp.
     */
    private class TopView extends FrameLayout {
        public TopView(Context context) {
            super(context);

            ImageView logo = new ImageView(context);
            logo.setImageResource(R.mipmap.ic_launcher);
            // The 100dp logo starting at 10dp ends at 110dp, leaving a 10dp gap before the title
            // at 120dp; moving one margin means adjusting the others.
            addView(logo, LayoutHelper.createFrame(100, 100, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 10, 0, 0));

            TextView title = new TextView(context);
            title.setText("Boltgram");
            title.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
            title.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 120, 0, 0));

            TextView version = new TextView(context);
            version.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
            version.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            version.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            // The version comes from the package manager for this app's own package, so it shows
            // as "Version " plus versionName. If the lookup throws NameNotFoundException, the
            // TextView is still added, with no text.
            try {
                PackageInfo pInfo = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
                version.setText("Version " + pInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            addView(version, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150, 0, 0));

            TextView devs = new TextView(context);
            devs.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
            devs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            devs.setText("Developer Team: Example Studio");
            // The 10dp bottom margin on the last child gives the wrap-content header its space
            // below the credit line.
            addView(devs, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 180, 0, 10));
        }
    }

    /**
     * First bordered sub-list row; paint and rect are set up once and reused by every draw of the
     * inner list.
     */
    private class Container extends FrameLayout {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF();

        private RecyclerListView listView;

        public Container(Context context) {
            super(context);
            // Enables drawing on the container; the visible border itself is painted by the inner
            // list's onDraw.
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
            // A 2dp stroke is centred on its path, so the rect below is inset by 1dp to keep the
            // whole stroke inside the list's bounds.
            paint.setStrokeWidth(AndroidUtilities.dp(2));

            listView = new RecyclerListView(context) {
                // Rounded border around the list
                @Override
                public void onDraw(Canvas canvas) {
                    // Example: a 300x200 px list with dp(1)=2 gives rect (2,2,298,198); the 4px
                    // stroke then spans 0 to 4 px on each edge. The corner radius of 10 is in raw
                    // pixels, not dp.
                    rect.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), listView.getWidth() - AndroidUtilities.dp(1), listView.getHeight() - AndroidUtilities.dp(1));
                    canvas.drawRoundRect(rect, 10, 10, paint);
                    // The border is drawn before super.onDraw, so the list's own drawing goes on
                    // top of it.
                    super.onDraw(canvas);
                }
            };

            listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
            listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            listView.setAdapter(new insideAdapter(context));

            // The inner list fills the container apart from 20dp side margins, which line its
            // border up with the other containers.
            addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER, 20, 0, 20, 0));

            // Click positions must match the row order bound in insideAdapter; reordering one
            // without the other opens the wrong target.
            listView.setOnItemClickListener((view, i) -> {
                if (i == 0) {
                    // Opens the store page through an ACTION_VIEW intent; any exception, such as
                    // having no app for the scheme, is only logged and nothing else opens.
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=com.plus.messenger.plus"));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        FileLog.e(e);
                    }
                } else if (i == 1) {
                    // openLink gets a bare username without '@'; it tries a local lookup first and
                    // falls back to a server resolve.
                    openLink("app_news_channel");
                } else if (i == 2) {
                    openLink("app_help_bot");
                } else if (i == 3) {
                    Browser.openUrl(getParentActivity(), "https://app-site.example/privacy.html");
                } else if (i == 4) {
                    // A new DonateHelper is created on each tap, tied to the parent activity, and
                    // shows its dialog straight away.
                    new DonateHelper(getParentActivity()).showDonationDialog();
                }
            });
        }
    }

    /**
     * Adapter for the first sub-list: five TextCell rows of one view type, bound by position.
     */
    private class insideAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public insideAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(new TextCell(context));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextCell cell = (TextCell) holder.itemView;
            if (position == 0) {
                cell.setTextAndIcon("Submit Review & Rate The App", R.drawable.msg_fave, true);
            } else if (position == 1) {
                cell.setTextAndIcon("Boltgram Channel", R.drawable.menu_broadcast, true);
            } else if (position == 2) {
                cell.setTextAndIcon("Support Robot", R.drawable.tab_bot_new, true);
            } else if (position == 3) {
                cell.setTextAndIcon("Privacy Policy", R.drawable.msg_help, true);
            } else if (position == 4) {
                // The last row passes false for the final flag, while every row above it passes
                // true.
                cell.setTextAndIcon("Donate Boltgram", R.drawable.ic_money, false);
            }
        }

        @Override
        public int getItemCount() {
            // Five rows, matching the click positions 0 to 4 handled in Container.
            return 5;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // All rows are enabled so that taps reach the container's item click listener.
            return true;
        }
    }

    // Opens a chat by username, resolving it on the server when it isn't cached locally
    private void openLink(String link) {
        // Looks the username up among users and chats already known to this account; the type of
        // the result picks which id is passed to ChatActivity.
        TLObject obj = MessagesController.getInstance(currentAccount).getUserOrChat(link);
        // A chat opens with "chat_id" and a user with "user_id"; both push the same ChatActivity
        // on top of this fragment.
        if (obj instanceof TLRPC.Chat){
            TLRPC.Chat chat = (TLRPC.Chat) obj;

            Bundle args = new Bundle();
            args.putLong("chat_id", chat.id);
            presentFragment(new ChatActivity(args));
        } else if (obj instanceof TLRPC.User){
            TLRPC.User user = (TLRPC.User) obj;

            Bundle args = new Bundle();
            args.putLong("user_id", user.id);
            presentFragment(new ChatActivity(args));
        } else {

            // When nothing is known locally, the username is resolved by a
            // contacts.resolveUsername request for the current account.
            TLRPC.TL_contacts_resolveUsername req = new TLRPC.TL_contacts_resolveUsername();
            req.username = link;
            // The response arrives on a network thread, so the handling is posted to the UI thread
            // before any fragment is presented.
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (link == null) {
                    return;
                }
                // On error nothing happens and no message is shown; a response with no users and
                // no chats also opens nothing.
                if (error == null) {
                    TLRPC.TL_contacts_resolvedPeer res = (TLRPC.TL_contacts_resolvedPeer) response;
                    // Users are checked before chats, so when the response holds both, the first
                    // user wins.
                    if (!res.users.isEmpty()) {
                        TLRPC.User user = res.users.get(0);
                        // The resolved peer is added to the in-memory controller and written to
                        // storage before the chat is opened by its id.
                        MessagesController.getInstance(currentAccount).putUser(user, false);
                        MessagesStorage.getInstance(currentAccount).putUsersAndChats(res.users, null, true, true);
                        Bundle args = new Bundle();
                        args.putLong("user_id", user.id);
                        presentFragment(new ChatActivity(args));
                    } else if (!res.chats.isEmpty()) {
                        TLRPC.Chat chat = res.chats.get(0);
                        MessagesController.getInstance(currentAccount).putChat(chat, false);
                        MessagesStorage.getInstance(currentAccount).putUsersAndChats(null, res.chats, true, true);
                        Bundle args = new Bundle();
                        args.putLong("chat_id", chat.id);
                        presentFragment(new ChatActivity(args));
                    }
                }
            }));
        }
    }

    /**
     * Adapter for the second sub-list: one TextCell row, bound only at position 0.
     */
    private class insideAdapterSnd extends RecyclerListView.SelectionAdapter {
        private Context context;

        public insideAdapterSnd(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerListView.Holder(new TextCell(context));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextCell cell = (TextCell) holder.itemView;
            if (position == 0) {
                cell.setTextAndIcon("\ud83c\uddfa\ud83c\uddf8 English group", R.drawable.menu_groups, true);
            }
        }

        @Override
        public int getItemCount() {
            // Single row; ContainerSnd's click listener handles only position 0.
            return 1;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            return true;
        }
    }

    /**
     * Second bordered sub-list; border drawing, colours and margins work the same as in Container.
     */
    private class ContainerSnd extends FrameLayout {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF();

        private RecyclerListView listView;

        public ContainerSnd(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
            paint.setStrokeWidth(AndroidUtilities.dp(2));

            listView = new RecyclerListView(context) {
                @Override
                public void onDraw(Canvas canvas) {
                    rect.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), listView.getWidth() - AndroidUtilities.dp(1), listView.getHeight() - AndroidUtilities.dp(1));
                    canvas.drawRoundRect(rect, 10, 10, paint);
                    super.onDraw(canvas);
                }
            };

            listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
            listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            listView.setAdapter(new insideAdapterSnd(context));

            addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER, 20, 0, 20, 0));

            // Only the one row exists, so position 0 is the only case.
            listView.setOnItemClickListener((view, i) -> {
                if (i == 0) {
                    openLink("app_chat_group");
                }
            });
        }
    }

    /**
     * Third bordered sub-list for translator credits; it sets no item click listener, because taps
     * are handled by ClickableSpans inside the rows.
     */
    private class ContainerThrd extends FrameLayout {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF();

        private RecyclerListView listView;

        public ContainerThrd(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText));
            paint.setStrokeWidth(AndroidUtilities.dp(2));

            listView = new RecyclerListView(context) {
                @Override
                public void onDraw(Canvas canvas) {
                    rect.set(AndroidUtilities.dp(1), AndroidUtilities.dp(1), listView.getWidth() - AndroidUtilities.dp(1), listView.getHeight() - AndroidUtilities.dp(1));
                    canvas.drawRoundRect(rect, 10, 10, paint);
                }
            };

            listView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
            listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            listView.setAdapter(new sepcialthank(context));

            addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER, 20, 0, 20, 0));
        }
    }

    /**
     * Adapter for the credits list: row 0 is a heading and rows 1 to 3 each pair a language label
     * with a tappable handle.
     */
    private class sepcialthank extends RecyclerListView.SelectionAdapter {
        private Context context;

        public sepcialthank(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Enabled state is read from the holder's adapter position: the heading at 0 is
            // disabled and the three credit rows are enabled.
            int pos = holder.getAdapterPosition();
            switch (pos) {
                case 1:
                case 2:
                case 3:
                    return true;
            }
            return false;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a plain TextView; all padding, colour and text come from
            // onBindViewHolder by position.
            return new RecyclerListView.Holder(new TextView(context));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                TextView tv = (TextView) holder.itemView;
                tv.setText("Special thanks to translator");
                // The heading is indented 15dp with no vertical padding; credit rows use 20dp so
                // they sit slightly further in.
                tv.setPadding(AndroidUtilities.dp(15), 0, 0, 0);
                tv.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
                // setTextSize without a unit argument uses scaled pixels, so this is 20sp.
                tv.setTextSize(20);
            } else if (position == 1) {
                TextView tv = (TextView) holder.itemView;
                // Only the first credit row gets 15dp top padding, making the gap under the
                // heading; rows 2 and 3 use 0 top and 10dp bottom.
                tv.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(15), 0, AndroidUtilities.dp(10));
                SpannableStringBuilder name = new SpannableStringBuilder();
                SpannableString category = new SpannableString("\ud83c\uddea\ud83c\uddf8 Spanish: ");
                // The language label is coloured as normal black text over its whole length; the
                // handle appended next gets the blue header colour.
                category.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText)), 0, category.length(), 0);
                name.append(category);
                SpannableString handle = new SpannableString("@translator_one");
                handle.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader)), 0, handle.length(), 0);
                // Tapping the handle calls openLink with the handle minus its '@'. updateDrawState
                // only sets the colour and skips the base method, so the link is drawn without an
                // underline.
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        openLink("translator_one");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
                    }
                };
                handle.setSpan(clickableSpan, 0, handle.length(), 0);
                name.append(handle);
                // LinkMovementMethod is needed for taps inside the TextView to reach the
                // ClickableSpan.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                // SPANNABLE buffer type keeps the colour and click spans on the text the TextView
                // stores.
                tv.setText(name, TextView.BufferType.SPANNABLE);
            } else if (position == 2) {
                TextView tv = (TextView) holder.itemView;
                tv.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(0), 0, AndroidUtilities.dp(10));
                SpannableStringBuilder name = new SpannableStringBuilder();
                SpannableString category = new SpannableString("\ud83c\uddee\ud83c\uddf7 Persian: ");
                category.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText)), 0, category.length(), 0);
                name.append(category);
                SpannableString handle = new SpannableString("@translator_two_xy");
                handle.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader)), 0, handle.length(), 0);
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        openLink("translator_two_xy");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
                    }
                };
                handle.setSpan(clickableSpan, 0, handle.length(), 0);
                name.append(handle);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(name, TextView.BufferType.SPANNABLE);
            } else if (position == 3) {
                TextView tv = (TextView) holder.itemView;
                tv.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(0), 0, AndroidUtilities.dp(10));
                SpannableStringBuilder name = new SpannableStringBuilder();
                SpannableString category = new SpannableString("\ud83c\uddf8\ud83c\udde6 Arabic: ");
                category.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText)), 0, category.length(), 0);
                name.append(category);
                SpannableString handle = new SpannableString("@trans_3");
                handle.setSpan(new ForegroundColorSpan(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader)), 0, handle.length(), 0);
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View widget) {
                        openLink("trans_3");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueHeader));
                    }
                };
                handle.setSpan(clickableSpan, 0, handle.length(), 0);
                name.append(handle);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                tv.setText(name, TextView.BufferType.SPANNABLE);
            }
        }

        @Override
        public int getItemCount() {
            // Four rows: the heading plus three credits, matching positions 0 to 3 in bind and
            // isEnabled.
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions 0 to 3 all map to type 0, so every row shares one TextView holder type; 4
            // is returned only for positions past the four rows.
            if (position == 0) {
                return 0;
            } else if (position == 1 || position == 2 || position == 3) {
                return 0;
            }
            return 4;
        }
    }
}
