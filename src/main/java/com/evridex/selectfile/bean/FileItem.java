package com.evridex.selectfile.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * A picked local file. file is true for a document and false for an image; uploadUrl is filled in
 * by the caller once the file is uploaded.
 */
@Data
public class FileItem implements Parcelable {
    private String name;
    private String path;
    private long fileSize;
    private boolean file;
    private String uploadUrl;

    public FileItem() {
    }

    protected FileItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        fileSize = in.readLong();
        file = in.readByte() != 0;
        uploadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(fileSize);
        dest.writeByte((byte) (file ? 1 : 0));
        dest.writeString(uploadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
