// Stand-in: obfuscated protobuf 2 runtime name for UninitializedMessageException (the type c.b(ds) returns).
package com.google.a;

public class em extends RuntimeException
{
  public em(String message)
  {
    super(message);
  }

  /** asInvalidProtocolBufferException */
  public dp a()
  {
    return new dp(getMessage());
  }
}
