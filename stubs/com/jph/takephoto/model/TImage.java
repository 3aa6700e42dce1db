package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's image: the path of the picture it wrote.
 */
public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
