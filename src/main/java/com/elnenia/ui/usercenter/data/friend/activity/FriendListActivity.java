/*
 * Shows the friend list of the user whose id arrives in the intent extra, loading it through
 * FriendManager with this activity as the response callback. onCreate builds the top bar, shows a
 * wait dialog and requests the first page; pull-to-refresh asks again through RefreshListener.
 * onResponse stores the paged data, switches between the list and the empty view, and fills the
 * adapter through updateList, which the delete callback also calls after removing a friend. Taps
 * open a friend's card, and long-press deletion is wired only when the shown user is the current
 * user.
 */
package com.elnenia.ui.usercenter.data.friend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.protocol.FriendListResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.data.cache.FriendManager;
import com.elnenia.data.cache.ProfileCache;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.PullToRefreshListView;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.usercenter.data.friend.adapter.FriendAdapter;

import java.util.ArrayList;

public class FriendListActivity extends BaseActivity {
   protected static final String TAG = FriendListActivity.class.getSimpleName();
   /**
    * Null until the first updateList call creates it; the item listeners and ConfirmDeleteListener
    * read rows from it by position.
    */
   FriendAdapter adapter;
   PullToRefreshListView refreshList;
   private ListView listView;
   private View emptyView;
   FriendManager manager;
   /**
    * Items of the current paged data, shared with the adapter; DeleteFriendCallback removes a user
    * from it before calling updateList.
    */
   ArrayList<UserInfo> friends;
   private PagedList<UserInfo> friendData;
   long userId;
   private AdapterView.OnItemClickListener itemClickListener = new FriendItemClickListener(this);
   private AdapterView.OnItemLongClickListener itemLongClickListener = new FriendItemLongClickListener(this);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.friend_list_activity);
      ZhimaTopbar topBar = (ZhimaTopbar)this.findViewById(R.id.ztop_bar_layout);
      LinearLayout left = (LinearLayout)View.inflate(this, R.layout.topbar_left_back, null);
      RelativeLayout right = (RelativeLayout)View.inflate(this, R.layout.topbar_right_buttons, null);
      topBar.setRightView(right);
      topBar.setLeftView(left);
      View rightView = topBar.findViewById(R.id.layout_titlebar_leftButton);
      rightView.setOnClickListener(new BackClickListener(this));
      TextView centerTextView = (TextView)topBar.findViewById(R.id.txt_topbar_title);
      // The title is a fixed string set in code rather than taken from resources.
      centerTextView.setText("\u597d\u53cb\u5217\u8868");
      this.refreshList = (PullToRefreshListView)this.findViewById(R.id.refresh_lstv);
      this.listView = (ListView)this.refreshList.getRefreshableView();
      this.emptyView = this.findViewById(R.id.layout_empty);
      this.manager = FriendManager.getInstance(this);
      Intent intent = this.getIntent();
      // Falls back to -1 when the intent carries no id extra.
      this.userId = intent.getLongExtra("activity_extra", -1L);
      // The wait dialog shown here is dismissed at the top of onResponse, whatever the outcome.
      this.showProgressById((String)null, R.string.progress_please_wait);
      this.manager.requestFriends(this.userId, true, this);
      this.refreshList.setOnRefreshListener(new RefreshListener(this));
      this.listView.setOnItemClickListener(this.itemClickListener);
      // Only the current user's own list gets the delete-on-long-press listener; for anyone else
      // it is cleared, so a long press does nothing.
      if(ProfileCache.getInstance(this).isCurrentUser(this.userId)) {
         this.listView.setOnItemLongClickListener(this.itemLongClickListener);
      } else {
         this.listView.setOnItemLongClickListener(null);
      }

   }

   @Override
   public final void onResponse(ProtocolHandlerBase response) {
      this.dismissProgress();
      if(response.isRequestOk()) {
         // Data is taken only when the state is 107 and the result is ok; other successful replies
         // still end the refresh below without touching the list.
         if(response.getState() == 107 && response.isResultOk()) {
            FriendListResponse data = (FriendListResponse)response;
            this.friendData = data.getPagedList();
            // An empty page switches to the empty view, but updateList still runs so the adapter
            // holds the empty data.
            if(this.friendData.isEmpty()) {
               this.setEmptyState(true);
            }

            this.updateList();
            // Passes the page's end flag on to the pull-to-refresh list.
            this.refreshList.setReachedEnd(this.friendData.isReachedEnd());
         }

         PullToRefreshListView list = this.refreshList;
         this.refreshList.isPullDownRefresh();
         list.onRefreshComplete();
      } else {
         // A failed request shows a toast and resets the pull state instead of completing the
         // refresh.
         ToastUtil.show(this, R.string.request_failed, 0);
         PullToRefreshListView list = this.refreshList;
         list.resetState();
      }

   }

   @Override
   public final void onRequestStart(ProtocolHandlerBase request) {
      // Each new request shows the list again; onResponse switches back to the empty view if the
      // reply has no friends.
      this.setEmptyState(false);
   }

   @Override
   protected void onRestart() {
      // Rereads the friends for userId from FriendManager only after a response has set
      // friendData, so a restart before the first load leaves the screen unchanged.
      if(this.friendData != null) {
         this.friendData = FriendManager.getInstance(this).getFriends(this.userId);
         if(this.friendData.isEmpty()) {
            this.setEmptyState(true);
         } else {
            this.setEmptyState(false);
         }

         this.updateList();
      }

      super.onRestart();
   }

   /**
    * Needs friendData to be set. The first call creates the adapter and attaches it to the list,
    * and later calls swap in the new items and notify the list.
    */
   final void updateList() {
      this.friends = this.friendData.getItems();
      if(this.adapter == null) {
         this.adapter = new FriendAdapter(this, R.layout.friend_list_item, this.friends);
         this.listView.setAdapter(this.adapter);
      } else {
         this.adapter.setData(this.friends);
         this.adapter.notifyDataSetChanged();
      }

   }

   private void setEmptyState(boolean isEmpty) {
      // The list and the empty view are always shown one at a time.
      if(isEmpty) {
         this.refreshList.setVisibility(View.GONE);
         this.emptyView.setVisibility(View.VISIBLE);
      } else {
         this.refreshList.setVisibility(View.VISIBLE);
         this.emptyView.setVisibility(View.GONE);
      }

   }
}
