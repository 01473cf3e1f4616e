// Stand-in: obfuscated protobuf 2 runtime name for UnknownFieldSet.Builder; hands on to
// com.google.protobuf.UnknownFieldSet.Builder.
package com.google.a;

import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class el
{
  private final UnknownFieldSet.Builder builder;

  el(UnknownFieldSet.Builder builder)
  {
    this.builder = builder;
  }

  /** build */
  public ek b()
  {
    return new ek(builder.build());
  }

  /** mergeVarintField */
  public el a(int field, int value)
  {
    builder.mergeVarintField(field, value);
    return this;
  }

  /** mergeFieldFrom: false at an end-group tag */
  boolean mergeFieldFrom(int tag, g in) throws IOException
  {
    return builder.mergeFieldFrom(tag, in.in);
  }

  void mergeFrom(ek other)
  {
    builder.mergeFrom(other.fields);
  }
}
