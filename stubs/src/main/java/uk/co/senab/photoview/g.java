package uk.co.senab.photoview;

/**
 * Stand-in for the tap listener of the PhotoView library (shipped obfuscated); implemented by
 * PhotoFragmentTapListener. Plain view code, no network.
 */
public interface g {

    /** the photo was tapped */
    void a();
}
