/*
 * Gson helpers sharing one instance. GsonToList builds the List<cls> type at runtime so the
 * element type survives erasure, and GsonToBean parses a single object.
 */
package com.ixnovik.sessenta.uitil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CA_GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
