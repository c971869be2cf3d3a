/*
 * Starts each public call of the helper packages as the app would, then checks the result: file
 * uploads, HTTP cache and charset parsing, the last known location, the bitmap LRU cache, APK
 * downloads, the channel name and lookups of resource ids by name. Upload callbacks run only when
 * the test drains the main looper, either with idle or task by task with runOneTask. Downloads
 * finish later, so await polls them while idling. Input files are written to the application's
 * cache dir from size-seeded random bytes, so each run sees the same content.
 */
package net.obdalin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;

import app.support.ChannelConfig;
import app.support.ResourceHelper;

import cn.bmob.v3.listener.XListener;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.google.gson.JsonElement;
import com.yljt.dnfhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

import org.apache.commons.codec.digest.DigestUtils;

/** The public calls of net.obdalin and app.support, started as their callers would. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/**
	 * Shared by every test. Its cache dir holds the input files, and it is the context given to
	 * uploaders and parsers.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Records the callbacks an uploader's caller gets. */
	static class Recorder extends XListener {
		/**
		 * Callback names are appended in call order, so a full run reads "start success finish". A
		 * test clears this field to reuse the recorder.
		 */
		String events = "";
		JsonElement result;

		public void onStart() {
			events += "start ";
		}

		public void onSuccess(JsonElement result) {
			events += "success ";
			this.result = result;
		}

		public void onFailure(int code, String msg) {
			events += "failure " + code + " ";
		}

		public void onFinish() {
			events += "finish";
		}

		/**
		 * Reads back the uploaded bytes, treating the url in the success result's file object as a
		 * local path.
		 */
		byte[] stored() throws Exception {
			return Files.readAllBytes(new File(result.getAsJsonObject().getAsJsonObject("file").get("url").getAsString()).toPath());
		}
	}

	@Test
	public void uploadWholeFileAndInBlocks() throws Exception {
		byte[] small = bytes(1000);
		Recorder whole = new Recorder();
		// A 1000-byte file sent whole through initUpload must reach the caller as one start, one
		// success and one finish.
		new FileUploader(app, file("small.bin", small), whole).initUpload();
		idle();
		assertEquals("start success finish", whole.events);
		assertArrayEquals(small, whole.stored());

		// 2 * BLOCK_SIZE + 1234 bytes needs three blocks under makeFile, the last one partial. The
		// caller still hears one start/success/finish, and the stored file must match byte for
		// byte.
		byte[] big = bytes(2 * FileUploader.BLOCK_SIZE + 1234);
		Recorder blocks = new Recorder();
		new FileUploader(app, file("big.bin", big), blocks).makeFile();
		idle();
		assertEquals("start success finish", blocks.events);
		assertArrayEquals(big, blocks.stored());
	}

	@Test
	public void refusedBlockIsRetriedThreeTimesThenReported() throws Exception {
		Recorder caller = new Recorder();
		FileUploader uploader = new FileUploader(app, file("data.bin", bytes(100)), caller);
		// The ctx "no-such-upload" names no upload in progress, so every attempt to send the block
		// fails.
		uploader.sendBlock(uploader.encodeRange(0, 100), 0, "no-such-upload", caller);
		int requests = 0;
		// Tasks are run one at a time and counted until the caller hears its first callback.
		while (caller.events.isEmpty()) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			requests++;
		}
		// Four posted tasks run before the caller hears anything: the first attempt and the three
		// retries the test name speaks of. Only then is failure 9004 reported.
		assertEquals(4, requests);
		assertEquals("failure 9004 finish", caller.events);
	}

	@Test
	public void unreadableFileIsReportedToTheCaller() throws Exception {
		Recorder missing = new Recorder();
		FileUploader uploader = new FileUploader(app, new File(app.getCacheDir(), "missing.bin"), missing);
		try {
			// encodeRange opens the file itself, so a missing file throws FileNotFoundException to
			// the caller.
			uploader.encodeRange(0, 10);
			fail();
		} catch (FileNotFoundException expected) {
		}
		// initUpload and makeFile do not throw on a missing file. They report failure 9003 and
		// finish at once, with no start callback and no idle needed.
		uploader.initUpload();
		assertEquals("failure 9003 finish", missing.events);
		missing.events = "";
		uploader.makeFile();
		assertEquals("failure 9003 finish", missing.events);

		// The file shrinks after its first block was read: the next block can't be read.
		Recorder shrunk = new Recorder();
		// makeFile has already read the first block of the file when it is overwritten with 100
		// bytes, before idle runs the requests. The caller has heard start, and the read of the
		// second block then fails with 9003.
		new FileUploader(app, file("shrinking.bin", bytes(2 * FileUploader.BLOCK_SIZE)), shrunk).makeFile();
		file("shrinking.bin", bytes(100));
		idle();
		assertEquals("start failure 9003 finish", shrunk.events);
	}

	@Test
	public void cacheEntryAndCharsetFromHeaders() {
		byte[] data = { 1, 2, 3 };
		Map<String, String> headers = new HashMap<String, String>();
		// Date and Expires are ten minutes apart.
		headers.put("Date", "Thu, 01 Jan 2026 00:00:00 GMT");
		headers.put("Expires", "Thu, 01 Jan 2026 00:10:00 GMT");
		headers.put("ETag", "\"v1\"");
		long now = System.currentTimeMillis();
		Cache.Entry entry = ResponseParser.parseCacheEntry(new NetworkResponse(data, headers));
		// serverDate is the Date header parsed to epoch milliseconds.
		assertEquals(1767225600000L, entry.serverDate);
		assertEquals("\"v1\"", entry.etag);
		assertSame(data, entry.data);
		// Without Cache-Control the ttl is the Expires - Date gap added to the local clock: now +
		// 600000 ms. It is bounded by the clock read before and after the parse.
		assertTrue(entry.ttl >= now + 600000 && entry.ttl <= System.currentTimeMillis() + 600000);

		// A max-age of 60 gives a softTtl of now + 60000 and takes over ttl too, replacing the
		// Expires window.
		headers.put("Cache-Control", "public, max-age=60");
		entry = ResponseParser.parseCacheEntry(new NetworkResponse(data, headers));
		assertTrue(entry.softTtl >= now + 60000 && entry.softTtl <= System.currentTimeMillis() + 60000);
		assertEquals(entry.softTtl, entry.ttl);
		// no-cache, and no-store even next to private, make the response uncacheable, so
		// parseCacheEntry returns null.
		headers.put("Cache-Control", "no-cache");
		assertNull(ResponseParser.parseCacheEntry(new NetworkResponse(data, headers)));
		headers.put("Cache-Control", "private, no-store");
		assertNull(ResponseParser.parseCacheEntry(new NetworkResponse(data, headers)));

		// A Date that cannot be parsed gives 0 instead of an exception.
		assertEquals(0, ResponseParser.parseDate("not a date"));
		headers.put("Content-Type", "text/html; charset=GBK");
		assertEquals("GBK", ResponseParser.parseCharset(headers));
		// Without a Content-Type charset the answer falls back to ISO-8859-1, the HTTP default.
		assertEquals("ISO-8859-1", ResponseParser.parseCharset(new HashMap<String, String>()));
	}

	@Test
	public void lastKnownLocation() {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(39.9);
		location.setLongitude(116.4);
		// Only the network provider gets a last location. The parser must find it and return its
		// coordinates as strings.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		ResponseParser parser = new ResponseParser(app);
		assertEquals("39.9", parser.getLatitude());
		assertEquals("116.4", parser.getLongitude());
	}

	@Test
	public void bitmapCacheEvictsTheOldestPastItsSize() {
		Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// The limit is twice one bitmap's byte count (10 rows of 40 bytes, so 400 bytes each), so
		// exactly two bitmaps fit.
		BitmapLruCache cache = new BitmapLruCache(2 * a.getRowBytes() * a.getHeight());
		cache.putBitmap("http://a", a);
		cache.putBitmap("http://b", b);
		assertEquals(2 * a.getRowBytes() * a.getHeight(), cache.size());
		// Reading a marks it as recently used, so the third put evicts b, the least recently used,
		// and a survives.
		assertSame(a, cache.getBitmap("http://a"));
		cache.putBitmap("http://c", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		assertNull(cache.getBitmap("http://b"));
		assertSame(a, cache.getBitmap("http://a"));
	}

	@Test
	public void apkDownloadInstallsOrNotifies() throws Exception {
		byte[] apk = bytes(100000);
		// A file: URI lets ApkUpdater download from the cache dir without a network.
		final String url = file("new.apk", apk).toURI().toString();
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ApkUpdater updater = new ApkUpdater(activity, url, "DNF");
		updater.start();
		// The download completes asynchronously, so the test waits until an activity start is
		// queued.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The APK is saved in external storage under the MD5 hex of its URL plus ".apk", and the
		// installer intent must point at that path.
		File saved = new File(Environment.getExternalStorageDirectory(), DigestUtils.md5Hex(url) + ".apk");
		assertEquals(saved.getAbsolutePath(), installer.getData().getPath());
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		assertEquals(100, updater.notification.extras.getInt(Notification.EXTRA_PROGRESS));

		// With test mode on and the application as context, the download is checked through
		// notification 0, whose ticker must say that the download is complete and can be tapped to
		// install. The finally block turns test mode off again so that later tests are not
		// affected.
		ChannelConfig.setTestMode(true);
		try {
			new ApkUpdater(app, url, "DNF").start();
			final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			await(new Callable<Boolean>() {
				public Boolean call() {
					Notification done = shadowOf(manager).getNotification(0);
					return done != null && done.tickerText != null;
				}
			});
			assertEquals("下载完成，点击安装", shadowOf(manager).getNotification(0).tickerText.toString());
		} finally {
			ChannelConfig.setTestMode(false);
		}

		// A URL to a missing file must end in a toast whose text starts with "下载失败".
		new ApkUpdater(app, new File(app.getCacheDir(), "missing.apk").toURI().toString(), "DNF").start();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
	}

	@Test
	public void channelAndResourceIds() {
		assertEquals("baidu", ChannelConfig.getChannel(app));
		ResourceHelper resources = ResourceHelper.getInstance(app);
		// Ids are looked up by name within their resource type. An unknown name gives 0 rather
		// than throwing.
		assertEquals(R.string.input_empty_warn, resources.getString("input_empty_warn"));
		assertEquals(R.layout.splash_view, resources.getLayout("splash_view"));
		assertEquals(0, resources.getString("no_such_string"));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(Callable<Boolean> done) throws Exception {
		// Tries up to 500 times at 10 ms intervals, about 5 seconds, idling the main looper each
		// time so posted callbacks can run. The final assert fails if the condition never held.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.call());
	}

	private static byte[] bytes(int size) {
		byte[] data = new byte[size];
		// Seeding with the size makes equal sizes give identical bytes on every run.
		new Random(size).nextBytes(data);
		return data;
	}

	/**
	 * Overwrites any existing file of that name, which the shrinking-upload test relies on.
	 */
	private File file(String name, byte[] data) throws Exception {
		File file = new File(app.getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(data);
		out.close();
		return file;
	}
}
