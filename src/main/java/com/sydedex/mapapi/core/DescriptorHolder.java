/*
 * Holds package-level static slots that message classes such as PageHeader read for their
 * metadata. On first use of the class, a static block passes a string array, the value of
 * PageProtoFile.getFileDescriptor() and a new PageListDescriptorAssigner to cf.a.
 * getFileDescriptor returns whatever fileDescriptor holds at the time of the call.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cf;
import com.google.a.de;

public final class DescriptorHolder
{
  /**
   * The slots are package-private so classes in this package can read them directly, and this
   * class assigns none of them itself.
   */
  static by pageListDescriptor;
  static de pageListAccessorTable;
  static by pageItemDescriptor;
  static de pageItemFieldAccessorTable;
  static by pageHeaderDescriptor;
  static de pageHeaderFieldAccessorTable;
  static by itemListDescriptor;
  static de itemListFieldAccessorTable;
  static by pageHeaderDescriptor2;
  static de pageHeaderFieldAccessorTable2;
  static by clientInfoDescriptor;
  static de clientInfoFieldAccessorTable;
  static by pageInfoDescriptor;
  static de pageInfoAccessorTable;
  static by extraInfoDescriptor;
  static de extraInfoFieldAccessorTable;
  static by descriptor8;
  static de fieldAccessorTable8;
  static by descriptor9;
  static de fieldAccessorTable9;
  static by descriptor10;
  static de fieldAccessorTable10;
  static cf fileDescriptor;

  public static cf getFileDescriptor()
  {
    return fileDescriptor;
  }

  static {
    String[] descriptorData = { "", "" };
    PageListDescriptorAssigner assigner = new PageListDescriptorAssigner();
    // PageProtoFile.getFileDescriptor() is evaluated before cf.a runs, so PageProtoFile's static
    // setup finishes first.
    cf.a(descriptorData, new cf[] { PageProtoFile.getFileDescriptor() }, assigner);
  }
}
