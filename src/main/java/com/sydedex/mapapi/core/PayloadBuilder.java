/*
 * Assembles Payload messages from six sub-message fields and hands them out through buildPartial
 * or the checking build. Fields are filled either by merging another Payload or by reading tagged
 * records from an input stream. Each field has two interchangeable storages: a plain value that
 * starts as its type's default instance, or an ed field builder created by the matching
 * get...FieldBuilder, after which the plain value is null. Every read and write branches on
 * whether that field builder exists. bitField0 tracks which fields were set, and buildPartial
 * copies exactly those bits into the result.
 */
package com.sydedex.mapapi.core;

import java.io.IOException;

import com.google.a.ds;
import com.google.a.dt;
import com.google.a.du;
import com.google.a.dv;
import com.google.a.ed;
import com.google.a.ek;
import com.google.a.el;

public final class PayloadBuilder
    extends com.google.a.cx
    implements PayloadOrBuilder {
  /**
   * The byte argument is unused; the call forwards to the private constructor that passes parent
   * to the superclass.
   */
  PayloadBuilder(com.google.a.cz parent, byte b) {
    this(parent);
  }
  static PayloadBuilder create() {
      return new PayloadBuilder();
  }

  @Override
  public final com.google.a.c a(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final com.google.a.c a(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final com.google.a.c b() {
    return copyBuilder();
  }

  @Override
  public final com.google.a.e b(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final dt c(ds other) {
    return mergeFrom(other);
  }

  @Override
  public final dv c(com.google.a.g input, com.google.a.cs extensionRegistry) throws IOException {
    return mergeFrom(input, extensionRegistry);
  }

  @Override
  public final com.google.a.e c() {
    return copyBuilder();
  }

  @Override
  public final Object clone() {
    return copyBuilder();
  }

  @Override
  public final com.google.a.cx g() {
    return copyBuilder();
  }

  @Override
  public final ds h() {
    return buildPartial();
  }

  @Override
  public final ds i() {
    return build();
  }

  @Override
  public final du j() {
    return build();
  }

  PayloadBuilder() {
    maybeForceBuilderInitialization();
  }
  private PayloadBuilder(com.google.a.cz parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  /**
   * All six field builders are created eagerly only when Payload.a is true. This is the only
   * caller of the get...FieldBuilder methods, so otherwise every field stays in its plain slot.
   */
  private void maybeForceBuilderInitialization() {
    if (Payload.a) {
      getHeaderFieldBuilder();
      getMetaFieldBuilder();
      getConfigFieldBuilder();
      getItemsFieldBuilder();
      getExtraFieldBuilder();
      getTrailerFieldBuilder();
    }
  }

  /**
   * Snapshots the state with buildPartial and merges the snapshot into a new builder. The new
   * builder has no bits set, so each present sub-message is taken by reference and the copy shares
   * those instances.
   */
  private PayloadBuilder copyBuilder() {
    return new PayloadBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final ds s() {
    return Payload.getDefaultInstance();
  }

  @Override
  public final com.google.a.by
      c_() {
    return Payload.getDescriptor();
  }

  @Override
  protected final com.google.a.de
      d_() {
    return DescriptorHolder.pageHeaderFieldAccessorTable;
  }

  /**
   * Builds the partial result first, then throws what b(result) returns when result.a() is false.
   */
  private Payload build() {
    Payload result = buildPartial();
    if (!result.a()) {
      throw b(result);
    }
    return result;
  }

  /**
   * Copies each set bit into to_bitField0_, so the result's presence matches the builder's
   * exactly. For example, builder bits 0x0D give result bits 0x0D: header, config and items. Each
   * value comes from the plain slot or from the field builder's c(). Values are copied whatever
   * their bit, so an unset field normally carries its initial default instance.
   */
  public Payload buildPartial() {
    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    Payload result = new Payload(this, (byte) 0);
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
    }
    if (headerBuilder == null) {
      result.header = header;
    } else {
      result.header = headerBuilder.c();
    }
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
    }
    if (metaBuilder == null) {
      result.meta = meta;
    } else {
      result.meta = metaBuilder.c();
    }
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
    }
    if (configBuilder == null) {
      result.config = config;
    } else {
      result.config = configBuilder.c();
    }
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
    }
    if (itemsBuilder == null) {
      result.items = items;
    } else {
      result.items = itemsBuilder.c();
    }
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
    }
    if (extraBuilder == null) {
      result.extra = extra;
    } else {
      result.extra = extraBuilder.c();
    }
    if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
    }
    if (trailerBuilder == null) {
      result.trailer = trailer;
    } else {
      result.trailer = trailerBuilder.c();
    }
    result.bitField0 = to_bitField0_;
    n();
    return result;
  }

  private PayloadBuilder mergeFrom(ds other) {
    if (other instanceof Payload) {
      return mergeFrom((Payload)other);
    } else {
      super.a(other);
      return this;
    }
  }

  /**
   * Handles only the fields present in other, and merging the default Payload returns at once. For
   * a field this builder has not set, or still holds as its type's default instance, other's value
   * is taken by reference. Otherwise the current value is loaded into a new sub-builder, other's
   * value is merged in, and the partial result is stored. The presence bit is set in either case.
   */
  public PayloadBuilder mergeFrom(Payload other) {
    if (other == Payload.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      TextPair header_m = other.getHeader();
      if (headerBuilder == null) {
        header = ((((bitField0 & 0x00000001) == 0x00000001) &&
            header != TextPair.getDefaultInstance()) ?
          TextPair.newBuilderFrom(header).mergeFrom(header_m).buildPartial() : header_m);
        r();
      } else {
        headerBuilder.b(header_m);
      }
      bitField0 |= 0x00000001;
    }
    if (other.hasMeta()) {
      PageHeader meta_m = other.getMeta();
      if (metaBuilder == null) {
        meta = ((((bitField0 & 0x00000002) == 0x00000002) &&
            meta != PageHeader.getDefaultInstance()) ?
          PageHeader.newBuilder(meta).mergeFrom(meta_m).buildPartial() : meta_m);
        r();
      } else {
        metaBuilder.b(meta_m);
      }
      bitField0 |= 0x00000002;
    }
    if (other.hasConfig()) {
      ConfigInfo config_m = other.getConfig();
      if (configBuilder == null) {
        config = ((((bitField0 & 0x00000004) == 0x00000004) &&
            config != ConfigInfo.getDefaultInstance()) ?
          ConfigInfo.newBuilder(config).mergeFrom(config_m).buildPartial() : config_m);
        r();
      } else {
        configBuilder.b(config_m);
      }
      bitField0 |= 0x00000004;
    }
    if (other.hasItems()) {
      ItemList items_m = other.getItems();
      if (itemsBuilder == null) {
        // Items go through ItemListBuilder3.mergeFromItemList, so other's ClientInfo entries are
        // appended after the ones already held.
        items = ((((bitField0 & 0x00000008) == 0x00000008) &&
            items != ItemList.getDefaultInstance()) ?
          ItemList.newBuilder(items).mergeFromItemList(items_m).buildPartial() : items_m);
        r();
      } else {
        itemsBuilder.b(items_m);
      }
      bitField0 |= 0x00000008;
    }
    if (other.hasExtra()) {
      ExtraInfo extra_m = other.getExtra();
      if (extraBuilder == null) {
        extra = ((((bitField0 & 0x00000010) == 0x00000010) &&
            extra != ExtraInfo.getDefaultInstance()) ?
          ExtraInfo.newBuilder(extra).mergeFrom(extra_m).buildPartial() : extra_m);
        r();
      } else {
        extraBuilder.b(extra_m);
      }
      bitField0 |= 0x00000010;
    }
    if (other.hasTrailer()) {
      TrailerInfo trailer_m = other.getTrailer();
      if (trailerBuilder == null) {
        trailer = ((((bitField0 & 0x00000020) == 0x00000020) &&
            trailer != TrailerInfo.getDefaultInstance()) ?
          TrailerInfo.newBuilder(trailer).mergeFrom(trailer_m).buildPartial() : trailer_m);
        r();
      } else {
        trailerBuilder.b(trailer_m);
      }
      bitField0 |= 0x00000020;
    }
    // Runs even when other has none of the six fields present.
    d(other.e_());
    return this;
  }

  /**
   * Applies the same rules as Payload.a() to the builder's current state but does not cache, since
   * the fields can still change.
   */
  @Override
  public final boolean a() {
    if (!hasHeaderBit()) {
      return false;
    }
    if (!hasMetaBit()) {
      return false;
    }
    if (!hasConfigBit()) {
      return false;
    }
    if (hasItemsBit()) {
      if (!getItemsInternal().a()) {
        return false;
      }
    }
    if (hasExtraBit()) {
      if (!getExtraInternal().a()) {
        return false;
      }
    }
    if (hasTrailerBit()) {
      if (!getTrailerInternal().a()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Loops over tags until tag 0 or until the superclass a(...) returns false for a tag, then
   * installs the collected unknown-field data. Each of the six known tags fills one field and sets
   * its bit. If that field is already set, its current value is first loaded into the sub-builder,
   * so a repeated record is read on top of the earlier one instead of replacing it.
   */
  private PayloadBuilder mergeFrom(
      com.google.a.g input,
      com.google.a.cs extensionRegistry) throws IOException {
    el unknownFields =
      ek.a(e_());
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          c(unknownFields.b());
          r();
          return this;
        default: {
          if (!a(input, unknownFields,
                                     extensionRegistry, tag)) {
            c(unknownFields.b());
            r();
            return this;
          }
          break;
        }
        case 10: {
          TextPairBuilder subBuilder = TextPair.newBuilder();
          if (hasHeaderBit()) {
            subBuilder.mergeFrom(
                      headerBuilder == null ? getHeaderInternal() : headerBuilder.b());
          }
          input.a(subBuilder, extensionRegistry);
          TextPair subMessage = subBuilder.buildPartial();
          if (headerBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            header = subMessage;
            r();
          } else {
            headerBuilder.a(subMessage);
          }
          bitField0 |= 0x00000001;
          break;
        }
        case 18: {
          PageHeaderBuilder subBuilder = PageHeader.newBuilder();
          if (hasMetaBit()) {
            subBuilder.mergeFrom(
                      metaBuilder == null ? getMetaInternal() : metaBuilder.b());
          }
          input.a(subBuilder, extensionRegistry);
          PageHeader subMessage = subBuilder.buildPartial();
          if (metaBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            meta = subMessage;
            r();
          } else {
            metaBuilder.a(subMessage);
          }
          bitField0 |= 0x00000002;
          break;
        }
        case 26: {
          ConfigInfoBuilder subBuilder = ConfigInfo.newBuilder();
          if (hasConfigBit()) {
            subBuilder.mergeFrom(
                      configBuilder == null ? getConfigInternal() : configBuilder.b());
          }
          input.a(subBuilder, extensionRegistry);
          ConfigInfo subMessage = subBuilder.buildPartial();
          if (configBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            config = subMessage;
            r();
          } else {
            configBuilder.a(subMessage);
          }
          bitField0 |= 0x00000004;
          break;
        }
        case 34: {
          // The existing ItemList is loaded through mergeFromItemList, so entries read from this
          // record land after those already held.
          ItemListBuilder3 subBuilder = ItemList.newBuilder();
          if (hasItemsBit()) {
            subBuilder.mergeFromItemList(getItemsInternal());
          }
          input.a(subBuilder, extensionRegistry);
          ItemList subMessage = subBuilder.buildPartial();
          if (itemsBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            items = subMessage;
            r();
          } else {
            itemsBuilder.a(subMessage);
          }
          bitField0 |= 0x00000008;
          break;
        }
        case 42: {
          // ExtraInfo.newBuilder returns an ItemListBuilder, which matches the type parameters of
          // extraBuilder.
          ItemListBuilder subBuilder = ExtraInfo.newBuilder();
          if (hasExtraBit()) {
            subBuilder.mergeFrom(getExtraInternal());
          }
          input.a(subBuilder, extensionRegistry);
          ExtraInfo subMessage = subBuilder.buildPartial();
          if (extraBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            extra = subMessage;
            r();
          } else {
            extraBuilder.a(subMessage);
          }
          bitField0 |= 0x00000010;
          break;
        }
        case 50: {
          TrailerInfoBuilder subBuilder = TrailerInfo.newBuilder();
          if (hasTrailerBit()) {
            subBuilder.mergeFrom(getTrailerInternal());
          }
          input.a(subBuilder, extensionRegistry);
          TrailerInfo subMessage = subBuilder.buildPartial();
          if (trailerBuilder == null) {
            if (subMessage == null) {
              throw new NullPointerException();
            }
            trailer = subMessage;
            r();
          } else {
            trailerBuilder.a(subMessage);
          }
          bitField0 |= 0x00000020;
          break;
        }
      }
    }
  }

  // Bits 0x01..0x20 mark which of the six fields have been set.
  private int bitField0;

  /**
   * Plain storage, starting at TextPair's default instance; it becomes null once
   * getHeaderFieldBuilder moves the value into headerBuilder.
   */
  private TextPair header = TextPair.getDefaultInstance();
  
  private ed<
      TextPair, TextPairBuilder, TextPairOrBuilder> headerBuilder;
  
  private boolean hasHeaderBit() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  
  /**
   * Reads from whichever storage is active, so callers work the same before and after the field
   * builder exists.
   */
  private TextPair getHeaderInternal() {
    if (headerBuilder == null) {
      return header;
    } else {
      return headerBuilder.b();
    }
  }

  
  /**
   * Moves the current header into a new ed and nulls the plain slot, so only headerBuilder holds
   * the value from then on; repeated calls return the same instance.
   */
  private ed<
      TextPair, TextPairBuilder, TextPairOrBuilder>
      getHeaderFieldBuilder() {
    if (headerBuilder == null) {
      headerBuilder = new ed<
          TextPair, TextPairBuilder, TextPairOrBuilder>(
                  header,
                  q(),
                  p());
      header = null;
    }
    return headerBuilder;
  }

  /**
   * Same two-slot arrangement as header, with presence bit 0x02.
   */
  private PageHeader meta = PageHeader.getDefaultInstance();
  
  private ed<
      PageHeader, PageHeaderBuilder, PageHeaderOrBuilder> metaBuilder;
  
  private boolean hasMetaBit() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  
  private PageHeader getMetaInternal() {
    if (metaBuilder == null) {
      return meta;
    } else {
      return metaBuilder.b();
    }
  }
  
  private ed<
      PageHeader, PageHeaderBuilder, PageHeaderOrBuilder>
      getMetaFieldBuilder() {
    if (metaBuilder == null) {
      metaBuilder = new ed<
          PageHeader, PageHeaderBuilder, PageHeaderOrBuilder>(
                  meta,
                  q(),
                  p());
      meta = null;
    }
    return metaBuilder;
  }

  /**
   * Same two-slot arrangement as header, with presence bit 0x04.
   */
  private ConfigInfo config = ConfigInfo.getDefaultInstance();
  private ed<
      ConfigInfo, ConfigInfoBuilder, ConfigInfoOrBuilder> configBuilder;
  private boolean hasConfigBit() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  private ConfigInfo getConfigInternal() {
    if (configBuilder == null) {
      return config;
    } else {
      return configBuilder.b();
    }
  }
  private ed<
      ConfigInfo, ConfigInfoBuilder, ConfigInfoOrBuilder>
      getConfigFieldBuilder() {
    if (configBuilder == null) {
      configBuilder = new ed<
          ConfigInfo, ConfigInfoBuilder, ConfigInfoOrBuilder>(
                  config,
                  q(),
                  p());
      config = null;
    }
    return configBuilder;
  }

  /**
   * Same two-slot arrangement as header, with presence bit 0x08; merges into it append ClientInfo
   * entries through ItemListBuilder3.
   */
  private ItemList items = ItemList.getDefaultInstance();
  private ed<
      ItemList, ItemListBuilder3, ItemListOrBuilder3> itemsBuilder;
  private boolean hasItemsBit() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  private ItemList getItemsInternal() {
    if (itemsBuilder == null) {
      return items;
    } else {
      return itemsBuilder.b();
    }
  }

  private ed<
      ItemList, ItemListBuilder3, ItemListOrBuilder3>
        getItemsFieldBuilder() {
    if (itemsBuilder == null) {
      itemsBuilder = new ed<
          ItemList, ItemListBuilder3, ItemListOrBuilder3>(
                  items,
                  q(),
                  p());
      items = null;
    }
    return itemsBuilder;
  }

  /**
   * Same two-slot arrangement as header, with presence bit 0x10.
   */
  private ExtraInfo extra = ExtraInfo.getDefaultInstance();
  private ed<
      ExtraInfo, ItemListBuilder, ItemListOrBuilder> extraBuilder;
  private boolean hasExtraBit() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  private ExtraInfo getExtraInternal() {
    if (extraBuilder == null) {
      return extra;
    } else {
      return extraBuilder.b();
    }
  }
  private ed<
      ExtraInfo, ItemListBuilder, ItemListOrBuilder>
      getExtraFieldBuilder() {
    if (extraBuilder == null) {
      extraBuilder = new ed<
          ExtraInfo, ItemListBuilder, ItemListOrBuilder>(
                  extra,
                  q(),
                  p());
      extra = null;
    }
    return extraBuilder;
  }

  /**
   * Same two-slot arrangement as header, with presence bit 0x20.
   */
  private TrailerInfo trailer = TrailerInfo.getDefaultInstance();
  private ed<
      TrailerInfo, TrailerInfoBuilder, TrailerInfoOrBuilder> trailerBuilder;
  private boolean hasTrailerBit() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  private TrailerInfo getTrailerInternal() {
    if (trailerBuilder == null) {
      return trailer;
    } else {
      return trailerBuilder.b();
    }
  }
  private ed<
      TrailerInfo, TrailerInfoBuilder, TrailerInfoOrBuilder>
      getTrailerFieldBuilder() {
    if (trailerBuilder == null) {
      trailerBuilder = new ed<
          TrailerInfo, TrailerInfoBuilder, TrailerInfoOrBuilder>(
                  trailer,
                  q(),
                  p());
      trailer = null;
    }
    return trailerBuilder;
  }
}
