package com.sydedex.mapapi.location;

/**
 * 单个定位提供者的代理，LocationManagerProxy 按提供者名称保存。
 */
public final class LocationProviderProxy
{
}
