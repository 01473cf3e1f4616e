/*
 * Combines two tile URL providers, but getTileUrl answers from the second provider alone and
 * passes x, y and zoom through unchanged.
 */
package com.sydedex.mapapi.map;

final class CompositeTileUrlProvider extends TileUrlProvider
{
  final TileUrlProvider first;
  final TileUrlProvider second;

  CompositeTileUrlProvider(TileUrlProvider first, TileUrlProvider second)
  {
    this.first = first;
    this.second = second;
  }

  @Override
  public final String getTileUrl(int x, int y, int zoom) {
    return this.second.getTileUrl(x, y, zoom);
  }
}
