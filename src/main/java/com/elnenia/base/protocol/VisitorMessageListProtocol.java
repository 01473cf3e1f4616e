/*
 * Pages the visitor messages of one space into a shared PagedList of VisitorMessage entries.
 * requestVisitorMessages puts the numeric space type and object id, with the inherited pageSize
 * and lastId cursor, into a GET URL and submits this handler to dataStore. parseSuccess turns the
 * response's "items" array into messages, and handleSuccess clears the list on a refresh before
 * appending. A page shorter than pageSize ends the list.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.log.Logger;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.VisitorMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class VisitorMessageListProtocol extends ListProtocol<VisitorMessage>
{
  public VisitorMessageListProtocol(Context context, boolean refresh, PagedList<VisitorMessage> pagedList, ApiConfig callback)
  {
    super(context, refresh, pagedList, callback);
  }

  public final void requestVisitorMessages(int spaceType, long objectId)
  {
    this.path = "visited/%d/%d/message?pageSize=%d&lastId=%d";
    // Example: type 2, id 7, page size 20 and cursor 0 give
    // "visited/2/7/message?pageSize=20&lastId=0".
    String str = this.baseUrl + String.format(this.path, new Object[] { Integer.valueOf(spaceType), Long.valueOf(objectId), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId) });
    HttpRequest request = new HttpRequest(str);
    request.setMethod(HttpMethod.GET);
    setRequest(request);
    this.state = 65;
    this.dataStore.submitRequest(this);
  }

  @Override
  public final boolean parseSuccess()
  {
    this.request.getResponseText();
    this.items = parseVisitorMessages();
    return true;
  }

  private ArrayList<VisitorMessage> parseVisitorMessages()
  {
    ArrayList<VisitorMessage> result = new ArrayList<VisitorMessage>();
    try
    {
      // Only code 0 is parsed. An empty or missing array ends the list but leaves the result code
      // at 0, and codes other than 0 and 1 leave the end flag alone.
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
              // Messages for which fromJson returns null are skipped, so a page can be shorter
              // than the array.
              VisitorMessage message = VisitorMessage.fromJson(array.getJSONObject(j));
              if (message != null)
                result.add(message);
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
      // Only JSONException is caught; messages parsed before it are still returned.
      Logger.getLogger("GetVisitorMessageListProtocol").error(e.getMessage(), e);
    }
    return result;
  }

  @Override
  public final void handleSuccess()
  {
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      // A refresh that returns nothing keeps the old messages, since clearing happens only when a
      // new page has arrived.
      if (this.refresh)
        this.pagedList.clear();
      // Example: with pageSize 20, a refresh returning 8 messages leaves exactly those 8 in the
      // list and marks it ended.
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
  }
}
