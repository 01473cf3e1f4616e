/*
 * Accumulates the fields of a MapDataMessage and produces it. Data enters through mergeFrom (from
 * another message) or parseFieldsFrom (from g1), and leaves through buildPartialInternal, which
 * the build, copy and parse paths all funnel into. Each list is held either as a plain List, with
 * a bit in bitField0 saying whether this builder owns a mutable copy, or, once its
 * get...FieldBuilder method has run, by a dz object, after which the plain list field is null and
 * every access tests the dz field first. Building freezes owned lists and hands them to the
 * message, so builder and message share a list until the builder next writes and copies it.
 */
package com.sydedex.mapapi.map;

import java.io.IOException;

import com.google.a.de;
import com.google.a.dp;
import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.dz;
import com.google.a.ek;
import com.google.a.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapDataMessageBuilder extends com.google.a.cx
    implements TrafficInfoOrBuilder {

    MapDataMessageBuilder(com.google.a.cz cz1, byte b)
    {
        this(cz1);
    }

    /**
     * Used by MapDataMessage.parseFrom: builds without the copy step and throws what
     * b(dataMessage).a() yields when any item fails a().
     */
    static MapDataMessage buildParsed(MapDataMessageBuilder builder)
        throws dp
    {
        MapDataMessage dataMessage = builder.buildPartialInternal();
        if(!dataMessage.a())
            throw b(dataMessage).a();
        else
            return dataMessage;
    }

    static MapDataMessageBuilder create()
    {
        return new MapDataMessageBuilder();
    }

	private MapDataMessageBuilder(com.google.a.cz cz1)
    {
        super(cz1);
        maybeForceBuilderInitialization();
    }

	MapDataMessageBuilder()
    {
        maybeForceBuilderInitialization();
    }


    /**
     * Creates both field builders at construction when the static flag MapDataMessage.a is set;
     * otherwise the lists stay plain until a field builder is asked for.
     */
    private void maybeForceBuilderInitialization()
    {
        if(MapDataMessage.a)
        {
            getItemsFieldBuilder();
            getRecordsFieldBuilder();
        }
    }

    /**
     * Returns a copy of this builder, not a message: the current state is built and merged into a
     * fresh builder, so the two then share frozen lists until either writes.
     */
    private MapDataMessageBuilder buildPartial()
    {
        return (new MapDataMessageBuilder()).mergeFrom(buildPartialInternal());
    }

    public final com.google.a.by c_()
    {
        return MapDataMessage.getDescriptor();
    }

    /**
     * Same as buildParsed except that the object from b(dataMessage) is thrown directly.
     */
    private MapDataMessage buildPartialOrThrow()
    {
        MapDataMessage dataMessage = buildPartialInternal();
        if(!dataMessage.a())
            throw b(dataMessage);
        else
            return dataMessage;
    }

    /**
     * The message's presence bits come only from bit 1 (header); bits 2 and 4 are ownership marks
     * that exist only in the builder.
     */
    final MapDataMessage buildPartialInternal()
    {
        MapDataMessage dataMessage = new MapDataMessage(this, (byte) 0);
        int i = bitField0;
        int j = 0;
        if((i & 1) == 1)
            j = 0 | 1;
        dataMessage.header = header;
        if(itemsBuilder == null)
        {
            // An owned list is wrapped unmodifiable and its ownership bit cleared (-3 is ~2, -5 is
            // ~4), so the next add in this builder copies it instead of changing the list the
            // message now holds.
            if((bitField0 & 2) == 2)
            {
                items = Collections.unmodifiableList(items);
                bitField0 = bitField0 & -3;
            }
            dataMessage.items = items;
        } else
        {
            dataMessage.items = itemsBuilder.e();
        }
        // Records follow the same freeze-and-share rule, using bit 4.
        if(recordsBuilder == null)
        {
            if((bitField0 & 4) == 4)
            {
                records = Collections.unmodifiableList(records);
                bitField0 = bitField0 & -5;
            }
            dataMessage.records = records;
        } else
        {
            dataMessage.records = recordsBuilder.e();
        }
        dataMessage.bitField0 = j;
        n();
        return dataMessage;
    }

    private MapDataMessageBuilder mergeFromMessage(ds ds1)
    {
        if(ds1 instanceof MapDataMessage)
            return mergeFrom((MapDataMessage)ds1);
        super.a(ds1);
        return this;
    }

    public final MapDataMessageBuilder mergeFrom(MapDataMessage dataMessage)
    {
        // Identity check: merging the shared default instance changes nothing.
        if(dataMessage == MapDataMessage.getDefaultInstance())
            return this;
        if(dataMessage.hasHeader())
        {
            com.google.a.f f1 = dataMessage.getHeader();
            // throw null raises a NullPointerException.
            if(f1 == null)
                throw null;
            int i = bitField0 | 1;
            bitField0 = i;
            header = f1;
            r();
        }
        if(itemsBuilder == null)
        {
            // An empty builder list simply adopts the incoming list and marks it not owned; a
            // non-empty one is copied if needed and appended to. Example: builder holds [] and the
            // message holds [s1, s2], so items becomes that same list with bit 2 cleared, and a
            // later add copies it first.
            if(!dataMessage.items.isEmpty())
            {
                if(items.isEmpty())
                {
                    items = dataMessage.items;
                    bitField0 = bitField0 & -3;
                } else
                {
                    ensureItemsIsMutable();
                    items.addAll(dataMessage.items);
                }
                r();
            }
        } else
        if(!dataMessage.items.isEmpty())
            if(!itemsBuilder.d())
            {
                itemsBuilder.a(dataMessage.items);
            } else
            {
                // When d() is true the field builder is discarded and the incoming list adopted
                // unowned, as in the plain-list path; a new field builder is made only if
                // MapDataMessage.a is set.
                itemsBuilder.b();
                itemsBuilder = null;
                items = dataMessage.items;
                bitField0 = bitField0 & -3;
                itemsBuilder = MapDataMessage.a ? getItemsFieldBuilder() : null;
            }
        // Records merge by the same rules, with bit 4.
        if(recordsBuilder == null)
        {
            if(!dataMessage.records.isEmpty())
            {
                if(records.isEmpty())
                {
                    records = dataMessage.records;
                    bitField0 = bitField0 & -5;
                } else
                {
                    ensureRecordsIsMutable();
                    records.addAll(dataMessage.records);
                }
                r();
            }
        } else
        if(!dataMessage.records.isEmpty())
            if(!recordsBuilder.d())
            {
                recordsBuilder.a(dataMessage.records);
            } else
            {
                recordsBuilder.b();
                recordsBuilder = null;
                records = dataMessage.records;
                bitField0 = bitField0 & -5;
                recordsBuilder = MapDataMessage.a ? getRecordsFieldBuilder() : null;
            }
        d(dataMessage.e_());
        return this;
    }

    /**
     * Returns true only when every item, read from itemsBuilder if present or else from items,
     * passes a(); the loop stops at the first failure, leaving i short of the size. An empty list
     * gives true, and records are not checked.
     */
    public final boolean a()
    {
        boolean flag = false;
        int i = 0;
        do
        {
            if(i >= (itemsBuilder != null ? itemsBuilder.c() : items.size()))
                break;
            if(!(itemsBuilder != null ? (TrafficStatus)itemsBuilder.a(i) : (TrafficStatus)items.get(i)).a())
                break;
            i++;
        } while(true);
        if(i == (itemsBuilder != null ? itemsBuilder.c() : items.size()))
            flag = true;
        return flag;
    }

    /**
     * Reads tags until a tag of 0 or until a(g1, el1, cs1, i) returns false, then passes el1.b()
     * to c(...) and returns this builder. The header is read as-is, while each item and record is
     * parsed into its own builder, built partially and appended, so parsing adds to existing lists
     * rather than replacing them.
     */
    private MapDataMessageBuilder parseFieldsFrom(com.google.a.g g1, com.google.a.cs cs1)
      throws IOException
    {
        el el1 = ek.a(e_());
        do
        {
            // The field number sits above the low three bits of the tag: 10 is 1*8+2, 19 is 2*8+3
            // and 59 is 7*8+3, matching the field numbers 2 and 7 passed to g1.a below.
            int i = g1.a();
            switch(i)
            {
            case 0: // '\0'
                c(el1.b());
                r();
                return this;

            case 10: // '\n'
                bitField0 = bitField0 | 1;
                header = g1.j();
                break;

            case 19: // '\023'
                TrafficStatusBuilder trafficStatusBuilder = TrafficStatus.newBuilder();
                g1.a(2, trafficStatusBuilder, cs1);
                TrafficStatus trafficStatus = trafficStatusBuilder.buildPartial();
                if(itemsBuilder == null)
                {
                    if(trafficStatus == null)
                        throw null;
                    ensureItemsIsMutable();
                    items.add(trafficStatus);
                    r();
                } else
                {
                    itemsBuilder.a(trafficStatus);
                }
                break;

            case 59: // ';'
                TrafficEventBuilder trafficEventBuilder = MapRecord.newBuilder();
                g1.a(7, trafficEventBuilder, cs1);
                MapRecord mapRecord = trafficEventBuilder.buildPartial();
                if(recordsBuilder == null)
                {
                    if(mapRecord == null)
                        throw null;
                    ensureRecordsIsMutable();
                    records.add(mapRecord);
                    r();
                } else
                {
                    recordsBuilder.a(mapRecord);
                }
                break;

            // Any other tag is handed to a(g1, el1, cs1, i); a false result ends parsing the same
            // way as tag 0.
            default:
                if(!a(g1, el1, cs1, i))
                {
                    c(el1.b());
                    r();
                    return this;
                }
                break;
            }
        } while(true);
    }

    /**
     * Copy-on-write: a list not owned (bit 2 clear), such as the initial empty list or one shared
     * with a built message, is copied into a new ArrayList before any add.
     */
    private void ensureItemsIsMutable()
    {
        if((bitField0 & 2) != 2)
        {
            items = new ArrayList<>(items);
            bitField0 = bitField0 | 2;
        }
    }

    /**
     * Hands items to a new dz together with whether this builder owns it, then nulls items; from
     * here on the item list lives only in itemsBuilder.
     */
    private dz<TrafficStatus, TrafficStatusBuilder, TrafficStatusOrBuilder> getItemsFieldBuilder()
    {
        if(itemsBuilder == null)
        {
            itemsBuilder = new dz<>(items, (bitField0 & 2) == 2, q(), p());
            items = null;
        }
        return itemsBuilder;
    }

    private void ensureRecordsIsMutable()
    {
        if((bitField0 & 4) != 4)
        {
            records = new ArrayList<>(records);
            bitField0 = bitField0 | 4;
        }
    }

    /**
     * Same hand-over for records, using ownership bit 4.
     */
    private dz<MapRecord, TrafficEventBuilder, TrafficEventOrBuilder> getRecordsFieldBuilder()
    {
        if(recordsBuilder == null)
        {
            recordsBuilder = new dz<>(records, (bitField0 & 4) == 4, q(), p());
            records = null;
        }
        return recordsBuilder;
    }

    /**
     * Bit 1 means header set, bit 2 means items is owned by this builder, bit 4 means records is
     * owned.
     */
    private int bitField0;
    private dz<TrafficStatus, TrafficStatusBuilder, TrafficStatusOrBuilder> itemsBuilder;
    private dz<MapRecord, TrafficEventBuilder, TrafficEventOrBuilder> recordsBuilder;
    private com.google.a.f header = com.google.a.f.a;
    private List<TrafficStatus> items = Collections.emptyList();
    private List<MapRecord> records = Collections.emptyList();

	/**
	 * These overrides all route to mergeFromMessage, parseFieldsFrom, buildPartial (a builder
	 * copy), buildPartialInternal (no check) or buildPartialOrThrow (checked).
	 */
	public final com.google.a.c a(ds paramds) {
		return mergeFromMessage(paramds);
	}
	
	@Override
	public final com.google.a.c a(com.google.a.g paramg, com.google.a.cs paramcs) throws IOException {
		return parseFieldsFrom(paramg, paramcs);
	}
	
    public final com.google.a.c b()
    {
        return buildPartial();
    }

    public final com.google.a.e b(com.google.a.g g1, com.google.a.cs cs1)
      throws IOException
    {
        return parseFieldsFrom(g1, cs1);
    }

    public final dt c(ds ds1)
    {
        return mergeFromMessage(ds1);
    }

    public final dv c(com.google.a.g g1, com.google.a.cs cs1)
      throws IOException
    {
        return parseFieldsFrom(g1, cs1);
    }

    public final com.google.a.e c()
    {
        return buildPartial();
    }

    public final Object clone()
    {
        return buildPartial();
    }

    public final com.google.a.cx g()
    {
        return buildPartial();
    }

    public final ds h()
    {
        return buildPartialInternal();
    }

    public final ds i()
    {
        return buildPartialOrThrow();
    }

    public final du j()
    {
        return buildPartialOrThrow();
    }

    public final ds s()
    {
        return MapDataMessage.getDefaultInstance();
    }

    protected final de d_()
    {
        return ProtoDescriptors.mapDataMessageAccessorTable;
    }
}
