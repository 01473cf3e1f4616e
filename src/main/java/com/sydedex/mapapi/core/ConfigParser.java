/*
 * Reads a map configuration from XML with a pull parser, walking every event and acting only on
 * start tags named key, projection or tile. All other tags, config included, pass through. Each
 * recognised tag overwrites the matching MapConfig field, so a later duplicate wins, and an absent
 * tag leaves the field as new MapConfig() has it.
 */
package com.sydedex.mapapi.core;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * 解析 map_config.xml：
 * &lt;config&gt;&lt;key&gt;…&lt;/key&gt;&lt;projection code="900913"/&gt;
 * &lt;tile resolution="…" yAxisMode="0" minX="…" maxX="…"/&gt;&lt;/config&gt;
 */
public final class ConfigParser
{
  private ConfigParser()
  {
  }

  public static MapConfig parse(InputStream in)
    throws Exception
  {
    MapConfig config = new MapConfig();
    XmlPullParser parser = Xml.newPullParser();
    parser.setInput(in, "UTF-8");
    for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
    {
      if (event != XmlPullParser.START_TAG)
        continue;
      String name = parser.getName();
      if ("key".equals(name))
      {
        config.key = parser.nextText().trim();
      }
      else if ("projection".equals(name))
      {
        config.projectionInfo = new MapConfig.ProjectionInfo();
        config.projectionInfo.code = parser.getAttributeValue(null, "code");
      }
      else if ("tile".equals(name))
      {
        MapConfig.TileConfig tile = new MapConfig.TileConfig();
        // A missing attribute gives null, the parse calls then throw, and parse passes the
        // exception to its caller.
        tile.resolution = Double.parseDouble(parser.getAttributeValue(null, "resolution"));
        tile.yAxisMode = Integer.parseInt(parser.getAttributeValue(null, "yAxisMode"));
        tile.minX = Double.parseDouble(parser.getAttributeValue(null, "minX"));
        tile.maxX = Double.parseDouble(parser.getAttributeValue(null, "maxX"));
        config.tileConfig = tile;
      }
    }
    return config;
  }
}
