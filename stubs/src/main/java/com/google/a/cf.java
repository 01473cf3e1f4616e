// Stand-in: obfuscated protobuf 2 runtime name for Descriptors.FileDescriptor. The embedded descriptor
// data in the SDK is blank, so the file is not parsed: it hands out one blank descriptor per message
// index and lets the assigner fill its holder's fields.
package com.google.a;

import java.util.ArrayList;
import java.util.List;

public final class cf
{
  /** InternalDescriptorAssigner */
  public interface a
  {
    /** assignDescriptors */
    cs a(cf file);
  }

  private final cf[] dependencies;
  private final List<by> messageTypes = new ArrayList<by>();

  private cf(cf[] dependencies)
  {
    this.dependencies = dependencies;
  }

  /** internalBuildGeneratedFileFrom */
  public static cf a(String[] data, cf[] dependencies, a assigner)
  {
    cf file = new cf(dependencies);
    assigner.a(file);
    return file;
  }

  /** getMessageTypes().get(index) */
  public by a(int index)
  {
    while (messageTypes.size() <= index)
      messageTypes.add(new by(this, messageTypes.size()));
    return messageTypes.get(index);
  }
}
