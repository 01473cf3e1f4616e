/*
 * Builds CardListener messages while recognising none of their fields by name. Merging from a
 * stream hands every non-zero tag to the inherited a(...) along with a collecting set. Merging
 * from another CardListener passes that message's e_() to d(...). Most one-letter overrides funnel
 * into three private routes (mergeFromMessage, mergeFromStream and copyBuilder), and every
 * build-style call goes straight to buildPartial. a() returns true, so this builder always reports
 * itself complete.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.c;
import com.google.a.cs;
import com.google.a.cx;
import com.google.a.cz;
import com.google.a.de;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.e;
import com.google.a.ek;
import com.google.a.el;
import com.google.a.g;

import java.io.IOException;

/**
 * Mutable counterpart of CardListener; keeps every field it reads as an unknown field.
 */
public final class GridPageAdapter extends cx
  implements IndicatorTask
{
  /**
   * The byte argument only selects this constructor overload; its value is ignored.
   */
  GridPageAdapter(cz paramcz, byte paramByte)
  {
    super(paramcz);
  }

  GridPageAdapter()
  {
  }

  @Override
  public final c a(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  @Override
  public final c a(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final c b()
  {
    return copyBuilder();
  }

  @Override
  public final e b(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final dt c(ds paramds)
  {
    return mergeFromMessage(paramds);
  }

  @Override
  public final dv c(g paramg, cs paramcs)
    throws IOException
  {
    return mergeFromStream(paramg, paramcs);
  }

  @Override
  public final e c()
  {
    return copyBuilder();
  }

  @Override
  public final Object clone()
  {
    return copyBuilder();
  }

  @Override
  public final cx g()
  {
    return copyBuilder();
  }

  @Override
  public final ds h()
  {
    return buildPartial();
  }

  @Override
  public final ds i()
  {
    return buildPartial();
  }

  @Override
  public final du j()
  {
    return buildPartial();
  }

  @Override
  public final ds s()
  {
    return CardListener.getDefaultInstance();
  }

  @Override
  protected final de d_()
  {
    return ProtoDescriptors.cardListenerFieldAccessorTable;
  }

  @Override
  public final by c_()
  {
    return CardListener.getDescriptor();
  }

  @Override
  public final boolean a()
  {
    return true;
  }

  private GridPageAdapter copyBuilder()
  {
    // Copies by taking a snapshot with buildPartial and merging it into a new builder;
    // buildPartial also calls n() on this builder.
    return new GridPageAdapter().mergeFrom(buildPartial());
  }

  public final CardListener buildPartial()
  {
    // The (byte)0 only picks the constructor overload; the message receives this builder itself.
    CardListener localMessage = new CardListener(this, (byte)0);
    n();
    return localMessage;
  }

  private GridPageAdapter mergeFromMessage(ds paramds)
  {
    // A CardListener takes the typed merge; any other message type falls back to the inherited
    // generic merge.
    if ((paramds instanceof CardListener))
      return mergeFrom((CardListener)paramds);
    super.a(paramds);
    return this;
  }

  public final GridPageAdapter mergeFrom(CardListener paramMessage)
  {
    // This is an identity comparison: merging the shared default instance is a no-op and skips the
    // call to d(...).
    if (paramMessage != CardListener.getDefaultInstance())
      d(paramMessage.e_());
    return this;
  }

  private GridPageAdapter mergeFromStream(g paramg, cs paramcs)
    throws IOException
  {
    // localel is derived from e_() before any tag is read, and its b() result is stored through
    // c(...) only when the loop exits.
    el localel = ek.a(e_());
    while (true)
    {
      int i = paramg.a();
      // Tag 0 ends the loop, and so does a false return from a(...) for any other tag; both exits
      // store the gathered set and call r() the same way.
      if ((i == 0) || (!a(paramg, localel, paramcs, i)))
      {
        c(localel.b());
        r();
        return this;
      }
    }
  }
}
