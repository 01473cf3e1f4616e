package com.sydedex.mapapi.core;

import com.google.a.cf;
import com.google.a.cs;
import com.google.a.de;

/**
 * Fills MapProtoDescriptors' descriptors and field tables from the built file, one message type
 * per slot in declaration order.
 */
final class DescriptorAssigner
  implements cf.a
{
  @Override
  public final cs a(cf file)
  {
    MapProtoDescriptors.fileDescriptor = file;
    MapProtoDescriptors.stringListDescriptor = file.a(0);
    MapProtoDescriptors.stringListFieldTable = new de(MapProtoDescriptors.stringListDescriptor);
    MapProtoDescriptors.paramsDescriptor = file.a(1);
    MapProtoDescriptors.paramsFieldTable = new de(MapProtoDescriptors.paramsDescriptor);
    MapProtoDescriptors.optionalStringsDescriptor = file.a(2);
    MapProtoDescriptors.optionalStringsFieldTable = new de(MapProtoDescriptors.optionalStringsDescriptor);
    return null;
  }
}
