// Stand-in: obfuscated protobuf 2 runtime name for CodedOutputStream; hands on to
// com.google.protobuf.CodedOutputStream.
package com.google.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Carries only the bytes, message, group, int32, int64, double and enum writers and sizes;
 * protobuf's CodedOutputStream also has string, bool and fixed-width ones.
 */
public final class h
{
  final CodedOutputStream out;

  private h(CodedOutputStream out)
  {
    this.out = out;
  }

  /** newInstance(OutputStream) */
  public static h a(OutputStream stream)
  {
    return new h(CodedOutputStream.newInstance(stream));
  }

  /**
   * Package-private here, while protobuf's newInstance(byte[]) is public.
   */
  static h a(byte[] target)
  {
    return new h(CodedOutputStream.newInstance(target));
  }

  /** flush */
  public void a() throws IOException
  {
    out.flush();
  }

  void checkNoSpaceLeft()
  {
    out.checkNoSpaceLeft();
  }

  /** writeBytes */
  public void a(int field, f value) throws IOException
  {
    out.writeBytes(field, value.bytes);
  }

  /** writeMessage */
  public void b(int field, du value) throws IOException
  {
    out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    out.writeUInt32NoTag(value.b());
    value.a(this);
  }

  /** writeGroup */
  public void a(int field, du value) throws IOException
  {
    out.writeTag(field, WireFormat.WIRETYPE_START_GROUP);
    value.a(this);
    out.writeTag(field, WireFormat.WIRETYPE_END_GROUP);
  }

  /** writeInt64 */
  public void b(int field, long value) throws IOException
  {
    out.writeInt64(field, value);
  }

  /** writeInt32 */
  public void a(int field, int value) throws IOException
  {
    out.writeInt32(field, value);
  }

  /** writeDouble */
  public void a(int field, double value) throws IOException
  {
    out.writeDouble(field, value);
  }

  /** writeEnum */
  public void c(int field, int value) throws IOException
  {
    out.writeEnum(field, value);
  }

  /** computeBytesSize */
  public static int b(int field, f value)
  {
    return CodedOutputStream.computeBytesSize(field, value.bytes);
  }

  /** computeBytesSizeNoTag */
  public static int b(f value)
  {
    return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
  }

  /** computeMessageSize */
  public static int e(int field, du value)
  {
    int size = value.b();
    return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
  }

  /** computeGroupSize */
  public static int d(int field, du value)
  {
    return 2 * CodedOutputStream.computeTagSize(field) + value.b();
  }

  /** computeInt64Size */
  public static int d(int field, long value)
  {
    return CodedOutputStream.computeInt64Size(field, value);
  }

  /** computeInt32Size */
  public static int d(int field, int value)
  {
    return CodedOutputStream.computeInt32Size(field, value);
  }

  /** computeDoubleSize */
  public static int b(int field, double value)
  {
    return CodedOutputStream.computeDoubleSize(field, value);
  }

  /** computeEnumSize */
  public static int f(int field, int value)
  {
    return CodedOutputStream.computeEnumSize(field, value);
  }
}
