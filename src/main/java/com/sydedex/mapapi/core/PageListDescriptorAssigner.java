/*
 * Callback that receives DescriptorHolder's file, stores it and fills the descriptor fields for
 * message indexes 0 to 10, creating one de from each descriptor as soon as it is read. Names map
 * to positions only by the order written here; pageHeaderDescriptor2, for example, is simply index
 * 4. If the file's message order changed, every later pair would shift without any error from this
 * code.
 */
package com.sydedex.mapapi.core;

import com.google.a.cf;
import com.google.a.cs;
import com.google.a.de;

/**
 * Fills DescriptorHolder's descriptors and field tables from the built file, one message type
 * per slot in declaration order.
 */
final class PageListDescriptorAssigner
  implements cf.a
{
  @Override
  public final cs a(cf file)
  {
    // The file is stored before any descriptor is read, so fileDescriptor is set even if a later
    // lookup throws.
    DescriptorHolder.fileDescriptor = file;
    DescriptorHolder.pageListDescriptor = file.a(0);
    DescriptorHolder.pageListAccessorTable = new de(DescriptorHolder.pageListDescriptor);
    DescriptorHolder.pageItemDescriptor = file.a(1);
    DescriptorHolder.pageItemFieldAccessorTable = new de(DescriptorHolder.pageItemDescriptor);
    DescriptorHolder.pageHeaderDescriptor = file.a(2);
    DescriptorHolder.pageHeaderFieldAccessorTable = new de(DescriptorHolder.pageHeaderDescriptor);
    DescriptorHolder.itemListDescriptor = file.a(3);
    DescriptorHolder.itemListFieldAccessorTable = new de(DescriptorHolder.itemListDescriptor);
    DescriptorHolder.pageHeaderDescriptor2 = file.a(4);
    DescriptorHolder.pageHeaderFieldAccessorTable2 = new de(DescriptorHolder.pageHeaderDescriptor2);
    DescriptorHolder.clientInfoDescriptor = file.a(5);
    DescriptorHolder.clientInfoFieldAccessorTable = new de(DescriptorHolder.clientInfoDescriptor);
    DescriptorHolder.pageInfoDescriptor = file.a(6);
    DescriptorHolder.pageInfoAccessorTable = new de(DescriptorHolder.pageInfoDescriptor);
    DescriptorHolder.extraInfoDescriptor = file.a(7);
    DescriptorHolder.extraInfoFieldAccessorTable = new de(DescriptorHolder.extraInfoDescriptor);
    DescriptorHolder.descriptor8 = file.a(8);
    DescriptorHolder.fieldAccessorTable8 = new de(DescriptorHolder.descriptor8);
    DescriptorHolder.descriptor9 = file.a(9);
    DescriptorHolder.fieldAccessorTable9 = new de(DescriptorHolder.descriptor9);
    DescriptorHolder.descriptor10 = file.a(10);
    DescriptorHolder.fieldAccessorTable10 = new de(DescriptorHolder.descriptor10);
    // No cs object is handed back to the caller.
    return null;
  }
}
