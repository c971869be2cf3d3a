/*
 * Resolves resource names to numeric ids in the application's own package through one lazily
 * created shared instance; a name that does not resolve gives 0 and a log call.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import net.obdalin.Logger;

public class ResourceHelper {

    private static ResourceHelper instance;
    private Resources rsrc;
    private final String pkg;
    private static final String TAG = ResourceHelper.class.getName();

    private ResourceHelper(Context ctx) {
        rsrc = ctx.getResources();
        pkg = ctx.getPackageName();
    }

    @SuppressWarnings("static-access")
    public static synchronized ResourceHelper getInstance(Context ctx) {
        // Built once from the application context, so the first caller fixes the Resources and
        // package name; later calls ignore their ctx argument.
        if (instance == null) {
            instance = new ResourceHelper(ctx.getApplicationContext());
        }
        return instance;
    }

    private int lookupResource(String resourceName, String resourceType) {
        int resId = rsrc.getIdentifier(resourceName, resourceType, pkg); // 获得资源的格式为R.t的格式
        // 0 is the platform's not-found result and is returned unchanged after logging, so callers
        // must check for it before using the id.
        if (resId == 0) {
            Logger.debug("getRes(" + resourceType + "/ " + resourceName + ")");
            Logger.infoWithTag(TAG, "Error getting resource. Make sure you have copied all resources (res/) from SDK to your project. ");
        }
        return resId;
    }

    public final int getId(String id) {
        return lookupResource(id, "id");
    }

    public final int getLayout(String layout) {
        return lookupResource(layout, "layout");
    }

    public final int getString(String string) {
        return lookupResource(string, "string");
    }
}
