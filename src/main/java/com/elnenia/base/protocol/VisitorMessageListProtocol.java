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
  public VisitorMessageListProtocol(Context paramContext, boolean paramBoolean, PagedList<VisitorMessage> paramPagedList, ApiConfig paramApiConfig)
  {
    super(paramContext, paramBoolean, paramPagedList, paramApiConfig);
  }

  public final void requestVisitorMessages(int paramInt, long paramLong)
  {
    // Example: kind 3, id 42, pageSize 20 and cursor 0 give
    // "visited/3/42/message?pageSize=20&lastId=0".
    this.path = "visited/%d/%d/message?pageSize=%d&lastId=%d";
    String str = this.baseUrl + String.format(this.path, new Object[] { Integer.valueOf(paramInt), Long.valueOf(paramLong), Integer.valueOf(this.pageSize), Long.valueOf(this.lastId) });
    HttpRequest localHttpRequest = new HttpRequest(str);
    localHttpRequest.setMethod(HttpMethod.GET);
    setRequest(localHttpRequest);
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

  /**
   * Only code 0 with a non-empty items array returns entries; null parses are dropped. Code 0
   * without items, or code 1, ends the list and leaves resultCode unchanged. A JSONException is
   * logged and the partial list returned; other exceptions are not caught.
   */
  private ArrayList<VisitorMessage> parseVisitorMessages()
  {
    ArrayList<VisitorMessage> localArrayList = new ArrayList<VisitorMessage>();
    try
    {
      if (this.resultCode == 0)
      {
        if (!this.responseJson.isNull("items"))
        {
          JSONArray localJSONArray = this.responseJson.getJSONArray("items");
          if ((localJSONArray != null) && (localJSONArray.length() > 0))
          {
            int i = localJSONArray.length();
            for (int j = 0; j < i; j++)
            {
              VisitorMessage localVisitorMessage = VisitorMessage.fromJson(localJSONArray.getJSONObject(j));
              if (localVisitorMessage != null)
                localArrayList.add(localVisitorMessage);
            }
            return localArrayList;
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
    catch (JSONException localJSONException)
    {
      Logger.getLogger("GetVisitorMessageListProtocol").error(localJSONException.getMessage(), localJSONException);
    }
    return localArrayList;
  }

  @Override
  public final void handleSuccess()
  {
    if ((this.items != null) && (!this.items.isEmpty()))
    {
      // Clearing waits for a non-empty page, so an empty refresh keeps the old messages.
      if (this.refresh)
        this.pagedList.clear();
      this.pagedList.appendPage(this.items, null);
      // A short page means there is nothing more to load
      if (this.items.size() < this.pageSize)
        this.pagedList.setReachedEnd(true);
    }
  }
}
