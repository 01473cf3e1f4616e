// Stand-in: obfuscated protobuf 2 runtime name for RepeatedFieldBuilder. Holds built messages only
// (no nested builders are handed out by the SDK), and tells its parent of each change.
package com.google.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Offers only count, get, add, add-all, build and dispose; protobuf's RepeatedFieldBuilder also
 * has setMessage, remove, clear and builder accessors, which this stub lacks.
 */
public class dz<M, B, I>
{
  private List<M> messages;
  private boolean isMessagesListMutable;
  private cz parent;
  private boolean isClean;

  public dz(List<M> messages, boolean isMessagesListMutable, cz parent, boolean isClean)
  {
    this.messages = messages;
    this.isMessagesListMutable = isMessagesListMutable;
    this.parent = parent;
    this.isClean = isClean;
  }

  private void ensureMutableMessageList()
  {
    if (!isMessagesListMutable)
    {
      messages = new ArrayList<M>(messages);
      isMessagesListMutable = true;
    }
  }

  private void onChanged()
  {
    if (isClean && parent != null)
    {
      parent.a();
      isClean = false;
    }
  }

  /** dispose */
  public void b()
  {
    parent = null;
  }

  /** getCount */
  public int c()
  {
    return messages.size();
  }

  /** isEmpty */
  public boolean d()
  {
    return messages.isEmpty();
  }

  /** getMessage */
  public M a(int index)
  {
    return messages.get(index);
  }

  /** addMessage */
  public dz<M, B, I> a(M message)
  {
    if (message == null)
      throw new NullPointerException();
    ensureMutableMessageList();
    messages.add(message);
    onChanged();
    return this;
  }

  /** addAllMessages */
  public dz<M, B, I> a(Iterable<? extends M> values)
  {
    for (M message : values)
      if (message == null)
        throw new NullPointerException();
    ensureMutableMessageList();
    for (M message : values)
      messages.add(message);
    onChanged();
    return this;
  }

  /** build */
  public List<M> e()
  {
    isClean = true;
    if (!isMessagesListMutable)
      return messages;
    isMessagesListMutable = false;
    messages = Collections.unmodifiableList(messages);
    return messages;
  }
}
