/*
 * Assembles a map's working parts from arguments and an optional XML config bundled as an asset.
 * The config is loaded first because the API key fallback, the global projection choice and the
 * overlay's constructor all depend on it. The projection handler is built next, and the other
 * parts receive this manager. The shared resource loader is created only while its static field is
 * null, and it must exist before the watermark bitmap is fetched. The init task is queued after
 * any watermark task.
 */
package com.sydedex.mapapi.map;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

final class MapLayerManager
{
  int zoomLevel = 2;
  public com.sydedex.mapapi.core.MapConfig config;
  boolean offlineMode = false;
  public MapProjection overlay = null;
  public RouteService searchService;
  public OverlayManager taskQueue;
  public ProjectionHandler mapHandler;
  public ZoomController gestureController;
  public CompassHelper overlayHelper;

  public MapLayerManager(Context context, MapView mapView, String apiKey, String version, boolean offlineMode, int zoomLevel, boolean reserved)
  {
    this.offlineMode = offlineMode;
    this.zoomLevel = zoomLevel;
    // Checks the listing of the "sydedex" asset folder, then opens the file inside it. A read or
    // parse failure leaves config null.
    if (assetExists(context.getApplicationContext(), "map_config.xml")) {
      InputStream inputStream = null;
      try {
        inputStream = context.getAssets().open("sydedex/map_config.xml");
        this.config = com.sydedex.mapapi.core.ConfigParser.parse(inputStream);
      } catch (Exception e) {
        e.printStackTrace();
      }
      finally
      {
        if (inputStream != null)
          try
          {
            inputStream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
      }
    }
    // A null or empty key falls back to the config's key; with no config, the argument is passed
    // on as given.
    if (((apiKey == null) || ("".equals(apiKey))) && (this.config != null)) {
      apiKey = this.config.key;
    }
    // The two halves reduce to one rule: Beijing 54 is chosen only when a config with projection
    // info has the code "bj54". A missing config, missing projection info, "900913" or any other
    // code selects 900913.
    if (((this.config != null) && (this.config.projectionInfo != null) && (this.config.projectionInfo.code.equals("900913"))) || ((this.config == null) || (this.config.projectionInfo == null) || (!this.config.projectionInfo.code.equals("bj54"))))
    {
      com.sydedex.mapapi.core.MapSettings.projection = com.sydedex.mapapi.core.Projection.projection_900913;
    } else {
      com.sydedex.mapapi.core.MapSettings.projection = com.sydedex.mapapi.core.Projection.projection_custBeijing54;
    }
    this.mapHandler = new ProjectionHandler(this, mapView);
    if (this.config != null) {
      this.overlay = new MapProjection(this.mapHandler, this.config);
      com.sydedex.mapapi.core.ConfigStore.apply(this.config);
    } else {
      this.overlay = new MapProjection(this.mapHandler);
    }
    this.overlay.initialize();
    if (com.sydedex.mapapi.core.MapGlobals.resourceLoader == null) {
      com.sydedex.mapapi.core.MapGlobals.resourceLoader = new com.sydedex.mapapi.core.ResourceLoader(context.getApplicationContext());

      com.sydedex.mapapi.core.MapGlobals.resourceLoader.load();
    }
    this.searchService = new RouteService(this, context, apiKey, version);
    this.taskQueue = new OverlayManager(this, context, true);
    this.gestureController = new ZoomController(this);
    this.overlayHelper = new CompassHelper(this);

    // Math.random() returns values in [0, 1), so the watermark task is queued on roughly nine
    // constructions in ten.
    if (Math.random() > 0.1D) {
      Bitmap b = com.sydedex.mapapi.core.MapGlobals.resourceLoader.getBitmap(com.sydedex.mapapi.core.ImageResource.ewatermark.ordinal());
      WatermarkTask task = new WatermarkTask(this, b);
      this.taskQueue.addTask(task, true);
    }
    InitTask initTask = new InitTask(this);
    this.taskQueue.addTask(initTask, true);
  }

  private static boolean assetExists(Context context, String assetName) {
    AssetManager assets = context.getAssets();
    try {
      return Arrays.asList(assets.list("sydedex")).contains(assetName);
    } catch (IOException e) {
    }
    return false;
  }

  /**
   * Bounds zoom by the handler's limits. With a range of 3 to 18, 20 becomes 18 and 1 becomes 3.
   * If the minimum exceeded the maximum, the maximum would win because it is checked second.
   */
  final int clampZoom(int zoom)
  {
    if (zoom < this.mapHandler.getMinZoomLevel()) {
      zoom = this.mapHandler.getMinZoomLevel();
    }
    if (zoom > this.mapHandler.getMaxZoomLevel()) {
      zoom = this.mapHandler.getMaxZoomLevel();
    }
    return zoom;
  }
}
