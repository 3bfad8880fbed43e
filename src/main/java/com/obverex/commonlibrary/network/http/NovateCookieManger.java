/*
 * Keeps cookies in memory, in one static map keyed by the request's host, so every instance of
 * this jar shares them. OkHttp calls saveFromResponse with the cookies of each response and
 * loadForRequest before each request. Both methods lock the map, so calls from several threads
 * don't interleave.
 */
package com.obverex.commonlibrary.network.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie管理：保存服务器下发的cookie（如会话），之后的请求按域名带上。
 * Cookies are kept per host for the life of the process; a cookie with the same name, domain and
 * path replaces the older one, and expired ones are dropped when read.
 */
public class NovateCookieManger implements CookieJar {
    /**
     * Static, so cookies outlive a new client or a new jar instance but are lost when the process
     * ends; a host's list is only read or changed while holding the lock on this map.
     */
    private static final Map<String, List<Cookie>> COOKIES = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (COOKIES) {
            List<Cookie> stored = COOKIES.get(url.host());
            if (stored == null) {
                stored = new ArrayList<>();
                COOKIES.put(url.host(), stored);
            }
            for (Cookie cookie : cookies) {
                Iterator<Cookie> iterator = stored.iterator();
                while (iterator.hasNext()) {
                    Cookie old = iterator.next();
                    // Every stored cookie with the same name, domain and path is removed before
                    // the new one is added, so a cookie the server sends again replaces the old
                    // one instead of being stored twice.
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        iterator.remove();
                    }
                }
                stored.add(cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (COOKIES) {
            List<Cookie> stored = COOKIES.get(url.host());
            if (stored == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            Iterator<Cookie> iterator = stored.iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                // Expired cookies are removed from the stored list when found, not just skipped;
                // live cookies that don't match this URL's domain, path or secure flag stay stored
                // for later requests.
                if (cookie.expiresAt() < now) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
