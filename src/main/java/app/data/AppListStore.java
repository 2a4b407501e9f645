package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of uninstalled apps: a JSON list under "app_drop_list" in "PREFERENCE_APP_DROP_1".
 */
public final class AppListStore {
    public final SharedPreferences preferences;

    public AppListStore(Context context) {
        this.preferences = context.getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns a mutable list; empty when nothing is stored yet.
     */
    public final List<AppInfo> load() {
        String json = preferences.getString("app_drop_list", null);
        return json == null ? new ArrayList<>() : AppInfo.PARSER.fromJson(json);
    }

    public final void save(List<AppInfo> list) {
        preferences.edit().putString("app_drop_list", new Gson().toJson(list)).apply();
    }
}
