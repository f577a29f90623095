// Stand-in for the maker's collect store: an ordered list of collected urls kept in SharedPreferences.
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollectManager {
    private static final String KEY_LIST = "collect_list";
    private final String mName;

    protected BaseCollectManager(String name) {
        mName = name;
    }

    public boolean isCollect(String url) {
        return getCollectList().contains(url);
    }

    public void add(String url) {
        List<String> list = getCollectList();
        if (!list.contains(url)) {
            list.add(url);
            save(list);
        }
    }

    public void del(String url) {
        List<String> list = getCollectList();
        if (list.remove(url)) {
            save(list);
        }
    }

    public List<String> getCollectList() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY_LIST, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void save(List<String> list) {
        prefs().edit().putString(KEY_LIST, new JSONArray(list).toString()).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(mName, Context.MODE_PRIVATE);
    }
}
