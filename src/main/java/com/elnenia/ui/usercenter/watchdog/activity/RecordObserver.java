/*
 * Handles every ProfileCache reply for FourthTabHelper and keeps its list, header count and empty
 * text in step. The protocol state picks the branch: 45 and 126 deliver a page of records by type
 * or by user name, and 46 reports a deletion, after which the type list is reloaded from cursor 0.
 * When a failed request leaves the list empty, the network text is shown. Every reply ends by
 * hiding the loading view and showing the list.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.GetGroupProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.GetNamedGroupProtocol;
import com.elnenia.data.model.UserRecordEntry;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

final class RecordObserver implements ApiConfig {
  final FourthTabHelper owner;

  RecordObserver(FourthTabHelper helper) {
    this.owner = helper;
  }

  @Override
  public final void onResponse(ProtocolHandlerBase protocol) {
	  GetGroupProtocol groupProtocol;
	 
	  if (protocol.isRequestOk()) {
		  // State 45 results are cast to GetGroupProtocol and state 126 results to
		  // GetNamedGroupProtocol.
		  if (protocol.getState() == 45) {
			  if (protocol.isResultOk()){
				  groupProtocol = (GetGroupProtocol) protocol;
				  // Result code 1 means there is nothing to show. The footer is removed, the
				  // header count is set to 0, and reachedEnd is set so that paging stops.
				  if (protocol.getResultCode() != 1) {
					  this.owner.recordPage = groupProtocol.getPagedList();
					  ArrayList pageItems = this.owner.recordPage.getItems();
					  this.owner.recordCount = pageItems.size();
					  ((WatchdogMainActivity) this.owner.activity).setHeaderCount(this.owner.recordCount);
					  // Appends only indices past what is already listed. For example, with 20
					  // shown and 35 returned it adds 20 to 34 and sets lastCreatedOn from item
					  // 34; RecordListAdapter sends that cursor for the next page. A one-item
					  // result sets it from that item.
					  for (int i = this.owner.listView.items.size(); i < pageItems.size(); i++) {
						  this.owner.listView.items.add((UserRecordEntry) pageItems.get(i));
						  if (i == -1 + pageItems.size()) 
			                  FourthTabHelper.lastCreatedOn = ((UserRecordEntry) pageItems.get(i)).getCreatedOn();
			            }
			            this.owner.listView.notifyDataSetChanged();
			            // Only a page that reports its end removes the footer; otherwise the
			            // footer stays for the next request.
			            if (groupProtocol.getPagedList().isReachedEnd())
			            {
			              this.owner.listView.removeFooter();
			              this.owner.reachedEnd = true;
			            }
			          } else {
			            this.owner.listView.removeFooter();
			            this.owner.listView.notifyDataSetChanged();
			            ((WatchdogMainActivity)this.owner.activity).setHeaderCount(0);
			            this.owner.reachedEnd = true;
			          }
			          if (this.owner.listView.items.isEmpty())
			        this.owner.setEmptyState(true, false);
			        else
			          this.owner.setEmptyState(false, false);
			        }
			        else
			        {
			          // A result error keeps whatever is already listed and only removes the
			          // footer.
			          ToastUtil.show(this.owner.activity, protocol.getResultMessage());
			          this.owner.listView.removeFooter();
			          if (this.owner.listView.items.isEmpty())
				        this.owner.setEmptyState(true, false);
				        else
				          this.owner.setEmptyState(false, false);
			        }
			  }
			  else if (protocol.getState() == 46) {
				  if (protocol.isResultOk()){
					  ToastUtil.show(this.owner.activity, this.owner.activity.getText(R.string.delete_succeeded).toString());
					  // The list is cleared so the reload refills it from index 0, matching the
					  // fresh recordPage that clicks and deletes index into.
					  this.owner.listView.items.clear();
					  this.owner.listView.addFooter();
					  // This always reloads the type list, even when the tab was showing a
					  // user-name query.
					  this.owner.profileCache.requestGroup(this.owner.recordType, FourthTabHelper
				              .startTimeMillis(), FourthTabHelper.endTimeMillis(), 0L, true, this.owner.recordObserver);
				  }
				  else {
			            // When a delete fails, nothing is reloaded and the list stays as it was.
			            ToastUtil.show(this.owner.activity, protocol.getResultMessage());
			   }
			  }
			  else if (protocol.getState() == 126){
				  if (protocol.isResultOk())
			      {
			        GetNamedGroupProtocol namedGroupProtocol = (GetNamedGroupProtocol)protocol;
			        if (protocol.getResultCode() != 1)
			        {
			          this.owner.recordPage = namedGroupProtocol.getPagedList();
			          ArrayList pageItems = this.owner.recordPage.getItems();
			          this.owner.recordCount = pageItems.size();
			          ((WatchdogMainActivity)this.owner.activity).setHeaderCount(this.owner.recordCount);
			          // Unlike state 45, the cursor is taken only when the last index is nonzero,
			          // so a one-item result leaves lastCreatedOn unchanged; name-mode paging
			          // sends 0 anyway.
			          for (int i = this.owner.listView.items.size(); i < pageItems.size(); i++)
			          {
			            this.owner.listView.items.add((UserRecordEntry)pageItems.get(i));
			            if ((i != 0) && (i == -1 + pageItems.size()))
			          	FourthTabHelper.lastCreatedOn = ((UserRecordEntry)pageItems.get(i)).getCreatedOn();
			          }
			          this.owner.listView.notifyDataSetChanged();
			          if (namedGroupProtocol.getPagedList().isReachedEnd())
			          {
			            this.owner.listView.removeFooter();
			            this.owner.reachedEnd = true;
			          }
			        }
			        else
			        {
			          this.owner.listView.removeFooter();
			          this.owner.listView.notifyDataSetChanged();
			          ((WatchdogMainActivity)this.owner.activity).setHeaderCount(0);
			          this.owner.reachedEnd = true;
			        }
			      }
			      else
			      {
			        ToastUtil.show(this.owner.activity, protocol.getResultMessage());
			        this.owner.listView.removeFooter();
			      }
			      // For state 126 the empty check runs after both the success path and the error
			      // path.
			      if (this.owner.listView.items.isEmpty())
			    	this.owner.setEmptyState(true, false);
			      else
			    	this.owner.setEmptyState(false, false);
			  }
	  }
	  else{
		  // A transport failure passes isNet as true only when nothing is listed, so existing rows
		  // stay visible.
		  this.owner.listView.removeFooter();
		  if (this.owner.listView.items.isEmpty())
	    	this.owner.setEmptyState(true, true);
	      else
	    	this.owner.setEmptyState(false, false);
	  }
	  // These steps run for every reply, including a delete, so the loading view never stays up
	  // after a response.
	  this.owner.loadingView.setVisibility(View.GONE);
      this.owner.listView.setVisibility(View.VISIBLE);
      this.owner.listView.setLoading(false);
      this.owner.listView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onRequestStart(ProtocolHandlerBase protocol) {
    // Clearing both flags before each request lets RecordListAdapter page again and show its end
    // toast once more.
    this.owner.reachedEnd = false;
    this.owner.toastShown = false;
  }

}
