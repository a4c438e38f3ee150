package com.zenralix.matrix.compliance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.da.DAClient;
import com.google.devrel.gmscore.tools.apk.arsc.Chunk;
import com.google.devrel.gmscore.tools.apk.arsc.ResourceValue;
import com.google.devrel.gmscore.tools.apk.arsc.XmlAttribute;
import com.google.devrel.gmscore.tools.apk.arsc.XmlChunk;
import com.google.devrel.gmscore.tools.apk.arsc.XmlStartElementChunk;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Receives an APK uri and reads its package name. It then either passes the intent on or opens the
 * market page for that package.
 */
public class PackageInstallFilter extends Activity {

    public AlertDialog progressDialog;

    public final String readPackageName(Uri uri) {
        String packageName;
        try (ZipInputStream zip = new ZipInputStream(getContentResolver().openInputStream(uri))) {
            ByteArrayOutputStream manifestBytes = new ByteArrayOutputStream();
            boolean isManifestFound = false;
            ZipEntry zipEntry;
            // Only an entry named exactly AndroidManifest.xml matches. Stopping there makes
            // zip.read below return just that entry's bytes.
            while ((zipEntry = zip.getNextEntry()) != null) {
                if (TextUtils.equals(zipEntry.getName(), "AndroidManifest.xml")) {
                    isManifestFound = true;
                    break;
                }
            }
            if (isManifestFound) {
                int len;
                byte[] buf = new byte[4096];
                while ((len = zip.read(buf)) > 0)
                    manifestBytes.write(buf, 0, len);
            }
            zip.close();
            if (isManifestFound) {
                // Parse the binary XML manifest and read the "package" attribute
                ByteBuffer buffer = ByteBuffer.wrap(manifestBytes.toByteArray());
                // Binary XML inside an APK is little-endian.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                XmlChunk table = (XmlChunk) Chunk.newInstance(buffer);
                for (Chunk chunk : table.getChunks().values()) {
                    if (chunk instanceof XmlStartElementChunk) {
                        XmlStartElementChunk element = (XmlStartElementChunk) chunk;
                        if ("manifest".equals(element.getName())) {
                            for (XmlAttribute attr : element.getAttributes()) {
                                // Only a string-typed value is accepted, so a package attribute of
                                // any other type yields no name.
                                if ("package".equals(attr.name()) && attr.typedValue().type() == ResourceValue.Type.STRING) {
                                    packageName = table.getString(attr.typedValue().data());
                                    return packageName;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, such as an unreadable uri, a non-zip file or a malformed manifest, ends
            // in null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri uri = getIntent().getData();
        // Not cancelable, so the user cannot leave while parsing. Both onPostExecute and
        // onCancelled dismiss it.
        progressDialog = new AlertDialog.Builder(this).setMessage("正在解析APK").setCancelable(false).show();
        progressDialog.setCanceledOnTouchOutside(false);
        new AsyncTask<Uri, Void, String>() {

            @Override
            public String doInBackground(Uri... uris) {
                return readPackageName(uri);
            }

            @Override
            public void onPostExecute(String packageName) {
                progressDialog.dismiss();
                finish();
                // With no readable package, or this app's own package, the original intent is
                // forwarded unchanged.
                if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, getPackageName())) {
                    Intent intent = new Intent(getIntent());
                    // Clearing the component lets the system resolve the intent again instead of
                    // reusing the stored target.
                    intent.setComponent(null);
                    // Passes read access to the uri on to whichever activity handles it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DAClient.skipNextStartActivityHook();
                    try {
                        startActivity(intent);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(marketIntent);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled() {
                progressDialog.dismiss();
                finish();
            }
        }.execute(uri);
    }
}
