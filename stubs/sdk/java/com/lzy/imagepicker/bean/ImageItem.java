/*
 * Stand-in for ImagePicker's ImageItem (no registry serves the library): one picked or
 * previewed picture, handed between activities as a Serializable extra.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Only path is held here, whereas the library's item also carries a name, size, width, height,
 * mime type and add time.
 */
public class ImageItem implements Serializable {

    /** The picture's file path, or its address when it is previewed from the network. */
    public String path;

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
