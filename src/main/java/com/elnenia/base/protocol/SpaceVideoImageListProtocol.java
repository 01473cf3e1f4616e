/*
 * Pages the content images of one space into a shared PagedList of SpaceContentImage entries.
 * requestVideoImages formats the space type name, object id, inherited pageSize and lastId cursor
 * into a GET URL and submits this handler to dataStore. parseSuccess builds items from the
 * response's "items" array, rewriting an empty or missing array to result code 1 and ending the
 * list. handleSuccess then replaces the list on a refresh or appends otherwise, and ends the list
 * when the page is short.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceContentImage;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SpaceVideoImageListProtocol extends ListProtocol<SpaceContentImage>
{
  public SpaceVideoImageListProtocol(Context context, boolean refresh, PagedList<SpaceContentImage> pagedList, ApiConfig callback)
  {
    super(context, refresh, pagedList, callback);
  }

  /**
   * objectId is the object id and spaceType the space kind, sent as its type name. Example:
   * pageSize 20 and cursor 0 end the URL with "contentimage?pageSize=20&lastId=0".
   */
  public final void requestVideoImages(long objectId, int spaceType)
  {
    this.path = "space/%s/%d/contentimage?pageSize=%d&lastId=%d";
    // The numeric space type is turned into its name through SpaceTypeLookup, while the object id
    // is formatted as a number.
    String str = this.baseUrl + String.format(this.path, new Object[] { SpaceTypeLookup.getSpaceTypeName(spaceType), Long.valueOf(objectId), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    // The state is set before the handler goes to dataStore.submitRequest, so it is in place when
    // the request is queued.
    this.state = 61;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.items = parseVideoImages();
    return true;
  }

  private ArrayList<SpaceContentImage> parseVideoImages()
  {
    ArrayList<SpaceContentImage> result = new ArrayList<SpaceContentImage>();
    try
    {
      // Only code 0 is parsed. Code 1 only ends the list, and other codes return an empty list
      // with the end flag untouched.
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
              // Entries for which fromJson returns null are dropped, so the page can be shorter
              // than the array.
              SpaceContentImage image = SpaceContentImage.fromJson(array.getJSONObject(j));
              if (image != null)
                result.add(image);
            }
            return result;
          }
          // Rewriting an empty array to code 1 is what triggers the clear-on-refresh branch in
          // handleSuccess.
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
      // Images parsed before an exception are still returned, and the end flag keeps its earlier
      // value.
      Logger.getLogger("GetSpaceVideoImageListProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      // Clearing happens after a non-empty page, or after an empty refresh that reached the end.
      if (this.refresh)
        this.pagedList.clear();
      // Example: with pageSize 20, a refresh that returns 5 images clears the list, adds the 5 and
      // marks the list ended.
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
    else if (this.refresh && this.resultCode == 1)
      this.pagedList.clear();
  }
}
