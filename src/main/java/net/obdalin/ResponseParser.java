/*
 * Turns HTTP response headers into Volley cache metadata and a charset name through static
 * helpers, and, when built with a Context, records the device's last known latitude and longitude
 * as strings. parseCacheEntry uses parseDate for the Date and Expires headers and lets
 * Cache-Control take precedence over Expires. The location fields are filled only by the Context
 * constructor and read through the two getters.
 */
package net.obdalin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.Map;

import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.protocol.HTTP;

/**
 * 对请求响应结果Response进行解析<br>
 * 
 */
public class ResponseParser {

    private LocationManager locationManager;
    private Location lastLocation;
    private String latitude;
    private String longitude;
    private String networkProvider;
    private String gpsProvider;

    /**
     * 解析头部数据成时间
     */
    public static long parseDate(String dateStr) {
        // Returns 0 when the header cannot be parsed, which parseCacheEntry treats the same as an
        // absent date.
        long parsed = 0;
        try {
            parsed = DateUtils.parseDate(dateStr).getTime();
        } catch (DateParseException e) {
        }
        return parsed;
    }

    /**
     * 检索响应头以提取知道如何缓存此 NetworkResponse 的元数据
     */
    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = 0;
        String serverEtag = null;
        String headerValue;
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseDate(headerValue);
        }
        serverEtag = headers.get("ETag");
        boolean hasCacheControl = false;
        long maxAge = 0;
        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Tokens are handled in order, so a later directive overrides an earlier one:
            // "max-age=60, must-revalidate" ends with maxAge 0, while "must-revalidate,
            // max-age=60" ends with 60.
            String[] tokens = headerValue.split(",");
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // no-cache or no-store anywhere in the header means no cache entry at all; the
                    // caller gets null.
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // An unparsable max-age value is ignored and maxAge keeps its previous
                        // value.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate")
                        || token.equals("proxy-revalidate")) {
                    maxAge = 0;
                }
            }
        }
        long expires = 0;
        headerValue = headers.get("Expires");
        if (headerValue != null) {
            expires = parseDate(headerValue);
        }
        long softExpire;
        long finalExpire;
        if (hasCacheControl) {
            // Any Cache-Control header wins over Expires; with max-age=60 both TTLs become now
            // plus 60,000 ms, and without a max-age they equal now.
            softExpire = now + maxAge * 1000;
            finalExpire = softExpire;
        } else if (serverDate > 0 && expires >= serverDate) {
            // Without Cache-Control the server's freshness span is applied to the local clock:
            // Date T and Expires T plus 3,600,000 give now plus 3,600,000, so clock skew between
            // server and device does not matter.
            softExpire = now + (expires - serverDate);
            finalExpire = softExpire;
        } else {
            // Zero TTLs mark the entry as already expired, as when Expires is missing or earlier
            // than Date.
            softExpire = 0;
            finalExpire = 0;
        }
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;
        return entry;
    }

    /**
     * 从HTTP响应头中提取字符集
     */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Index 0 is the media type and is skipped; "text/html; charset=UTF-8" returns
            // "UTF-8". The match is case-sensitive and any quotes are kept.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }
        // Falls back to Apache HttpCore's default content charset when no charset parameter is
        // found.
        return HTTP.DEFAULT_CONTENT_CHARSET;
    }

    /**
     * Leaves all location fields null, so both getters return null on such an instance.
     */
    public ResponseParser() {

    }

    @SuppressWarnings("static-access")
    public ResponseParser(Context context) {
        networkProvider = LocationManager.NETWORK_PROVIDER;
        gpsProvider = LocationManager.GPS_PROVIDER;
        locationManager = (LocationManager) context
                .getSystemService(context.LOCATION_SERVICE);
        // The network provider is tried first and GPS only if it has no last known fix; with
        // neither, latitude and longitude stay null.
        if (requestLocation(networkProvider)) {
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
        } else if (requestLocation(gpsProvider)) {
            latitude = String.valueOf(lastLocation.getLatitude());
            longitude = String.valueOf(lastLocation.getLongitude());
        }
    }

    /**
     * Stores a non-null fix in lastLocation as a side effect, which the constructor reads right
     * after a true result.
     */
    private boolean requestLocation(String locationProvider) {
        Location location;
        location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            lastLocation = location;
            return true;
        }
        return false;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }
}
