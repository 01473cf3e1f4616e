/*
 * Feeds a grid with the shared EmojiParser's emoji list, one cell per entry, in list order. Each
 * cell shows the emoji's bitmap, carries its EmojiTag as the view tag, and sends taps to the one
 * listener given at construction, so that listener reads the tapped emoji from the clicked view's
 * tag.
 */
package com.elnenia.ui.diary.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.image.EmojiParser;
import com.elnenia.ui.image.EmojiTag;

import java.util.ArrayList;

/**
 * The emoji panel: one cell per emoji, tagged with its EmojiTag; a tap goes to the listener.
 */
final class EmojiGridAdapter extends BaseAdapter {

  private final Context context;

  private final ArrayList<EmojiTag> emojis;

  private final View.OnClickListener listener;

  EmojiGridAdapter(Context context, View.OnClickListener listener) {
    this.context = context;
    // This is the parser's own list rather than a copy, so the count follows whatever that list
    // holds.
    this.emojis = EmojiParser.getInstance(context).getEmojiList();
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return emojis.size();
  }

  @Override
  public Object getItem(int position) {
    return emojis.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // Recycled cells are reused, and tag and listener are set again on every call so a reused view
    // never keeps the previous emoji.
    if (view == null) {
      view = View.inflate(context, R.layout.item_face, null);
    }
    EmojiTag emoji = emojis.get(position);
    ((ImageView) view.findViewById(R.id.item_stream_image)).setImageBitmap(emoji.getBitmap());
    view.setTag(emoji);
    view.setOnClickListener(listener);
    return view;
  }

}
