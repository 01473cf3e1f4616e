// Stand-in for the outside network (cell/Wi-Fi) locator SDK: one position fix as the locator reports it.
package com.network.location.client;

public class NetworkLocation
{
  private final double latitude;
  private final double longitude;
  private final double accuracy;
  private final String cityCode;
  private final String description;

  public NetworkLocation(double latitude, double longitude, double accuracy, String cityCode, String description)
  {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.cityCode = cityCode;
    this.description = description;
  }

  public double getLatitude()
  {
    return latitude;
  }

  public double getLongitude()
  {
    return longitude;
  }

  public double getAccuracy()
  {
    return accuracy;
  }

  public String getCityCode()
  {
    return cityCode;
  }

  public String getDescription()
  {
    return description;
  }
}
