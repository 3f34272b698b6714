/*
 * Holds one recommended app's fields as filled by Gson and makes them Parcelable so a model can be
 * written into a Parcel and read back. writeToParcel and the Parcel constructor, reached through
 * the creator, move the same twelve fields, all but id as strings.
 */
package com.garvinex.common.recommendation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recommended app as the server and the bundled list give it (keys in snake case, e.g.
 * package_name). type says what the button does when the app isn't installed: appstore_download,
 * link_open, googleplay_download or direct_download.
 */
public class RecommendedAppModel implements Parcelable {

    /**
     * Android finds this field by name when unparcelling; it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<RecommendedAppModel> CREATOR = new RecommendedAppModelCreator();

    private int id;
    private String title;
    private String brief;
    private String detail;
    private String coverUrl;
    private String iconUrl;
    private String packageName;
    private String type;
    private String linkUrl;
    private String downloadUrl;
    private String name;
    private String description;

    /**
     * Gson uses this no-argument constructor; fields keep their defaults until it fills them.
     */
    public RecommendedAppModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one must be
     * mirrored in the other, or values land in the wrong fields.
     */
    RecommendedAppModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        brief = in.readString();
        detail = in.readString();
        coverUrl = in.readString();
        iconUrl = in.readString();
        packageName = in.readString();
        type = in.readString();
        linkUrl = in.readString();
        downloadUrl = in.readString();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeString(detail);
        dest.writeString(coverUrl);
        dest.writeString(iconUrl);
        dest.writeString(packageName);
        dest.writeString(type);
        dest.writeString(linkUrl);
        dest.writeString(downloadUrl);
        dest.writeString(name);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getDetail() {
        return detail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
