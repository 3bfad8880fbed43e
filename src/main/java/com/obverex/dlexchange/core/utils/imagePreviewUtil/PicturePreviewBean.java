package com.obverex.dlexchange.core.utils.imagePreviewUtil;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture for the preview screen: its address and the on-screen bounds of the thumbnail the
 * preview opens from (an empty Rect when there is none).
 */
public class PicturePreviewBean implements IThumbViewInfo, Parcelable {
    private String url;
    private Rect bounds;
    private String videoUrl;

    public PicturePreviewBean(String url) {
        this.url = url;
    }

    protected PicturePreviewBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
        dest.writeString(videoUrl);
    }

    public static final Creator<PicturePreviewBean> CREATOR = new Creator<PicturePreviewBean>() {
        @Override
        public PicturePreviewBean createFromParcel(Parcel in) {
            return new PicturePreviewBean(in);
        }

        @Override
        public PicturePreviewBean[] newArray(int size) {
            return new PicturePreviewBean[size];
        }
    };
}
