// Stand-in: obfuscated protobuf 2 runtime name for GeneratedMessage.Builder.
package com.google.a;

import java.io.IOException;

/**
 * Tracks dirtiness between nested builders. Once built under a parent, the builder is marked
 * clean. Its next change through r() then calls the parent's a() once, and the builder stays dirty
 * after that.
 */
public abstract class cx extends c
{
  private final cz builderParent;
  private cz parentForChildren;
  private boolean isClean;
  private ek unknownFields = ek.DEFAULT;

  protected cx()
  {
    this(null);
  }

  protected cx(cz parent)
  {
    this.builderParent = parent;
  }

  /** clone */
  public cx g()
  {
    return (cx)b();
  }

  /** internalGetFieldAccessorTable */
  protected abstract de d_();

  /** onBuilt */
  protected void n()
  {
    if (builderParent != null)
      isClean = true;
  }

  /** onChanged */
  protected final void r()
  {
    if (isClean && builderParent != null)
    {
      builderParent.a();
      isClean = false;
    }
  }

  /** isClean */
  protected boolean p()
  {
    return isClean;
  }

  /** getParentForChildren */
  protected cz q()
  {
    if (parentForChildren == null)
      parentForChildren = new cz()
      {
        @Override
        public void a()
        {
          r();
        }
      };
    return parentForChildren;
  }

  /** getUnknownFields */
  public final ek e_()
  {
    return unknownFields;
  }

  /** setUnknownFields */
  public final cx c(ek fields)
  {
    unknownFields = fields;
    r();
    return this;
  }

  /** mergeUnknownFields */
  public final cx d(ek fields)
  {
    el merged = ek.a(unknownFields);
    merged.mergeFrom(fields);
    unknownFields = merged.b();
    r();
    return this;
  }

  /** parseUnknownField: false at an end-group tag */
  protected boolean a(g in, el unknown, cs registry, int tag) throws IOException
  {
    return unknown.mergeFieldFrom(tag, in);
  }
}
