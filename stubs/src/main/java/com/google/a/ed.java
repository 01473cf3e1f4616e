// Stand-in: obfuscated protobuf 2 runtime name for SingleFieldBuilder. Holds the built message only,
// and tells its parent of each change.
package com.google.a;

public class ed<M extends cw, B, I>
{
  private M message;
  private cz parent;
  private boolean isClean;

  public ed(M message, cz parent, boolean isClean)
  {
    if (message == null)
      throw new NullPointerException();
    this.message = message;
    this.parent = parent;
    this.isClean = isClean;
  }

  private void onChanged()
  {
    if (isClean && parent != null)
    {
      parent.a();
      isClean = false;
    }
  }

  /** getMessage */
  public M b()
  {
    return message;
  }

  /** build */
  public M c()
  {
    isClean = true;
    return message;
  }

  /** setMessage */
  public ed<M, B, I> a(M value)
  {
    if (value == null)
      throw new NullPointerException();
    message = value;
    onChanged();
    return this;
  }

  /** mergeFrom */
  @SuppressWarnings("unchecked")
  public ed<M, B, I> b(M value)
  {
    if (message == message.s())
      message = value;
    else
      message = (M)((dt)message.r()).c(value).h();
    onChanged();
    return this;
  }
}
