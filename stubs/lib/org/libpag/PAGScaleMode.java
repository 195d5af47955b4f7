/*
 * Stand-in for libpag (org.libpag), written for this project: the scale mode constant the code
 * names. The stand-in views only keep the mode they are given.
 */
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
}
