/*
 * In-memory bitmap cache keyed by URL that Volley's ImageLoader can use; LruCache evicts least
 * recently used entries once their summed size exceeds maxSize.
 */
package net.obdalin;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * 图片缓存：采用LruCache内存缓存
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> implements
        ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Size is counted in bytes, so maxSize is a byte budget; e.g. a 100x100 ARGB_8888 bitmap
        // has 400 row bytes and counts 40,000.
        return value.getRowBytes() * value.getHeight();
    }

}
