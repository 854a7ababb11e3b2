// Stand-in for the EasyPhotos picker library, which no registry here serves: one picked photo.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    /** File path of the picked image. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
