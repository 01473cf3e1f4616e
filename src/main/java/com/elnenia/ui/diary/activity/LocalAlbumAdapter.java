/*
 * Shows local image paths in LocalAlbumActivity's picker grid, loading each through the shared
 * LocalImageLoader under the context activity's id. It keeps no view holder and looks up the image
 * view on every bind.
 */
package com.elnenia.ui.diary.activity;

import android.view.View;
import android.widget.ImageView;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.LocalImageLoader;

import java.util.List;

final class LocalAlbumAdapter extends BaseListAdapter {
  
  final LocalAlbumActivity activity;
  
  private LocalImageLoader imageLoader;
  private BaseActivity ownerActivity;

  @Override
  public Object createHolder(View view, Object object) {
    return null;
  }

  @Override
  public void bindView(Object obj, int pos, View view) {
    String path = (String) obj;
    ImageView imageView = (ImageView) view.findViewById(R.id.img_select_photo);
    imageLoader.display(path, imageView, ownerActivity.getActivityId(), 
        R.drawable.image_placeholder, "");
  }

  /**
   * Two activities are taken: LocalAlbumActivity is kept as activity, while the BaseActivity
   * context feeds the super constructor and supplies the id for image loading.
   */
  public LocalAlbumAdapter(LocalAlbumActivity activity, BaseActivity context, int textViewResourceId, List objects) {
    super(context, R.layout.local_album_item, objects);
    this.activity = activity;
    ownerActivity = context;
    imageLoader = LocalImageLoader.getInstance();
  }
  
}
