/*
 * Loads one page of the users who visited a space and merges it into a shared paged list.
 * requestVisitedUsers records the space, builds a GET URL from the space type, object id, page
 * size and last id, and submits the protocol to the data store. parseSuccess turns the response's
 * "items" array into entries, stamping each with the space's computed id. The list is marked as
 * ended when items are missing or empty, or when the result code is 1. handleSuccess then appends
 * the parsed page.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.data.model.ZmObjectVisitedEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class VisitedUserListProtocol extends ListProtocol<ZmObjectVisitedEntry>
{
  /**
   * Set by requestVisitedUsers and read while parsing, so parsing depends on that call having run
   * first.
   */
  private ZmObject space;

  public VisitedUserListProtocol(Context context, boolean refresh, PagedList<ZmObjectVisitedEntry> pagedList, ApiConfig callback)
  {
    super(context, refresh, pagedList, callback);
  }

  public final void requestVisitedUsers(ZmObject space)
  {
    this.space = space;
    this.path = "visited/%d/%d/user?pageSize=%d&lastId=%d";
    // For example, space type 1, id 42, page size 20 and last id 0 give
    // "visited/1/42/user?pageSize=20&lastId=0" after baseUrl.
    String str = this.baseUrl + String.format(this.path, new Object[] { Integer.valueOf(this.space.getSpaceType()), Long.valueOf(this.space.getZmObjectId()), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 62;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.request.getResponseText();
    this.items = parseVisitedUsers();
    return true;
  }

  private ArrayList<ZmObjectVisitedEntry> parseVisitedUsers()
  {
    ArrayList<ZmObjectVisitedEntry> result = new ArrayList<ZmObjectVisitedEntry>();
    try
    {
      // Any result code other than 0 or 1 yields an empty list and leaves the reached-end flag
      // unchanged.
      if (this.resultCode == 0)
      {
        if (!this.responseJson.isNull("items"))
        {
          JSONArray array = this.responseJson.getJSONArray("items");
          if ((array != null) && (array.length() > 0))
          {
            int i = array.length();
            for (int j = 0; j < i; j++)
            {
              ZmObjectVisitedEntry entry = ZmObjectVisitedEntry.fromJson(array.getJSONObject(j));
              // Entries that fromJson returns as null are dropped, so a page can hold fewer
              // entries than the array.
              if (entry != null)
              {
                entry.setVisitedAt(this.space.computeId());
                result.add(entry);
              }
            }
            return result;
          }
          // Reached when "items" is present but empty.
          this.pagedList.setReachedEnd(true);
        }
        else
        {
          this.pagedList.setReachedEnd(true);
        }
      }
      else if (this.resultCode == 1)
      {
        this.pagedList.setReachedEnd(true);
      }
    }
    catch (JSONException e)
    {
      // Entries parsed before the failing element are still returned.
      Logger.getLogger("GetVisitedUserListProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    // A refresh replaces the pages already loaded; an empty page leaves the list as it is.
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      if (this.refresh)
      {
        this.pagedList.clear();
        this.pagedList.setReachedEnd(false);
      }
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
  }
}
