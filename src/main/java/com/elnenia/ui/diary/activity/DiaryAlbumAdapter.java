/*
 * Binds a list of image file paths to album cells, keeping each cell's image view in an
 * AlbumViewHolder. Paths found in LocalAlbumActivity's static selection set get a highlighted
 * background. Images load through the shared LocalImageLoader, keyed to the owning activity's id.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.LocalImageLoader;

import java.util.List;

final class DiaryAlbumAdapter extends BaseListAdapter {
  
  private LocalImageLoader imageLoader;
  private BaseActivity activity;
  
  @Override
  public Object createHolder(View view, Object tag) {
    AlbumViewHolder holder = new AlbumViewHolder();
    ImageView imageView = (ImageView) view.findViewById(R.id.img_photo);
    holder.itemView = view;
    holder.imageView = imageView;
    return holder;
  }

  @Override
  public void bindView(Object obj, int pos, View view) {
    String path = (String) obj;
    AlbumViewHolder holder = (AlbumViewHolder) getHolder(view, path);
    // Selection is read from the static set on every bind, so reused cells show the current state.
    // Unselected cells have their background cleared, so a reused view does not keep an old
    // highlight.
    if (LocalAlbumActivity.selectedPaths.contains(path)) {
      view.setBackgroundDrawable(LocalAlbumActivity.selectedDrawable);
      view.setBackgroundColor(activity.getResources().getColor(R.color.topbar_button_select_bg));
    } else {
      view.setBackgroundDrawable(null);
    }
    imageLoader.display(path, holder.imageView, activity.getActivityId(), R.drawable.image_placeholder, "m");
  }
  
  public DiaryAlbumAdapter(BaseActivity activity, int textViewResourceId, List<String> objects) {
    super(activity, R.layout.diary_album_item, objects);
    imageLoader = LocalImageLoader.getInstance();
    this.activity = activity;
  }
  
}
