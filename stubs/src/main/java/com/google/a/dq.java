// Stand-in: obfuscated protobuf 2 runtime name for LazyStringArrayList: keeps each element as a String
// or as its UTF-8 bytes, converting on access.
package com.google.a;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Each slot holds either a String or its byte form f, and reading one form converts the slot and
 * caches the result there. The exception is get, which leaves bytes that are not valid UTF-8 in
 * place.
 */
public class dq extends AbstractList<String>
  implements dr, RandomAccess
{
  /** EMPTY */
  public static final dr a = new eo(new dq());

  private final List<Object> list;

  public dq()
  {
    list = new ArrayList<Object>();
  }

  public dq(dr from)
  {
    list = new ArrayList<Object>(from.size());
    for (int i = 0; i < from.size(); i++)
      list.add(from.a(i));
  }

  @Override
  public String get(int index)
  {
    Object o = list.get(index);
    if (o instanceof String)
      return (String)o;
    f bytes = (f)o;
    String s = bytes.c();
    if (dm.a(bytes))
      list.set(index, s);
    return s;
  }

  @Override
  public int size()
  {
    return list.size();
  }

  @Override
  public String set(int index, String s)
  {
    Object o = list.set(index, s);
    return o instanceof String ? (String)o : ((f)o).c();
  }

  @Override
  public void add(int index, String element)
  {
    list.add(index, element);
    modCount++;
  }

  @Override
  public String remove(int index)
  {
    Object o = list.remove(index);
    modCount++;
    return o instanceof String ? (String)o : ((f)o).c();
  }

  @Override
  public void clear()
  {
    list.clear();
    modCount++;
  }

  @Override
  public void a(f element)
  {
    list.add(element);
    modCount++;
  }

  @Override
  public f a(int index)
  {
    Object o = list.get(index);
    if (o instanceof String)
    {
      f bytes = f.a((String)o);
      list.set(index, bytes);
      return bytes;
    }
    return (f)o;
  }
}
