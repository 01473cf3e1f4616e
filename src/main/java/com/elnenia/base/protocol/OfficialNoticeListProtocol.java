/*
 * Loads one page of official notices for a city and space kind into a shared PagedList.
 * requestNotices builds a GET URL from the city, the space kind name, the inherited pageSize and
 * the lastId cursor, then submits this handler to dataStore. parseSuccess turns the response's
 * "items" array into items, and handleSuccess appends that page. The parent is given false for
 * refresh, and handleSuccess never clears, so each page adds to what the list already holds.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.Notice;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

public final class OfficialNoticeListProtocol extends ListProtocol<Notice>
{
  /**
   * The city used by the last request, stored after non-positive ids have been replaced.
   */
  private long cityId;

  public OfficialNoticeListProtocol(Context context, PagedList<Notice> pagedList, ApiConfig callback)
  {
    super(context, false, pagedList, callback);
  }

  public final void requestNotices(long cityId, int spaceType)
  {
    this.cityId = cityId;
    // Non-positive ids such as 0 or -5 fall back to city 1, so the URL never carries a zero or
    // negative city.
    if (this.cityId <= 0L)
      this.cityId = 1L;
    this.path = "notice/official/city/%d/space_kind/%s?pageSize=%d&lastId=%d";
    // Example: city 3, page size 20 and cursor 0 give
    // "notice/official/city/3/space_kind/<name>?pageSize=20&lastId=0"; the space kind is sent as
    // its lookup name, not its number.
    String str = this.baseUrl + String.format(this.path, new Object[] { Long.valueOf(this.cityId), SpaceTypeLookup.getSpaceTypeName(spaceType), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    // The state is set before dataStore.submitRequest receives this handler, so it is already in
    // place when the request is queued.
    this.state = 16;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.items = parseNotices();
    return true;
  }

  private ArrayList<Notice> parseNotices()
  {
    ArrayList<Notice> result = new ArrayList<Notice>();
    try
    {
      // Only result code 0 is parsed. Code 1 only ends the list, and any other code returns an
      // empty list without touching the end flag.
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
              // Entries for which fromJson returns null are skipped, so a page can hold fewer
              // items than the array.
              Notice notice = Notice.fromJson(array.getJSONObject(j));
              if (notice != null)
                result.add(notice);
            }
            return result;
          }
          // An empty array is rewritten to code 1 and ends paging, the same as a reply with no
          // "items" key below.
          this.resultCode = 1;
          this.pagedList.setReachedEnd(true);
        }
        else
        {
          this.resultCode = 1;
          this.pagedList.setReachedEnd(true);
        }
      }
      else if (this.resultCode == 1)
      {
        this.pagedList.setReachedEnd(true);
      }
    }
    catch (Exception e)
    {
      // On an exception, the notices parsed before it are still returned, and the end flag keeps
      // whatever value it had.
      Logger.getLogger("GetOfficialNoticeListProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    // An empty page appends nothing; only the end flag set during parsing stops further loads.
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
  }
}
