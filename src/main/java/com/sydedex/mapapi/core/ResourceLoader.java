package com.sydedex.mapapi.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

/**
 * 加载SDK自带图片（assets/sydedex/&lt;名称&gt;.png，按 ImageResource 顺序）。
 * An image missing from the assets is replaced by a small solid-colour placeholder, one colour
 * per state (normal, disabled, selected).
 */
public final class ResourceLoader
{
  public static ResourceLoader instance;

  private static final int[] PLACEHOLDER_COLORS = { Color.argb(96, 0, 0, 0), Color.rgb(66, 133, 244),
      Color.rgb(189, 189, 189), Color.rgb(25, 90, 200), Color.rgb(66, 133, 244), Color.rgb(189, 189, 189),
      Color.rgb(25, 90, 200) };

  private final Context context;
  private final Bitmap[] bitmaps = new Bitmap[ImageResource.values().length];

  public ResourceLoader(Context context)
  {
    this.context = context;
    instance = this;
  }

  public final void load()
  {
    ImageResource[] all = ImageResource.values();
    for (int i = 0; i < all.length; i++)
    {
      Bitmap bitmap = null;
      InputStream in = null;
      try
      {
        in = this.context.getAssets().open("sydedex/" + all[i].name() + ".png");
        bitmap = BitmapFactory.decodeStream(in);
      }
      catch (IOException e)
      {
      }
      finally
      {
        if (in != null)
          try
          {
            in.close();
          }
          catch (IOException e)
          {
          }
      }
      if (bitmap == null)
      {
        bitmap = Bitmap.createBitmap(all[i] == ImageResource.ewatermark ? 64 : 46, all[i] == ImageResource.ewatermark ? 16 : 33,
            Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PLACEHOLDER_COLORS[i]);
      }
      this.bitmaps[i] = bitmap;
    }
  }

  public final Bitmap getBitmap(int ordinal)
  {
    return this.bitmaps[ordinal];
  }
}
