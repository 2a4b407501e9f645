package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One app row. Passed to the app sheet in a Bundle under "AD" and stored by Gson as a JSON list
 * under "app_list" and "app_drop_list".
 */
public final class AppInfo implements Parcelable {
    public static final Parser PARSER = new Parser();

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString(), in.readString(), in.createStringArray(), in.readString(),
                    in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    public String name;
    public String sourceDir;
    public String[] splitSourceDirs;
    public String packageName;
    public String version;
    // sizeText is the formatted APK size shown on the row; size is the same size in bytes.
    public String sizeText;
    public long size;
    public long lastUpdated;
    public boolean isSystem;
    // Marked for uninstalling on the Installed tab.
    public boolean selected;

    public AppInfo(String name, String sourceDir, String[] splitSourceDirs, String packageName, String version,
                   String sizeText, long size, long lastUpdated, boolean isSystem, boolean selected) {
        this.name = name;
        this.sourceDir = sourceDir;
        this.splitSourceDirs = splitSourceDirs;
        this.packageName = packageName;
        this.version = version;
        this.sizeText = sizeText;
        this.size = size;
        this.lastUpdated = lastUpdated;
        this.isSystem = isSystem;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(sourceDir);
        out.writeStringArray(splitSourceDirs);
        out.writeString(packageName);
        out.writeString(version);
        out.writeString(sizeText);
        out.writeLong(size);
        out.writeLong(lastUpdated);
        out.writeInt(isSystem ? 1 : 0);
        out.writeInt(selected ? 1 : 0);
    }

    /**
     * Reads a JSON list written by Gson. The result is a new mutable list; "null" gives an empty one.
     */
    public static final class Parser {
        public final List<AppInfo> fromJson(String json) {
            List<AppInfo> apps = new Gson().fromJson(json, new TypeToken<ArrayList<AppInfo>>() {}.getType());
            return apps != null ? apps : new ArrayList<>();
        }
    }
}
