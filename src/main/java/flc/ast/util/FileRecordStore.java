package flc.ast.util;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.FileRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the saved videos' records across runs, as JSON in the app's preferences.
 */
public class FileRecordStore {
    private static final String KEY = "records";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("file_records", 0);
    }

    /** A new mutable list, empty when nothing is stored. */
    public static synchronized List<FileRecordBean> getRecords() {
        // A missing key parses "[]" into an empty list. Gson can still return null for some stored
        // strings, which the next line handles.
        List<FileRecordBean> list = new Gson().fromJson(prefs().getString(KEY, "[]"),
                new TypeToken<List<FileRecordBean>>() {}.getType());
        // The copy is a fresh mutable list, so callers may edit it without touching the stored
        // value.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Stores the list; null stores none. */
    public static synchronized void saveRecords(List<FileRecordBean> records) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        prefs().edit().putString(KEY, new Gson().toJson(records == null ? new ArrayList<>() : records)).apply();
    }
}
