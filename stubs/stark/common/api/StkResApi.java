// Stand-in for the maker's resource API: HTTP GETs to the resource server whose scheme://host is the system property stk.res.host.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import stark.common.base.RequestCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

public class StkResApi {
    public static final String HOST_PROPERTY = "stk.res.host";
    private static final Gson GSON = new Gson();

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> paramMap,
                                          RequestCallback<? super List<StkResBean>> callback) {
        StkResApi.<List<StkResBean>>request(owner, url, paramMap,
                TypeToken.getParameterized(List.class, StkResBean.class).getType(), callback);
    }

    public static <T> void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, Object> paramMap,
                                                           boolean unused, Class<T> extraClass,
                                                           RequestCallback<? super List<StkResBeanExtraData<T>>> callback) {
        Type item = TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType();
        StkResApi.<List<StkResBeanExtraData<T>>>request(owner, url, paramMap,
                TypeToken.getParameterized(List.class, item).getType(), callback);
    }

    private static <R> void request(LifecycleOwner owner, String url, Map<String, Object> paramMap, Type type,
                                    RequestCallback<? super R> callback) {
        new Thread(() -> {
            boolean success = false;
            String msg;
            R data = null;
            try {
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, Object> e : paramMap.entrySet()) {
                    query.append(query.length() == 0 ? '?' : '&').append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                String host = System.getProperty(HOST_PROPERTY, "http://127.0.0.1:8765");
                String target = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]+", Matcher.quoteReplacement(host));
                HttpURLConnection conn = (HttpURLConnection) new URL(target + query).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                if (conn.getResponseCode() != 200) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        body.write(buf, 0, n);
                    }
                }
                JsonObject json = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
                msg = json.get("msg").getAsString();
                if (json.get("code").getAsInt() == 0) {
                    data = GSON.fromJson(json.getAsJsonObject("data").get("list"), type);
                    success = true;
                }
            } catch (Exception e) {
                msg = "加载失败：" + (e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
            }
            boolean ok = success;
            String message = msg;
            R result = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, result);
                }
            });
        }).start();
    }
}
