/*
 * Holds a static fileDescriptor and three descriptor/field-table pairs used by StringListMessage
 * and its builder. The static block runs once at class load and passes a one-element string array,
 * PageProtoFile.getFileDescriptor() and a new DescriptorAssigner to cf.a. getFileDescriptor
 * returns whatever fileDescriptor holds when it is called.
 */
package com.sydedex.mapapi.core;

public final class MapProtoDescriptors
{
  static com.google.a.cf fileDescriptor;
  static com.google.a.by stringListDescriptor;
  static com.google.a.de stringListFieldTable;
  static com.google.a.by paramsDescriptor;
  static com.google.a.de paramsFieldTable;
  static com.google.a.by optionalStringsDescriptor;
  static com.google.a.de optionalStringsFieldTable;

  public static com.google.a.cf getFileDescriptor()
  {
    return fileDescriptor;
  }

  static
  {
    String[] arrayOfString = { "" };

    DescriptorAssigner assigner = new DescriptorAssigner();
    com.google.a.cf.a(arrayOfString, new com.google.a.cf[] { PageProtoFile.getFileDescriptor() }, assigner);
  }
}
