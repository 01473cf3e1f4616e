/*
 * The static initializer passes descriptorData to cf.a, with DescriptorHolder's file as the only
 * dependency and a callback that records the resulting file. The callback also records the
 * descriptors at indexes 0 to 5, each paired with a de built from it. GridPageAdapter's d_() reads
 * cardListenerFieldAccessorTable, the table for index 5.
 */
package com.sydedex.mapapi.core;

import com.google.a.by;
import com.google.a.cf;
import com.google.a.cs;
import com.google.a.de;

/**
 * Descriptor holder for EntryList, TextPair, TaggedValue and the messages Payload carries without
 * naming their fields (ConfigInfo, TrailerInfo, CardListener).
 */
public final class ProtoDescriptors
{
  static by entryListDescriptor;
  static de entryListFieldAccessorTable;
  static by textPairDescriptor;
  static de textPairFieldAccessorTable;
  static by taggedValueDescriptor;
  static de taggedValueFieldAccessorTable;
  static by configInfoDescriptor;
  static de configInfoFieldAccessorTable;
  static by trailerInfoDescriptor;
  static de trailerInfoFieldAccessorTable;
  static by cardListenerDescriptor;
  static de cardListenerFieldAccessorTable;
  static cf fileDescriptor;

  public static cf getFileDescriptor()
  {
    return fileDescriptor;
  }

  static
  {
    String[] descriptorData = { "" };
    // Calling DescriptorHolder.getFileDescriptor() here triggers DescriptorHolder's own static
    // initialization before this class finishes initializing.
    cf.a(descriptorData, new cf[] { DescriptorHolder.getFileDescriptor() }, new cf.a()
    {
      @Override
      public cs a(cf file)
      {
        fileDescriptor = file;
        entryListDescriptor = file.a(0);
        entryListFieldAccessorTable = new de(entryListDescriptor);
        textPairDescriptor = file.a(1);
        textPairFieldAccessorTable = new de(textPairDescriptor);
        taggedValueDescriptor = file.a(2);
        taggedValueFieldAccessorTable = new de(taggedValueDescriptor);
        configInfoDescriptor = file.a(3);
        configInfoFieldAccessorTable = new de(configInfoDescriptor);
        trailerInfoDescriptor = file.a(4);
        trailerInfoFieldAccessorTable = new de(trailerInfoDescriptor);
        cardListenerDescriptor = file.a(5);
        cardListenerFieldAccessorTable = new de(cardListenerDescriptor);
        return null;
      }
    });
  }
}
