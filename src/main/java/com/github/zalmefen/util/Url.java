/*
 * Builds a URL string by appending each non-null field declared on the runtime class as a UTF-8
 * encoded query parameter.
 */
package com.github.zalmefen.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

public class Url {

    private final String address;

    public Url(String address) {
        this.address = address;
    }

    public String asString() throws IOException {
        String url = address;
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isSynthetic()) continue;
            field.setAccessible(true);
            try {
                Object value = field.get(this);
                if (value == null) continue;
                // The reference comparison holds only before the first append, so the first
                // parameter gets '?' and each later one '&'.
                url += (url == address ? "?" : "&") + field.getName() + "=" + URLEncoder.encode(value.toString(), "UTF-8");
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
        return url;
    }
}
