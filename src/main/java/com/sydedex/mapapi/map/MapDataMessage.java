/*
 * Holds one map data message: an optional header byte field (field 1), a list of TrafficStatus
 * items (field 2) and a list of MapRecord records (field 7). Instances come from
 * MapDataMessageBuilder, either through parseFrom or by building, and are read through the
 * getters. Writing calls b() first so the encoded size is cached, then emits the fields in number
 * order. Both that size and the result of the item check a() are cached in private fields that
 * start at -1.
 */
package com.sydedex.mapapi.map;

import com.google.a.de;
import com.google.a.dp;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class MapDataMessage extends com.google.a.cw implements TrafficInfoOrBuilder {

    /**
     * Package-private entry used by the builder; the byte argument only selects this overload and
     * is ignored.
     */
    MapDataMessage(MapDataMessageBuilder dataMessageBuilder, byte b)
    {
        this(dataMessageBuilder);
    }

    protected final dt a(com.google.a.cz cz1)
    {
        return new MapDataMessageBuilder(cz1, (byte) 0);
    }

    public final dt q()
    {
        return MapDataMessageBuilder.create();
    }

    public final dv r()
    {
        return MapDataMessageBuilder.create().mergeFrom(this);
    }

    public final ds s()
    {
        return defaultInstance;
    }

    private MapDataMessage(MapDataMessageBuilder dataMessageBuilder)
    {
        super(dataMessageBuilder);
    }

    /**
     * Used only for the static default instance, whose fields the static block fills in.
     */
    private MapDataMessage()
    {
    }

    public static MapDataMessage getDefaultInstance()
    {
        return defaultInstance;
    }

    public static final com.google.a.by getDescriptor()
    {
        return ProtoDescriptors.mapDataMessageDescriptor;
    }

    protected final de b_()
    {
        return ProtoDescriptors.mapDataMessageAccessorTable;
    }

    /**
     * Bit 1 is the only presence bit a built message carries; the builder sets it from its own bit
     * 1 when building.
     */
    public final boolean hasHeader()
    {
        return (bitField0 & 1) == 1;
    }

    public final com.google.a.f getHeader()
    {
        return header;
    }

    public final List<TrafficStatus> getItemsList()
    {
        return items;
    }

    /**
     * Caches the answer in memoizedIsInitialized: -1 means not yet computed, 0 false, 1 true. Only
     * items are checked, not records, and an empty item list gives true.
     */
    public final boolean a()
    {
        byte byte0 = memoizedIsInitialized;
        boolean flag;
        int i;
        if(byte0 != -1)
        {
            flag = byte0 == 1;
        } else
        {
            for(i = 0; i < items.size(); i++)
                if(!items.get(i).a())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }

            memoizedIsInitialized = 1;
            flag = true;
        }
        return flag;
    }

    /**
     * b() runs first so memoizedSerializedSize is filled before writing; fields go out as header
     * (1), each item (2), each record (7), then the content of e_().
     */
    public final void a(com.google.a.h h1)
        throws IOException
    {
        int i = 0;
        b();
        if((bitField0 & 1) == 1)
            h1.a(1, header);
        for(i = 0; i < items.size(); i++)
            h1.a(2, items.get(i));

        for(i = 0; i < records.size(); i++)
            h1.a(7, records.get(i));

        e_().a(h1);
    }

    /**
     * Sums the same fields under the same conditions as the write method above, so the two must
     * change together; -1 in the cache means not yet computed.
     */
    public final int b()
    {
        int i = 0;
        int j = memoizedSerializedSize;
        if(j == -1)
        {
            if((bitField0 & 1) == 1)
                i = 0 + com.google.a.h.b(1, header);
            for(j = 0; j < items.size(); j++)
                i += com.google.a.h.d(2, items.get(j));

            for(j = 0; j < records.size(); j++)
                i += com.google.a.h.d(7, records.get(j));

            j = i + e_().b();
            memoizedSerializedSize = j;
        }
        return j;
    }

    /**
     * Parses into a new builder and builds through buildParsed, which throws instead of returning
     * a message whose items fail a().
     */
    public static MapDataMessage parseFrom(byte abyte0[])
        throws dp
    {
        return MapDataMessageBuilder.buildParsed((MapDataMessageBuilder) MapDataMessageBuilder.create().a(abyte0));
    }

    /**
     * Shared empty message with header f.a, immutable empty lists and no presence bits; the
     * builder's mergeFrom skips it by identity.
     */
    private static final MapDataMessage defaultInstance;
    int bitField0;
    com.google.a.f header;
    List<TrafficStatus> items;
    List<MapRecord> records;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static 
    {
        defaultInstance = new MapDataMessage();
        defaultInstance.header = com.google.a.f.a;
        defaultInstance.items = Collections.emptyList();
        defaultInstance.records = Collections.emptyList();
    }
}
