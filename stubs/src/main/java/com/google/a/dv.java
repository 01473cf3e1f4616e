// Stand-in: obfuscated protobuf 2 runtime name for MessageLite.Builder.
package com.google.a;

import java.io.IOException;

public interface dv
{
  /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
  dv c(g in, cs registry) throws IOException;

  /** build */
  du j();
}
