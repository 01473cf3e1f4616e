/*
 * Loads the focus images of one space, as CommentItem entries, into a shared PagedList.
 * requestFocusImages builds a GET path from the space's type name and object id, with no page size
 * or cursor, and submits this handler to dataStore. parseSuccess fills items from the response's
 * "items" array, turning an empty or missing array into result code 1 and an ended list.
 * handleSuccess then replaces or extends the list, depending on refresh.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;

import java.util.ArrayList;

import org.json.JSONArray;

public final class SpaceFocusImagesProtocol extends ListProtocol<CommentItem>
{
  public SpaceFocusImagesProtocol(Context context, boolean refresh, PagedList<CommentItem> pagedList, ApiConfig callback)
  {
    super(context, refresh, pagedList, callback);
  }

  public final void requestFocusImages(ZmObject space)
  {
    // Example: a space with type name <name> and id 7 gives "space/<name>/7/image/focus". Here
    // path holds the filled path, and baseUrl is prefixed on the next line.
    this.path = String.format("space/%s/%d/image/focus", new Object[] { SpaceTypeLookup.getSpaceTypeName(space.getSpaceType()), Long.valueOf(space.getZmObjectId()) });
    String str = this.baseUrl + this.path;
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 59;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.items = parseFocusImages();
    return true;
  }

  private ArrayList<CommentItem> parseFocusImages()
  {
    ArrayList<CommentItem> result = new ArrayList<CommentItem>();
    try
    {
      // Only code 0 is parsed. Code 1 ends the list, and other codes return an empty list with the
      // end flag untouched.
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
              // Entries for which fromJson returns null are dropped, so the page may be shorter
              // than the array.
              CommentItem item = CommentItem.fromJson(array.getJSONObject(j));
              if (item != null)
                result.add(item);
            }
            return result;
          }
          // Rewriting the code to 1 is what lets handleSuccess clear the list when a refresh comes
          // back empty.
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
      // On an exception, the items parsed before it are still returned, and the end flag stays as
      // it was.
      Logger.getLogger("GetSpaceFocusImagesProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    // The list is cleared once a non-empty page, or an empty refresh that reached the end, has
    // arrived, so a failed refresh keeps what was shown.
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      if (this.refresh)
        this.pagedList.clear();
      // Example: with pageSize 20, a 7-item page is appended and then ends the list, while a
      // 20-item page leaves it open for another load.
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
    else if (this.refresh && this.resultCode == 1)
      this.pagedList.clear();
  }
}
