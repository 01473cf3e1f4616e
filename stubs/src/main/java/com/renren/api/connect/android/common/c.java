package com.renren.api.connect.android.common;

/**
 * Stand-in for the Renren connect SDK (shipped obfuscated) that the app signs in and shares
 * through. The real service is not rebuilt and nothing goes over the network.
 * Base of the response beans.
 */
public class c {
}
