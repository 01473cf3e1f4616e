/*
 * Requests one page of a space's images and videos and merges the reply into a shared PagedList.
 * The request carries the space type name, the id, the inherited pageSize and the lastId cursor,
 * and is submitted to dataStore. parseSuccess turns the response's "items" array into
 * ImageVideoItem entries, and an empty or missing array becomes result code 1 and ends the list.
 * handleSuccess then replaces the list on a refresh or appends otherwise, and ends it when the
 * page is shorter than pageSize.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.ImageVideoItem;
import com.elnenia.data.model.PagedList;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Pages the images and videos of a space (state 60).
 */
public final class SpaceImageVideoListProtocol extends ListProtocol<ImageVideoItem>
{
  public SpaceImageVideoListProtocol(Context context, boolean refresh, PagedList<ImageVideoItem> pagedList, ApiConfig apiConfig)
  {
    super(context, refresh, pagedList, apiConfig);
  }

  /**
   * Pages the images and videos of one space, e.g. "space/wedding/7/imagevideo?pageSize=20&lastId=0".
   */
  public final void requestImageVideos(String spaceTypeName, long spaceId)
  {
    this.path = "space/%s/%d/imagevideo?pageSize=%d&lastId=%d";
    // The space type arrives already as a name and is formatted as given. path keeps the unfilled
    // template, while the request gets the filled URL.
    HttpRequest request = new HttpRequest(this.baseUrl + String.format(this.path, spaceTypeName, spaceId, this.pageSize, this.lastId));
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 60;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.items = parseImageVideos();
    return true;
  }

  private ArrayList<ImageVideoItem> parseImageVideos()
  {
    ArrayList<ImageVideoItem> result = new ArrayList<ImageVideoItem>();
    try
    {
      // Only code 0 is parsed. Code 1 just ends the list, and any other code returns an empty list
      // with the end flag unchanged.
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
              // Entries for which fromJson returns null are skipped, so a page can be shorter than
              // the array.
              ImageVideoItem item = ImageVideoItem.fromJson(array.getJSONObject(j));
              if (item != null)
                result.add(item);
            }
            return result;
          }
          // An empty array becomes code 1, which lets handleSuccess clear the list when a refresh
          // finds nothing.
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
      // Items parsed before an exception are still returned, and the end flag keeps its earlier
      // value.
      Logger.getLogger("GetSpaceImageVideoListProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      // Clearing waits for a non-empty page, or for an empty refresh that reached the end.
      if (this.refresh)
        this.pagedList.clear();
      // Example: with pageSize 20, a refresh that returns 12 items leaves the list holding exactly
      // those 12, and the list is marked ended.
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
    else if (this.refresh && this.resultCode == 1)
      this.pagedList.clear();
  }

  protected SpaceImageVideoListProtocol()
  {
    super(null, false, null, null);
  }
}
