// Stand-in: obfuscated protobuf 2 runtime name for UnmodifiableLazyStringList.
package com.google.a;

import java.util.AbstractList;
import java.util.RandomAccess;

public class eo extends AbstractList<String>
  implements dr, RandomAccess
{
  private final dr list;

  public eo(dr list)
  {
    this.list = list;
  }

  @Override
  public String get(int index)
  {
    return list.get(index);
  }

  @Override
  public int size()
  {
    return list.size();
  }

  @Override
  public f a(int index)
  {
    return list.a(index);
  }

  @Override
  public void a(f element)
  {
    throw new UnsupportedOperationException();
  }
}
