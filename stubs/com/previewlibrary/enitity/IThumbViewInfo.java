package com.previewlibrary.enitity;

/**
 * Stand-in for ZoomPreviewPicture's IThumbViewInfo (not served by the registry; the package keeps
 * the library's spelling): one picture to preview, by its url.
 */
public interface IThumbViewInfo {
    String getUrl();
}
