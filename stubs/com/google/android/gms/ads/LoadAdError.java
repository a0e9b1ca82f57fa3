package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's load error (the SDK is not served). No ad service is rebuilt, so
 * every request ends in one, and the code reads nothing from it.
 */
public class LoadAdError {
}
