/*
 * Holds one package-visible Gson instance, created once at class load.
 */
package com.elnenia.base.protocol;

import com.google.gson.Gson;

public final class GsonHolder3 {
  static  Gson gson;
  
  static  {
    gson = null;
    if (0 == 0)
      gson = new Gson();
  }
}
