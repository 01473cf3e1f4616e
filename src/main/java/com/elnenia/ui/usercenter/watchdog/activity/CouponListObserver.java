/*
 * Handles replies to ListSection's coupon requests and updates the list, the header count and the
 * empty view. The protocol state picks the branch: 6 carries a GetMyCouponListProtocol page, 127
 * carries a SearchCardProtocol page, and 7 reports a deletion, after which the favorites are
 * fetched again from the start. onRequestStart clears the owner's end and toast flags before each
 * request. Every reply ends by showing the list and clearing its loading state.
 */
package com.elnenia.ui.usercenter.watchdog.activity;

import android.view.View;
import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.protocol.GetMyCouponListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SearchCardProtocol;
import com.elnenia.data.model.Coupon;
import com.elnenia.ui.common.view.ToastUtil;

import java.util.ArrayList;

final class CouponListObserver implements ApiConfig {
  final ListSection owner;

  CouponListObserver(ListSection section) {
    this.owner = section;
  }

  @Override
  public final void onResponse(ProtocolHandlerBase protocol) {
    if (protocol.isRequestOk()) {
    	
      if (protocol.getState() == 6) {
        if (protocol.isResultOk())
        {
          GetMyCouponListProtocol couponListProtocol = (GetMyCouponListProtocol)protocol;
          // Result code 1 is handled as an empty result. The footer is removed, the header count
          // becomes 0, and loading is set to true so that CouponListAdapter stops asking for
          // pages.
          if (protocol.getResultCode() != 1)
          {
            this.owner.pagedList = couponListProtocol.getPagedList();
            ArrayList pageItems = this.owner.pagedList.getItems();
            this.owner.itemCount = pageItems.size();
            ((WatchdogMainActivity)this.owner.context).setHeaderCount(this.owner.itemCount);
            // Only indices past those already shown are appended. With 10 shown and 25 returned,
            // items 10 to 24 are added and lastLoadTime comes from item 24; a one-item result
            // leaves lastLoadTime unchanged because i is 0.
            for (int i = this.owner.listView.items.size(); i < pageItems.size(); i++)
            {
              this.owner.listView.items.add((Coupon)pageItems.get(i));
              if ((i != 0) && (i == -1 + pageItems.size()))
                ListSection.lastLoadTime = ((Coupon)pageItems.get(i)).getCreatedOn();
            }
            this.owner.listView.notifyDataSetChanged();
            // At the last page the footer is removed and loading is set to true, which
            // CouponListAdapter.onDataReset reads as no more pages.
            if (couponListProtocol.getPagedList().isReachedEnd())
            {
              this.owner.listView.removeFooter();
              this.owner.loading = true;
            }
          }
          else
          {
            this.owner.listView.removeFooter();
            this.owner.listView.notifyDataSetChanged();
            ((WatchdogMainActivity)this.owner.context).setHeaderCount(0);
            this.owner.loading = true;
          }
        }
        else
        {
          ToastUtil.show(this.owner.context, protocol.getResultMessage());
          this.owner.listView.removeFooter();
        }
        if (this.owner.listView.items.isEmpty())
          this.owner.updateEmptyView(true, false);
        else
          this.owner.updateEmptyView(false, false);
      } else if (protocol.getState() == 7)
      {
        if (protocol.isResultOk())
        {
          ToastUtil.show(this.owner.context, this.owner.context.getText(R.string.delete_succeeded).toString());
          // The list is cleared and fetched again from the start with true, so the deleted coupon
          // disappears and row indices match the new page.
          this.owner.listView.items.clear();
          this.owner.listView.addFooter();
          this.owner.cache.requestFavorites(true, this.owner.callback);
        }
        else {
          ToastUtil.show(this.owner.context, protocol.getResultMessage());
        }
      } else if (protocol.getState() == 127)
      {
        if (protocol.isResultOk())
        {
          SearchCardProtocol searchProtocol = (SearchCardProtocol)protocol;
          if (protocol.getResultCode() != 1)
          {
            this.owner.pagedList = searchProtocol.getPagedList();
            ArrayList pageItems = this.owner.pagedList.getItems();
            this.owner.itemCount = pageItems.size();
            ((WatchdogMainActivity)this.owner.context).setHeaderCount(this.owner.itemCount);
            // This follows the same append and cursor rule as the state 6 branch.
            for (int i = this.owner.listView.items.size(); i < pageItems.size(); i++)
            {
              this.owner.listView.items.add((Coupon)pageItems.get(i));
              if ((i != 0) && (i == -1 + pageItems.size()))
                ListSection.lastLoadTime = ((Coupon)pageItems.get(i)).getCreatedOn();
            }
            this.owner.listView.notifyDataSetChanged();
            if (searchProtocol.getPagedList().isReachedEnd())
            {
              this.owner.listView.removeFooter();
              this.owner.loading = true;
            }
          }
          else
          {
            this.owner.listView.removeFooter();
            this.owner.listView.notifyDataSetChanged();
            ((WatchdogMainActivity)this.owner.context).setHeaderCount(0);
            this.owner.loading = true;
          }
        }
        else
        {
          ToastUtil.show(this.owner.context, protocol.getResultMessage());
          this.owner.listView.removeFooter();
        }
        if (this.owner.listView.items.isEmpty())
          this.owner.updateEmptyView(true, false);
        else
          this.owner.updateEmptyView(false, false);
      }
    } else {
      // A failed request passes true as the second argument only when nothing is shown yet, so
      // rows already listed stay visible.
      this.owner.listView.removeFooter();
      if (this.owner.listView.items.isEmpty())
        this.owner.updateEmptyView(true, true);
      else
        this.owner.updateEmptyView(false, false);
    }
    // These steps run after every reply, including deletions and unknown states.
    this.owner.emptyLayout.setVisibility(View.GONE);
    this.owner.listView.setVisibility(View.VISIBLE);
    this.owner.listView.setLoading(false);
    this.owner.listView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onRequestStart(ProtocolHandlerBase protocol) {
    // Clearing both flags lets CouponListAdapter page again and show its end toast once more.
    this.owner.loading = false;
    this.owner.refreshing = false;
  }
}
