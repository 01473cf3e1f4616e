/*
 * Loads the platform entries of one space, parsed as ContactPath items, into a shared PagedList.
 * requestPlatform builds a GET path from the space's type name and object id, with no page size or
 * cursor, and submits this handler to dataStore. parseSuccess turns the response's "items" array
 * into entries, and handleSuccess clears the list before appending when refresh is set. The
 * constructor passes true for refresh to the parent in every case.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.data.model.ContactPath;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SpacePlatformProtocol extends ListProtocol<ContactPath>
{
  public SpacePlatformProtocol(Context context, boolean refresh, PagedList<ContactPath> pagedList, ApiConfig callback)
  {
    super(context, true, pagedList, callback);
  }

  public final void requestPlatform(ZmObject space)
  {
    // Example: a space with type name <name> and id 7 gives "space/<name>/7/platform".
    this.path = "space/%s/%d/platform";
    String str = this.baseUrl + String.format(this.path, new Object[] { SpaceTypeLookup.getSpaceTypeName(space.getSpaceType()), Long.valueOf(space.getZmObjectId()) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 66;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.request.getResponseText();
    this.items = parsePlatforms();
    return true;
  }

  private ArrayList<ContactPath> parsePlatforms()
  {
    ArrayList<ContactPath> result = new ArrayList<ContactPath>();
    try
    {
      // Only code 0 is parsed. An empty or missing array ends the list but, unlike several sibling
      // protocols, leaves the result code at 0.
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
              // Entries for which fromJson returns null are skipped, so the page may be shorter
              // than the array.
              ContactPath contactPath = ContactPath.fromJson(array.getJSONObject(j));
              if (contactPath != null)
                result.add(contactPath);
            }
            return result;
          }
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
      // Only JSONException is caught; entries parsed before it are still returned.
      Logger.getLogger("GetContactPathProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      // An empty reply leaves the old entries in place, because clearing only happens here, with a
      // new page in hand.
      if (this.refresh)
        this.pagedList.clear();
      // Example: with pageSize 20, a reply of 3 entries replaces the list with those 3 and ends
      // it.
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
  }
}
