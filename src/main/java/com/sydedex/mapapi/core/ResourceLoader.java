/*
 * Loads one Bitmap per ImageResource constant from the app assets into an array indexed by
 * ordinal, which getBitmap reads directly; every slot is null until load() runs. The constructor
 * stores itself in the static instance field, so the most recently constructed loader replaces any
 * earlier one. When an asset cannot be opened or decoded, load() draws a placeholder, so after
 * load() no slot is null.
 */
package com.sydedex.mapapi.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

/**
 * 加载SDK自带图片（assets/sydedex/&lt;名称&gt;.png，按 ImageResource 顺序）。
 * An image missing from the assets is replaced by a small placeholder: a zoom button shows its
 * sign (+ or −) in white on a colour of its own, darker when pressed, grey when disabled.
 */
public final class ResourceLoader
{
  public static ResourceLoader instance;

  /**
   * Indexed by ordinal, so it needs one entry per ImageResource constant in declaration order;
   * there are seven of each.
   */
  private static final int[] PLACEHOLDER_COLORS = { Color.argb(96, 0, 0, 0), Color.rgb(66, 133, 244),
      Color.rgb(189, 189, 189), Color.rgb(25, 90, 200), Color.rgb(251, 140, 0), Color.rgb(189, 189, 189),
      Color.rgb(196, 96, 0) };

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
        // decodeStream returns null for data it cannot decode, which the placeholder check below
        // treats like a missing file.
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
        // The watermark placeholder is 64x16, and each zoom button placeholder is 46x33.
        bitmap = Bitmap.createBitmap(all[i] == ImageResource.ewatermark ? 64 : 46, all[i] == ImageResource.ewatermark ? 16 : 33,
            Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PLACEHOLDER_COLORS[i]);
        if (all[i] != ImageResource.ewatermark)
        {
          Canvas canvas = new Canvas(bitmap);
          Paint paint = new Paint();
          paint.setColor(Color.WHITE);
          // A white bar 20 wide and 3 tall spanning x 13 to 33, centred on x 23 in the 46-wide
          // button.
          canvas.drawRect(13, 15, 33, 18, paint);
          // Ordinal 0 (the watermark) is excluded above, so only ordinals 1 to 3, the zoom-in
          // images, get this vertical bar, which turns the minus into a plus.
          if (i <= ImageResource.ezoominselected.ordinal())
            canvas.drawRect(21.5f, 6.5f, 24.5f, 26.5f, paint);
        }
      }
      this.bitmaps[i] = bitmap;
    }
  }

  public final Bitmap getBitmap(int ordinal)
  {
    // An ordinal outside 0 to 6 throws ArrayIndexOutOfBoundsException, and any slot read before
    // load() returns null.
    return this.bitmaps[ordinal];
  }
}
