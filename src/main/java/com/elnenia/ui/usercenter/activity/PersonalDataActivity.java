/*
 * Shows a user's page: the avatar and nickname, buttons that depend on whether it is the viewer's
 * own page or a friend's, links to the user's friends, album, lattice and profile screens, and the
 * user's diaries in a pull-to-refresh list. onCreate draws whatever the profile and diary caches
 * already hold, then posts message 0 to the handler. onResume posts it again when dataChanged was
 * set. onResponse tells profile, diary list, friend-delete and friend-add replies apart, and ends
 * the refresh through finishRefresh.
 */
package com.elnenia.ui.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.DeleteResponse;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.base.protocol.GetUserInfoProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.FriendManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.usercenter.data.activity.AlbumListActivity;
import com.elnenia.ui.usercenter.data.friend.activity.FriendListActivity;
import com.elnenia.ui.usercenter.data.lattice.activity.LatticeListActivity;
import com.elnenia.ui.usercenter.data.profile.activity.MyProfileActivity;

/**
 * 个人主页：头像、昵称，加好友/删好友，写日记，以及该用户的日记列表（下拉刷新）。
 * Extras: "userId" (long, -1 = none), "isMyself", "isMyfriend".
 */
public class PersonalDataActivity extends BaseActivity {
    /**
     * Set after a diary or a reply is deleted; the next resume reloads the list.
     */
    public static boolean dataChanged = false;

    /**
     * -1 means the intent carried no user; loadData then sends nothing.
     */
    long userId = -1;
    boolean isMyself;
    boolean isMyfriend;
    UserInfo userInfo;
    /**
     * Set to true by PersonalRefreshListener when a pull starts.
     */
    boolean isRefreshing = false;
    /**
     * Both flags are rewritten on every response: whether the request reached the server, and
     * whether its result came back not OK.
     */
    boolean requestSucceeded = false;
    boolean hasError = false;
    PullToRefreshListView refreshView;
    private ListView diaryList;
    private View loadingView;
    private ImageView avatarView;
    private TextView nameView;
    private Button addFriendButton;
    private Button deleteFriendButton;
    private Button writeDiaryButton;
    private DiaryAdapter adapter;
    private PagedList<Diary> diaries;
    private Handler handler = new PersonalDataHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        Intent intent = getIntent();
        userId = intent.getLongExtra("userId", -1);
        isMyself = intent.getBooleanExtra("isMyself", false);
        // 也是好友：在自己的好友列表里（好友列表打开主页时不带这个标记）
        isMyfriend = intent.getBooleanExtra("isMyfriend", false) || FriendManager.getInstance(this)
                .getFriends(AccountManager.getInstance(this).getUserId()).getById(userId) != null;

        // 8 is the value of View.GONE, the same visibility ZmSpaceDiaryListActivity passes when
        // the viewer gets no add button. No right view is given here.
        TitleBarHelper.setup(this, getString(R.string.personal_data_title), 8, null);
        avatarView = (ImageView) findViewById(R.id.personal_avatar);
        nameView = (TextView) findViewById(R.id.personal_name);
        addFriendButton = (Button) findViewById(R.id.personal_add_friend);
        deleteFriendButton = (Button) findViewById(R.id.personal_delete_friend);
        writeDiaryButton = (Button) findViewById(R.id.personal_write_diary);
        loadingView = findViewById(R.id.personal_loading);
        refreshView = (PullToRefreshListView) findViewById(R.id.personal_diary_list);
        diaryList = (ListView) refreshView.getRefreshableView();

        avatarView.setOnClickListener(new OpenPreviewClickListener(this));
        addFriendButton.setOnClickListener(new FriendActionClickListener(this));
        deleteFriendButton.setOnClickListener(new DeleteFriendClickListener(this));
        writeDiaryButton.setOnClickListener(new OpenDiaryEditClickListener(this));
        findViewById(R.id.personal_friends).setOnClickListener(
                new PersonalLinkClickListener(this, FriendListActivity.class));
        findViewById(R.id.personal_album).setOnClickListener(
                new PersonalLinkClickListener(this, AlbumListActivity.class));
        findViewById(R.id.personal_lattice).setOnClickListener(
                new PersonalLinkClickListener(this, LatticeListActivity.class));
        findViewById(R.id.personal_profile).setOnClickListener(
                new PersonalLinkClickListener(this, MyProfileActivity.class));
        refreshView.setOnRefreshListener(new PersonalRefreshListener(this));
        // This needs isMyself and isMyfriend, so it must run after they are read above.
        updateButtons();

        userInfo = ProfileCache.getInstance(this).getProfile(userId);
        showProfile();
        // The adapter gets the cached page's item list, so later changes to that list show up
        // after notifyDataSetChanged.
        diaries = DiaryDataManager.getInstance(this).getDiaries(userId, false);
        adapter = new DiaryAdapter(this, this, R.layout.item_lifecircle, diaries.getItems());
        diaryList.setAdapter(adapter);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the list is the cached one, where DiaryEditActivity puts a new diary first
        adapter.notifyDataSetChanged();
        if (dataChanged) {
            dataChanged = false;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Asks for the user's profile and the first page of the user's diaries.
     */
    final void loadData() {
        if (userId == -1) {
            return;
        }
        // The loading row stays until finishRefresh hides it. That happens on a diary-list reply
        // or a failed request, but not on the profile reply.
        setLoading(true);
        ProfileCache.getInstance(this).requestProfile(userId, this);
        // true asks for the first page, as a pull from the top does in PersonalRefreshListener.
        DiaryDataManager.getInstance(this).requestDiaries(userId, true, this);
    }

    /**
     * Shows or hides the loading row under the list.
     */
    final void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends a refresh: the loading row goes and the pull view completes; after a failed load the
     * pull view is reset so the user can pull again.
     */
    static void finishRefresh(PersonalDataActivity activity, boolean done) {
        activity.setLoading(false);
        if (done) {
            activity.refreshView.onRefreshComplete();
            activity.refreshView.onLoadMoreComplete();
        } else {
            activity.refreshView.resetState();
        }
    }

    /**
     * Without a cached or fetched profile nothing is drawn, and the layout's defaults stay.
     */
    private void showProfile() {
        if (userInfo == null) {
            return;
        }
        nameView.setText(userInfo.getNickname());
        ImageLoader.getInstance().displayImage(userInfo.getAvatarUrl(), avatarView, activityId,
                R.drawable.orment_btn_head_normal, "100x100fc");
    }

    /**
     * Own page: write diary only. Someone else's page: add or delete friend.
     */
    private void updateButtons() {
        writeDiaryButton.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        // On someone else's page exactly one of add friend and delete friend shows; on one's own
        // page neither does.
        addFriendButton.setVisibility(!isMyself && !isMyfriend ? View.VISIBLE : View.GONE);
        deleteFriendButton.setVisibility(!isMyself && isMyfriend ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResponse(ProtocolHandlerBase protocol) {
        dismissProgress();
        // These are set before any branch, so the most recent response of any kind decides both
        // flags.
        requestSucceeded = protocol.isRequestOk();
        hasError = !protocol.isResultOk();
        // Any kind of request that fails on the network ends here, including profile, delete and
        // add-friend requests, and the pull view is reset.
        if (!protocol.isRequestOk()) {
            ToastUtil.show(getApplicationContext(), R.string.net_work_error);
            finishRefresh(this, false);
            return;
        }
        // 84 is the profile reply. A failed result leaves the cached profile on screen.
        if (protocol.getState() == 84) {
            if (protocol.isResultOk()) {
                userInfo = ((GetUserInfoProtocol) protocol).getUserInfo();
                showProfile();
            }
        } else if (protocol instanceof DiaryListResponse) {
            if (protocol.isResultOk()) {
                // The response fills the cached page the adapter already shows.
                diaries = ((DiaryListResponse) protocol).getPagedList();
                adapter.notifyDataSetChanged();
                // The new page's end flag goes to the pull view before the refresh is ended.
                refreshView.setReachedEnd(diaries.isReachedEnd());
            }
            // This is called whether or not the result was OK, so the pull view leaves its
            // refreshing state after every diary-list reply.
            finishRefresh(this, true);
        } else if (protocol instanceof DeleteResponse) {
            // 删除好友
            if (((DeleteResponse) protocol).isDeleted()) {
                // Clearing this before updateButtons swaps the delete button for the add button.
                isMyfriend = false;
                // 好友列表回来时不再列出他
                PagedList<UserInfo> friends = FriendManager.getInstance(this).getFriends(AccountManager.getInstance(this).getUserId());
                // Both the friend list and its id index drop the user, so the friend cache no
                // longer holds them.
                friends.removeLocal(userId);
                friends.getItemsById().remove(userId);
                updateButtons();
            }
            // The server's message is shown whether or not the delete went through.
            ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
        } else {
            // 加好友：只是发出了好友请求，对方同意后才是好友
            ToastUtil.show(getApplicationContext(), protocol.getResultMessage());
        }
    }
}
