/*
 * Holds three entries and their de tables, taken from one cf object by a callback passed to cf.a
 * in the static initializer; getFileDescriptor returns that object, or null while the callback has
 * not run.
 */
package com.sydedex.mapapi.map;

import com.google.a.by;
import com.google.a.cf;
import com.google.a.cs;
import com.google.a.de;

/**
 * Descriptor holder of the traffic .proto file: TrafficStatus, MapRecord and MapDataMessage.
 */
public final class ProtoDescriptors
{
  static by trafficStatusDescriptor;
  static de trafficStatusAccessorTable;
  static by mapRecordDescriptor;
  static de mapRecordAccessorTable;
  static by mapDataMessageDescriptor;
  static de mapDataMessageAccessorTable;
  static cf fileDescriptor;

  public static cf getFileDescriptor()
  {
    return fileDescriptor;
  }

  static
  {
    String[] descriptorData = { "" };
    cf.a(descriptorData, new cf[0], new cf.a()
    {
      @Override
      public cs a(cf file)
      {
        fileDescriptor = file;
        // Entries are taken by position 0, 1 and 2, and each is stored next to a de built from it.
        trafficStatusDescriptor = file.a(0);
        trafficStatusAccessorTable = new de(trafficStatusDescriptor);
        mapRecordDescriptor = file.a(1);
        mapRecordAccessorTable = new de(mapRecordDescriptor);
        mapDataMessageDescriptor = file.a(2);
        mapDataMessageAccessorTable = new de(mapDataMessageDescriptor);
        return null;
      }
    });
  }
}
