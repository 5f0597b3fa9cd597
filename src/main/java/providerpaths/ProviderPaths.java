/*
 * Resolves a FileProvider authority to its named root folders by parsing the provider's paths XML
 * meta-data into roots. forAuthority is the only way to create one. It throws
 * IllegalArgumentException when the provider or its meta-data is missing, when a root name is
 * empty, or when the XML cannot be read, and it closes the parser once opened.
 */
package providerpaths;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The roots a FileProvider authority is configured with, read from the provider's paths XML the
 * way FileProvider reads them (FileProvider keeps its own copy private). A content URI for a file
 * is content://authority/root-name/path-below-that-root.
 */
public final class ProviderPaths {

    public final String authority;
    /** Root name (String) to canonical folder (File); raw, as WebViewActivity walks its entries. */
    public final HashMap roots = new HashMap();

    private ProviderPaths(String authority) {
        this.authority = authority;
    }

    public static ProviderPaths forAuthority(Context context, String authority) {
        // GET_META_DATA makes info carry the meta-data that loadXmlMetaData reads below.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        ProviderPaths paths = new ProviderPaths(authority);
        try {
            int type;
            // Only start tags count; the enclosing element is also a start tag, but its unknown
            // name leaves target null, so it is skipped like any other unknown tag.
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = in.getName();
                File target = null;
                if ("root-path".equals(tag)) {
                    target = new File("/");
                } else if ("files-path".equals(tag)) {
                    target = context.getFilesDir();
                } else if ("cache-path".equals(tag)) {
                    target = context.getCacheDir();
                } else if ("external-path".equals(tag)) {
                    target = Environment.getExternalStorageDirectory();
                } else if ("external-files-path".equals(tag)) {
                    File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
                    // Only the first external folder is used; an empty array, or a null first
                    // entry, leaves target null and the tag is skipped.
                    target = dirs.length > 0 ? dirs[0] : null;
                } else if ("external-cache-path".equals(tag)) {
                    File[] dirs = ContextCompat.getExternalCacheDirs(context);
                    target = dirs.length > 0 ? dirs[0] : null;
                }
                if (target != null) {
                    String name = in.getAttributeValue(null, "name");
                    if (name == null || name.isEmpty()) {
                        throw new IllegalArgumentException("Name must not be empty");
                    }
                    String path = in.getAttributeValue(null, "path");
                    // Without a path attribute the root is the base folder itself; for example,
                    // files-path with path images/ maps to filesDir/images.
                    File root = path != null ? new File(target, path) : target;
                    // The canonical form resolves ".", ".." and symlinks, and its IOException is
                    // reported below as a parse failure; a repeated name overwrites the earlier
                    // root.
                    paths.roots.put(name, root.getCanonicalFile());
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            in.close();
        }
        return paths;
    }
}
