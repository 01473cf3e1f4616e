package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cf;
import com.google.a.de;

public final class DescriptorHolder
{
  static by pageListDescriptor;
  static de pageListFieldAccessorTable;
  static by pageItemDescriptor;
  static de pageItemFieldAccessorTable;
  static by pageHeaderDescriptor;
  static de pageHeaderFieldAccessorTable;
  static by descriptor4;
  static de fieldAccessorTable4;
  static by pageHeaderDescriptor2;
  static de pageHeaderFieldAccessorTable2;
  static by descriptor5;
  static de fieldAccessorTable5;
  static by descriptor6;
  static de fieldAccessorTable6;
  static by descriptor7;
  static de fieldAccessorTable7;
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
    cf.a(descriptorData, new cf[] { PageProtoFile.getFileDescriptor() }, assigner);
  }
}
