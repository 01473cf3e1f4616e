// Stand-in: obfuscated protobuf 2 runtime name for Message.Builder.
package com.google.a;

public interface dt extends dv, dx
{
  /** mergeFrom(Message) */
  dt c(ds other);

  /** buildPartial */
  ds h();

  /** build */
  ds i();

  /** getDescriptorForType */
  by c_();
}
