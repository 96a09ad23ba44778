/*
 * Stand-in for the Audience Network ad SDK: why an ad did not load.
 */
package com.facebook.ads;

public class AdError {
}
