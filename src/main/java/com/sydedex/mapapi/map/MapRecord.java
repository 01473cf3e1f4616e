/*
 * Holds one record of a MapDataMessage: a timestamp, three text fields, a level, a byte field,
 * latitude, longitude, altitude and an EventType, each with its own presence bit in bitField0 from
 * 1 up to 0x200. Instances are built by TrafficEventBuilder, and r() turns a record back into a
 * builder holding its values. Text fields are stored as either a String or an f and switch form
 * lazily: the getters cache the String when dm.a allows, while the private ...Bytes methods cache
 * the f that writing uses. Writing and size computation walk fields 8 to 17 in the same order
 * under the same bits.
 */
package com.sydedex.mapapi.map;

import com.google.a.de;
import com.google.a.dm;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.dv;

import java.io.IOException;

public final class MapRecord extends com.google.a.cw
    implements TrafficEventOrBuilder {

    /**
     * The byte argument only selects this overload and is ignored.
     */
    MapRecord(TrafficEventBuilder trafficEventBuilder, byte b)
    {
        this(trafficEventBuilder);
    }

    protected final dt a(com.google.a.cz cz1)
    {
        return new TrafficEventBuilder(cz1, (byte) 0);
    }

    public final dv r()
    {
        return TrafficEventBuilder.create().mergeFrom(this);
    }

    public final ds s()
    {
        return defaultInstance;
    }

    private MapRecord(TrafficEventBuilder trafficEventBuilder)
    {
        super(trafficEventBuilder);
    }

    private MapRecord()
    {
    }

    public static MapRecord getDefaultInstance()
    {
        return defaultInstance;
    }

    public static final com.google.a.by getDescriptor()
    {
        return ProtoDescriptors.mapRecordDescriptor;
    }

    protected final de b_()
    {
        return ProtoDescriptors.mapRecordAccessorTable;
    }

    public final boolean hasTimestamp()
    {
        return (bitField0 & 1) == 1;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final boolean hasTitle()
    {
        return (bitField0 & 2) == 2;
    }

    /**
     * A stored String is returned as-is; otherwise the f is converted with c() and kept in place
     * of the f only when dm.a(k1) is true, so a value that fails that test is converted again on
     * each call.
     */
    public final String getTitle()
    {
        Object obj = title;
        if(obj instanceof String)
            return (String)obj;
        com.google.a.f k1 = (com.google.a.f)obj;
        String s1 = k1.c();
        if(dm.a(k1))
            title = s1;
        return s1;
    }

    /**
     * Opposite direction to getTitle: a String is converted with f.a and the f kept in its place,
     * so a later getTitle converts back.
     */
    private com.google.a.f getTitleBytes()
    {
        Object obj = title;
        if(obj instanceof String)
        {
            com.google.a.f k1 = com.google.a.f.a((String)obj);
            title = k1;
            return k1;
        } else
        {
            return (com.google.a.f)obj;
        }
    }

    public final boolean hasSubtitle()
    {
        return (bitField0 & 4) == 4;
    }

    /**
     * Same String/f handling as getTitle, for subtitle.
     */
    public final String getSubtitle()
    {
        Object obj = subtitle;
        if(obj instanceof String)
            return (String)obj;
        com.google.a.f k1 = (com.google.a.f)obj;
        String s1 = k1.c();
        if(dm.a(k1))
            subtitle = s1;
        return s1;
    }

    private com.google.a.f getSubtitleBytes()
    {
        Object obj = subtitle;
        if(obj instanceof String)
        {
            com.google.a.f k1 = com.google.a.f.a((String)obj);
            subtitle = k1;
            return k1;
        } else
        {
            return (com.google.a.f)obj;
        }
    }

    public final boolean hasSnippet()
    {
        return (bitField0 & 8) == 8;
    }

    /**
     * Same String/f handling as getTitle, for snippet.
     */
    public final String getSnippet()
    {
        Object obj = snippet;
        if(obj instanceof String)
            return (String)obj;
        com.google.a.f k1 = (com.google.a.f)obj;
        String s1 = k1.c();
        if(dm.a(k1))
            snippet = s1;
        return s1;
    }

    private com.google.a.f getSnippetBytes()
    {
        Object obj = snippet;
        if(obj instanceof String)
        {
            com.google.a.f k1 = com.google.a.f.a((String)obj);
            snippet = k1;
            return k1;
        } else
        {
            return (com.google.a.f)obj;
        }
    }

    public final boolean hasLevel()
    {
        return (bitField0 & 0x10) == 16;
    }

    public final int getLevel()
    {
        return level;
    }

    public final boolean hasExtra()
    {
        return (bitField0 & 0x20) == 32;
    }

    public final com.google.a.f getExtra()
    {
        return extra;
    }

    public final boolean hasLatitude()
    {
        return (bitField0 & 0x40) == 64;
    }

    public final double getLatitude()
    {
        return latitude;
    }

    public final boolean hasLongitude()
    {
        return (bitField0 & 0x80) == 128;
    }

    public final double getLongitude()
    {
        return longitude;
    }

    public final boolean hasAltitude()
    {
        return (bitField0 & 0x100) == 256;
    }

    public final double getAltitude()
    {
        return altitude;
    }

    public final boolean hasType()
    {
        return (bitField0 & 0x200) == 512;
    }

    public final EventType getType()
    {
        return type;
    }

    /**
     * No field is required: the cache starts at -1 and is only ever set to 1, so every call
     * returns true.
     */
    public final boolean a()
    {
        boolean flag = true;
        byte byte0 = memoizedIsInitialized;
        if(byte0 != -1)
        {
            if(byte0 != 1)
                flag = false;
        } else
        {
            memoizedIsInitialized = 1;
        }
        return flag;
    }

    /**
     * b() runs first to fill the size cache; text fields go out in their f form through the Bytes
     * getters, which can switch the stored form, and type is written as the number from y_().
     */
    public final void a(com.google.a.h h1)
        throws IOException
    {
        b();
        if((bitField0 & 1) == 1)
            h1.b(8, timestamp);
        if((bitField0 & 2) == 2)
            h1.a(9, getTitleBytes());
        if((bitField0 & 4) == 4)
            h1.a(10, getSubtitleBytes());
        if((bitField0 & 8) == 8)
            h1.a(11, getSnippetBytes());
        if((bitField0 & 0x10) == 16)
            h1.a(12, level);
        if((bitField0 & 0x20) == 32)
            h1.a(13, extra);
        if((bitField0 & 0x40) == 64)
            h1.a(14, latitude);
        if((bitField0 & 0x80) == 128)
            h1.a(15, longitude);
        if((bitField0 & 0x100) == 256)
            h1.a(16, altitude);
        if((bitField0 & 0x200) == 512)
            h1.c(17, type.y_());
        e_().a(h1);
    }

    /**
     * Must mirror the write method field for field; a bit tested in one and not the other makes
     * the cached size disagree with what is written.
     */
    public final int b()
    {
        int i = memoizedSerializedSize;
        if(i == -1)
        {
            int j = 0;
            if((bitField0 & 1) == 1)
                j = 0 + com.google.a.h.d(8, timestamp);
            if((bitField0 & 2) == 2)
                j += com.google.a.h.b(9, getTitleBytes());
            if((bitField0 & 4) == 4)
                j += com.google.a.h.b(10, getSubtitleBytes());
            if((bitField0 & 8) == 8)
                j += com.google.a.h.b(11, getSnippetBytes());
            if((bitField0 & 0x10) == 16)
                j += com.google.a.h.d(12, level);
            if((bitField0 & 0x20) == 32)
                j += com.google.a.h.b(13, extra);
            if((bitField0 & 0x40) == 64)
                j += com.google.a.h.b(14, latitude);
            if((bitField0 & 0x80) == 128)
                j += com.google.a.h.b(15, longitude);
            if((bitField0 & 0x100) == 256)
                j += com.google.a.h.b(16, altitude);
            if((bitField0 & 0x200) == 512)
                j += com.google.a.h.f(17, type.y_());
            i = j + e_().b();
            memoizedSerializedSize = i;
        }
        return i;
    }

    public static TrafficEventBuilder newBuilder()
    {
        return TrafficEventBuilder.create();
    }

    private static final MapRecord defaultInstance;
    /**
     * Presence bits: 1 timestamp, 2 title, 4 subtitle, 8 snippet, 0x10 level, 0x20 extra, 0x40
     * latitude, 0x80 longitude, 0x100 altitude, 0x200 type.
     */
    int bitField0;
    long timestamp;
    /**
     * Holds a String or an f; the getters and Bytes methods accept either.
     */
    Object title;
    Object subtitle;
    Object snippet;
    int level;
    com.google.a.f extra;
    double latitude;
    double longitude;
    double altitude;
    com.sydedex.mapapi.map.EventType type;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    /**
     * Returns a fresh empty builder, unlike r(), which copies this record's values.
     */
    public final dt q()
    {
        return TrafficEventBuilder.create();
    }

    /**
     * Defaults are zero numbers, empty strings, f.a bytes and EventType.CONSTRUCTION_LONG_TERM
     * with no presence bits set, so every has... method returns false.
     */
    static 
    {
        defaultInstance = new MapRecord();
        defaultInstance.timestamp = 0L;
        defaultInstance.title = "";
        defaultInstance.subtitle = "";
        defaultInstance.snippet = "";
        defaultInstance.level = 0;
        defaultInstance.extra = com.google.a.f.a;
        defaultInstance.latitude = 0.0D;
        defaultInstance.longitude = 0.0D;
        defaultInstance.altitude = 0.0D;
        defaultInstance.type = EventType.CONSTRUCTION_LONG_TERM;
    }

}
