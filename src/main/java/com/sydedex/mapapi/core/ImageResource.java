package com.sydedex.mapapi.core;

/**
 * SDK 自带图片，按 ordinal() 从 ResourceLoader 取。
 */
public enum ImageResource
{
  ewatermark, ezoomin, ezoomindisable, ezoominselected, ezoomout, ezoomoutdisable, ezoomoutselected;
}
