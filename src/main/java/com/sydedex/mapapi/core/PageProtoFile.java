/*
 * The static initializer passes descriptorData, an empty dependency array and a callback to cf.a.
 * The callback stores the file and the descriptors at indexes 0 and 1, each paired with a de built
 * from it. getFileDescriptor returns what the callback stored, or null if it never ran.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cf;
import com.google.a.cs;
import com.google.a.de;

/**
 * Descriptor holder of the base .proto file that DescriptorHolder and MapProtoDescriptors depend
 * on: ContactInfo and CoordParamsMessage.
 */
public final class PageProtoFile
{
  static by contactInfoDescriptor;
  static de contactInfoFieldAccessorTable;
  static by coordParamsDescriptor;
  static de coordParamsFieldTable;
  static cf fileDescriptor;

  public static cf getFileDescriptor()
  {
    return fileDescriptor;
  }

  static
  {
    String[] descriptorData = { "" };
    // No other cf is listed as a dependency, whereas ProtoDescriptors lists DescriptorHolder's
    // file.
    cf.a(descriptorData, new cf[0], new cf.a()
    {
      @Override
      public cs a(cf file)
      {
        fileDescriptor = file;
        contactInfoDescriptor = file.a(0);
        contactInfoFieldAccessorTable = new de(contactInfoDescriptor);
        coordParamsDescriptor = file.a(1);
        coordParamsFieldTable = new de(coordParamsDescriptor);
        return null;
      }
    });
  }
}
