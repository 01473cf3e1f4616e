/*
 * Loads one joke by id with a GET to joke/<id>. parseSuccess builds a Joke from the first element
 * of items and overwrites its id with the requested one. getJoke returns that joke, or null when
 * the reply held none.
 */
package com.elnenia.base.protocol;

import android.content.Context;

import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.http.HttpMethod;
import com.elnenia.base.http.HttpRequest;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.Joke;

import org.json.JSONArray;

public final class GetJokeProtocol extends ProtocolHandlerBase {
    private Joke joke;
    private long jokeId;

    public final Joke getJoke() {
        return this.joke;
    }

    public GetJokeProtocol(Context context, ApiConfig config) {
        super(context, config);
        this.joke = null;
        this.jokeId = 0;
    }

    public final void fetchJoke(long jokeId) {
        this.jokeId = jokeId;
        this.path = "joke/%d";
        // For example, jokeId 7 gives base URL + "joke/7".
        HttpRequest httpRequest = new HttpRequest(String.valueOf(this.baseUrl) + String.format(this.path, Long.valueOf(jokeId)));
        httpRequest.setMethod(HttpMethod.GET);
        setRequest(httpRequest);
        this.state = 19;
        this.dataStore.submitRequest(this);
    }

    @Override
    public final boolean parseSuccess() {
        try {
            if (this.resultCode == 0 && !this.responseJson.isNull("items")) {
                JSONArray items = this.responseJson.getJSONArray("items");
                if (items != null && items.length() > 0) {
                    this.joke = Joke.fromJson(items.getJSONObject(0));
                    if (this.joke != null) {
                        // The requested id replaces whatever id the JSON produced.
                        this.joke.setId(this.jokeId);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.getLogger("GetJokeProtocol").error("接收到的数据包:<" + this.responseBody + ">", e);
        }
        // True is returned on every path, so a null from getJoke is the only sign of a missing or
        // unreadable joke.
        return true;
    }

    @Override
    public final void handleSuccess() {
    }
}
