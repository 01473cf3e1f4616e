// Stand-in: obfuscated protobuf 2 runtime name for CodedInputStream; hands on to
// com.google.protobuf.CodedInputStream.
package com.google.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;

public final class g
{
  final CodedInputStream in;

  private g(CodedInputStream in)
  {
    this.in = in;
  }

  /** newInstance(byte[]) */
  public static g a(byte[] data)
  {
    return new g(CodedInputStream.newInstance(data));
  }

  /** newInstance(InputStream) */
  public static g a(InputStream stream)
  {
    return new g(CodedInputStream.newInstance(stream));
  }

  /** readTag */
  public int a() throws IOException
  {
    return in.readTag();
  }

  /** readDouble */
  public double b() throws IOException
  {
    return in.readDouble();
  }

  /** readInt64 */
  public long d() throws IOException
  {
    return in.readInt64();
  }

  /** readInt32 */
  public int e() throws IOException
  {
    return in.readInt32();
  }

  /** readBytes */
  public f j() throws IOException
  {
    return new f(in.readBytes());
  }

  /** readEnum */
  public int l() throws IOException
  {
    return in.readEnum();
  }

  /** readMessage */
  public void a(dv builder, cs registry) throws IOException
  {
    // Unlike CodedInputStream.readMessage, this counts no nesting depth, so deeply nested input
    // never hits the recursion limit.
    int length = in.readRawVarint32();
    int oldLimit = in.pushLimit(length);
    builder.c(this, registry);
    in.checkLastTagWas(0);
    in.popLimit(oldLimit);
  }

  /** readGroup */
  public void a(int fieldNumber, dv builder, cs registry) throws IOException
  {
    // readGroup here also skips the recursion limit check.
    builder.c(this, registry);
    in.checkLastTagWas((fieldNumber << 3) | WireFormat.WIRETYPE_END_GROUP);
  }

  void checkLastTagWas(int tag) throws IOException
  {
    in.checkLastTagWas(tag);
  }
}
