/*
 * Holds the map's projection state and converts between geographic, projected and screen
 * coordinates. initialize applies MapOptions over the defaults, builds the per-zoom resolution
 * table and sets the process-wide MapSettings.projection and CoordinateConverter.mercator flags.
 * It then derives the projected center, the screen center and, for projection_900913, the world
 * bounds. A screen point and a projected point are related by centerPoint drawn at screenCenter,
 * scaled by the resolution with y flipped. panBetween moves the map by changing centerPoint in
 * place, and wrapping into worldBounds applies only under projection_900913.
 */
package com.sydedex.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.sydedex.mapapi.core.CoordinateConverter;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.MapConfig;
import com.sydedex.mapapi.core.MapSettings;

final class MapProjection {

    /**
     * Default center; initialize keeps it for any option coordinate equal to 0.
     */
    private double centerLongitude = 116.39716D;
    private double centerLatitude = 39.91669D;
    /**
     * Units per pixel at level 0; each higher level halves it.
     */
    double resolution = 156543.0339D;
    int yAxisMode = 0; // 瓦片Y轴方向(0:向下递增, 1:向上递增)
    double minX = -20037508.34D;
    double maxX = 20037508.34D;
    public int minZoom = 3;
    public int maxZoom = 18;
    public int defaultZoom = 10;
    /**
     * Filled by computeResolutions with maxZoom + 1 entries indexed by level, so a lookup past
     * maxZoom throws.
     */
    public double[] zoomResolutions = null;
    public MapOptions options = null;
    public GeoPoint centerPoint = null;
    /**
     * The pixel at which centerPoint is drawn. AnimationQueue rewrites both when zooming about a
     * point.
     */
    public Point screenCenter = null;
    public WorldBounds worldBounds = null;
    /**
     * Supplies the view size for screenCenter and the rotation angle used to cull tiles.
     */
    ProjectionHandler mapView = null;

    /**
     * π/180, used by distanceMeters to turn degrees into radians.
     */
    private double degToRad = 0.01745329251994329;

    public MapProjection(ProjectionHandler mapView) {
        this(mapView, null);
    }

    public MapProjection(ProjectionHandler mapView, MapConfig projectionProxy) {
        this.mapView = mapView;
        // Tile settings replace the defaults only when both the config and its tileConfig are
        // present. If options is set, initialize later overwrites yAxisMode, minX and maxX again.
        if (projectionProxy != null && projectionProxy.tileConfig != null) {
            this.resolution = projectionProxy.tileConfig.resolution;
            this.yAxisMode = projectionProxy.tileConfig.yAxisMode;
            this.minX = projectionProxy.tileConfig.minX;
            this.maxX = projectionProxy.tileConfig.maxX;
        }
    }

    /**
     * 计算每个缩放级别所对应的地图分辨率。
     */
    public void computeResolutions() {
        zoomResolutions = new double[maxZoom + 1];
        for (int i = 0; i <= maxZoom; i++) {
            // For example, level 0 keeps 156543.0339, and level 2 divides it by n = 4, giving
            // 39135.758475.
            double res = resolution;
            int n = 1;
            for (int j = 0; j < i; j++)
                n *= 2; 
            zoomResolutions[i] = res / n;
        }
    }

    /**
     * The center is taken from options only when it is non-zero, and zoom levels only when they
     * are non-negative. The projection, yAxisMode and X range are always copied.
     * computeResolutions() must run after maxZoom is settled, because the array length depends on
     * it.
     */
    public void initialize() {
        if (options != null) {
            if (options.centerLongitude != 0)
                centerLongitude = options.centerLongitude;
            if (options.centerLatitude != 0)
                centerLatitude = options.centerLatitude;
            // Static and shared: the static converters read this, so initializing one instance
            // changes conversion everywhere.
            MapSettings.projection = options.projection;
            if (options.initialResolution > 0)
                resolution = options.initialResolution;
            yAxisMode = options.yAxisMode;
            minX = options.minX;
            maxX = options.maxX;
            if (options.minZoom >= 0)
                minZoom = options.minZoom;
            if (options.maxZoom >= 0)
                maxZoom = options.maxZoom;
            if (options.defaultZoom >= 0)
                defaultZoom = options.defaultZoom;
        }
        computeResolutions();

        GeoPoint geoPoint = null;
        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            // The Mercator choice also sets CoordinateConverter.mercator, another process-wide
            // flag, and the GeoPoint flag follows the same choice.
            geoPoint = new GeoPoint(centerLatitude, centerLongitude, true);
            CoordinateConverter.mercator = true;
        } else {
            geoPoint = new GeoPoint(centerLatitude, centerLongitude, false);
            CoordinateConverter.mercator = false;
        }
        centerPoint = MapProjection.toProjection(geoPoint);
        // Uses the handler's size at the time of the call; a view of size 0 puts the screen center
        // at (0,0).
        screenCenter = new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);

        worldBounds = new WorldBounds();
        // For other projections every bound stays 0; only the Mercator paths read them.
        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            worldBounds.minX = -20037508f;
            worldBounds.maxX = 20037508f;

            worldBounds.maxY = 20037508f;
            worldBounds.minY = -20037508f;
        }
    }

    /**
     * 将地理坐标系转换成投影坐标系。
     * 
     * @param geoPoint 地理坐标系点
     * @return 投影坐标系点
     */
    public static GeoPoint toProjection(GeoPoint geoPoint) {
        // Null input, or a projection other than the two handled here, returns null.
        GeoPoint myNewCorner = null;
        if (geoPoint != null) {
            if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_custBeijing54) {
                myNewCorner = geoPoint.toBeijing54();
            } else if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
                // Spherical Mercator: x = lon × 20037508.34 / 180, and y = ln(tan((lat +
                // 90)π/360)) in degrees, scaled the same way. For example, lat 0 and lon 180 give
                // y = 0 and x = 20037508.34.
                double latitude = geoPoint.getLatitudeE6() / 1e6;

                double x = geoPoint.getLongitudeE6() / 1e6 * 20037508.34 / 180;
                double y = Math.log(Math.tan((latitude + 90) * Math.PI / 360))
                        / (Math.PI / 180);
                y = y * 20037508.34 / 180;

                // Projected y goes in the latitude slot and x in the longitude slot, following the
                // (lat, lon) order used in initialize.
                myNewCorner = new GeoPoint(y, x, false);
            }
        }
        return myNewCorner;
    }

    static PointF toScreenPoint(GeoPoint myNewCorner, GeoPoint centerPoint, Point screenCenter,
            double resolution) {
        PointF screenPoint = new PointF();

        // Projected y grows upward and screen y grows downward, so the sign flips. A point 512
        // units north of the center at resolution 2 lands 256 pixels above screenCenter.
        screenPoint
                .set((float) ((myNewCorner.getX() - centerPoint.getX()) / resolution + screenCenter.x),
                        (float) (screenCenter.y - (myNewCorner.getY() - centerPoint.getY()) / resolution));
        return screenPoint;
    }

    /**
     * 将投影坐标系转换为地理坐标系。
     * 
     * @param geoPoint 投影坐标系点
     * @return 地理坐标系点
     */
    public static GeoPoint fromProjection(GeoPoint geoPoint) {
        GeoPoint result = null;
        // No conversion for this projection: Y and X are copied straight into the new point. Any
        // other projection returns null.
        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_custBeijing54) {
            result = new GeoPoint(geoPoint.getY(), geoPoint.getX(), (long) geoPoint.getY(),
                    (long) geoPoint.getX());
        } else if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            // Inverse of toProjection: scale back to degrees, then lat = 2·atan(e^(y·π/180)) − π/2
            // in degrees, so y = 0 gives latitude 0. The result is stored as E6 integers, which
            // limits precision to 1e-6 degrees.
            float longitude = (float) (geoPoint.getX() * 180.0 / 20037508.34);

            float latitude = (float) (geoPoint.getY() * 180.0 / 20037508.34);
            latitude = (float) (180.0 / Math.PI * (2 * Math.atan(Math.exp(latitude * Math.PI / 180.0))
                    - Math.PI / 2.0));

            result = new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
        }
        return result;
    }

    public final GeoPoint screenToGeo(PointF screenPoint, GeoPoint centerPoint, Point screenCenter,
            double resolution, WorldBounds worldBounds) {
        // The pixel offset from screenCenter times resolution gives the projected offset. The y
        // offset is subtracted because screen y runs downward.
        float changeX = (screenPoint.x - screenCenter.x);
        float changeY = (screenPoint.y - screenCenter.y);

        double x = changeX * resolution + centerPoint.getX();
        double y = centerPoint.getY() - changeY * resolution;

        // Under Mercator, x and y are shifted by whole world widths until they fall inside
        // worldBounds; for example, maxX + 100 becomes minX + 100.
        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            while (x < worldBounds.minX) {
                x += worldBounds.maxX - worldBounds.minX;
            }
            while (x > worldBounds.maxX) {
                x -= worldBounds.maxX - worldBounds.minX;
            }
            while (y < worldBounds.minY) {
                y += worldBounds.maxY - worldBounds.minY;
            }
            while (y > worldBounds.maxY) {
                y -= worldBounds.maxY - worldBounds.minY;
            }
        }
        GeoPoint g = new GeoPoint(y, x, false);
        return fromProjection(g);
    }

    /**
     * Same calculation as screenToGeo, but it returns projected coordinates instead of converting
     * back to geographic ones.
     */
    private static GeoPoint wrapScreenToGeo(PointF screenPoint,
            GeoPoint centerPoint,
            Point screenCenter, double resolution,
            WorldBounds worldBounds) {

        float changeX = (screenPoint.x - screenCenter.x);
        float changeY = (screenPoint.y - screenCenter.y);

        double x = changeX * resolution + centerPoint.getX();
        double y = centerPoint.getY() - changeY * resolution;

        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            while (x < worldBounds.minX) {
                x += worldBounds.maxX - worldBounds.minX;
            }
            while (x > worldBounds.maxX) {
                x -= worldBounds.maxX - worldBounds.minX;
            }
            while (y < worldBounds.minY) {
                y += worldBounds.maxY - worldBounds.minY;
            }
            while (y > worldBounds.maxY) {
                y -= worldBounds.maxY - worldBounds.minY;
            }
        }
        return new GeoPoint(y, x, false);
    }

    final PointF tileScreenPosition(int tileX, int tileY, int maxX, int maxY,
            PointF gridOrigin, int screenWidth, int screenHeight) {
        PointF topLeft = new PointF();
        // Tiles are 256 pixels and the (maxX, maxY) tile sits at gridOrigin. For example, tileX =
        // maxX + 2 with gridOrigin.x = 10 gives x = 522.
        topLeft.x = (tileX - maxX) * 256 + gridOrigin.x;
        // Rows run downward for yAxisMode 0 and upward for 1; any other value leaves y at 0.
        if (yAxisMode == 0)
            topLeft.y = (tileY - maxY) * 256 + gridOrigin.y;
        else if (yAxisMode == 1)
            topLeft.y = gridOrigin.y - (tileY - maxY) * 256;

        // Unrotated tiles are culled with a plain rectangle test; a tile that only touches a
        // screen edge counts as off screen and null is returned.
        if (mapView.rotateAngle == 0) {
            if (topLeft.x + 256 <= 0 || topLeft.x >= screenWidth
                    || topLeft.y + 256 <= 0 || topLeft.y >= screenHeight) {
                topLeft = null;
            }
        } else {
            // With rotation, the corners are rotated by the negative angle around screenCenter
            // before testing.
            if (!isTileVisible((int) topLeft.x, (int) topLeft.y, screenWidth,
                    screenHeight, mapView.rotateAngle, screenCenter)) {
                topLeft = null;
            }
        }
        return topLeft;
    }

    /**
     * 判断瓦块是否在可视范围之内。
     * 
     * @param tileX 开始点x
     * @param tileY 开始点y
     * @param screenWidth 屏幕宽
     * @param screenHeight 屏幕高
     * @param degree 角度
     * @param screenCenter 屏幕中心位置
     * @return 瓦块可见时为true
     */
    static boolean isTileVisible(int tileX, int tileY,
            int screenWidth, int screenHeight, int degree, Point screenCenter) {
        PointF topLeft = new PointF();
        MapView.rotatePoint(tileX, tileY, topLeft, screenCenter, -Math.PI * degree / 180);
        // Visible at once if the rotated top-left corner lies strictly inside the screen.
        if (!(topLeft.x > 0 && topLeft.x < screenWidth && topLeft.y > 0 && topLeft.y < screenHeight)) {

            PointF topRight = new PointF();
            MapView.rotatePoint(tileX + 256, tileY, topRight, screenCenter, -Math.PI * degree / 180);
            // Otherwise the edges are checked in turn (top, right, bottom, left). The result is
            // false only if every one of the four edges has both endpoints beyond a screen side,
            // and that side need not be the same for each edge.
            if ((topLeft.x < 0 && topRight.x < 0)
                    || (topLeft.y < 0 && topRight.y < 0)
                    || (topLeft.x > screenWidth && topRight.x > screenWidth)
                    || (topLeft.y > screenHeight && topRight.y > screenHeight)) {
                PointF bottomRight = new PointF();
                MapView.rotatePoint(tileX + 256, tileY + 256, bottomRight, screenCenter,
                        -Math.PI * degree / 180);
                if ((topRight.x < 0 && bottomRight.x < 0)
                        || (topRight.y < 0 && bottomRight.y < 0)
                        || (topRight.x > screenWidth && bottomRight.x > screenWidth) 
                        || (topRight.y > screenHeight && bottomRight.y > screenHeight)) {
                    PointF bottomLeft = new PointF();
                    MapView.rotatePoint(tileX, tileY + 256, bottomLeft, screenCenter, -Math.PI * degree / 180);
                    if ((bottomRight.x < 0 && bottomLeft.x < 0) 
                            || (bottomRight.y < 0 && bottomLeft.y < 0)
                            || (bottomRight.x > screenWidth && bottomLeft.x > screenWidth)
                            || (bottomRight.y > screenHeight && bottomLeft.y > screenHeight)) {
                        if (((bottomLeft.x < 0 && topLeft.x < 0))
                                || (bottomLeft.y < 0 && topLeft.y < 0)
                                || (bottomLeft.x > screenWidth && topLeft.x > screenWidth)
                                || (bottomLeft.y > screenHeight && topLeft.y > screenHeight)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public final void panBetween(PointF p1, PointF p2, int zoomLevel) {
        // Requires initialize to have run, so that the table, center, screen center and bounds all
        // exist.
        double resolution = zoomResolutions[zoomLevel];
        GeoPoint startGeo = wrapScreenToGeo(p1, centerPoint, screenCenter, resolution,
                worldBounds);
        GeoPoint endGeo = wrapScreenToGeo(p2, centerPoint, screenCenter, resolution,
                worldBounds);
        // Both pixels use the same center and resolution, so the delta is the pixel difference
        // scaled, (dx·res, −dy·res), unless wrapping separates the two points.
        double deltaX = endGeo.getX() - startGeo.getX();
        double deltaY = endGeo.getY() - startGeo.getY();

        double x = centerPoint.getX() + deltaX;
        double y = centerPoint.getY() + deltaY;
        if (MapSettings.projection == com.sydedex.mapapi.core.Projection.projection_900913) {
            while (x < worldBounds.minX) {
                x += worldBounds.maxX - worldBounds.minX;
            }
            while (x > worldBounds.maxX) {
                x -= worldBounds.maxX - worldBounds.minX;
            }
            while (y < worldBounds.minY) {
                y += worldBounds.maxY - worldBounds.minY;
            }
            while (y > worldBounds.maxY) {
                y -= worldBounds.maxY - worldBounds.minY;
            }
        }
        // Changes the shared centerPoint object in place, so anything holding this GeoPoint sees
        // the new center.
        centerPoint.setY(y);
        centerPoint.setX(x);

    }

    public final float distanceMeters(GeoPoint p1, GeoPoint p2) {
        double longi1 = CoordinateConverter.toDegrees(p1.getLongitudeRaw());
        double lati1 = CoordinateConverter.toDegrees(p1.getLatitudeRaw());
        double longi2 = CoordinateConverter.toDegrees(p2.getLongitudeRaw());
        double lati2 = CoordinateConverter.toDegrees(p2.getLatitudeRaw());
        longi1 = longi1 * this.degToRad;
        lati1 = lati1 * this.degToRad;
        longi2 = longi2 * this.degToRad;
        lati2 = lati2 * this.degToRad;
        // Each point becomes a unit vector on the sphere, and the chord between the two gives the
        // great-circle distance. Two equator points 90° apart have a chord of √2, and asin(√2/2) =
        // π/4 gives about 10,007,543 m.
        double v1 = Math.sin(longi1);
        double w1 = Math.sin(lati1);
        double u1 = Math.cos(longi1);
        double t1 = Math.cos(lati1);

        double v2 = Math.sin(longi2);
        double w2 = Math.sin(lati2);
        double u2 = Math.cos(longi2);
        double t2 = Math.cos(lati2);

        double[] v = new double[3];
        double[] w = new double[3];
        v[0] = u1 * t1;
        v[1] = t1 * v1;
        v[2] = w1;

        w[0] = t2 * u2;
        w[1] = t2 * v2;
        w[2] = w2;
        // 弦长的一半求反正弦后乘以地球直径(米)
        return (float) (Math.asin(
                Math.sqrt((v[0] - w[0]) * (v[0] - w[0]) + (v[1] - w[1]) * (v[1] - w[1])
                        + (v[2] - w[2]) * (v[2] - w[2])) / 2.0) * 1.27420015798544E07);
    }
}
