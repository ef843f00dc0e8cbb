/*
 * Shared static screen width and height, zero until assigned.
 */
package cn.obnovik.rent.utils;

/**
 * Screen size in pixels, written by MainActivity when it starts.
 */
public class Constants {

    public static int screenW;
    public static int screenH;
}
