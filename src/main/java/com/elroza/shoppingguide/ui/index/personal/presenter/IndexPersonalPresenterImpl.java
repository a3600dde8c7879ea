/*
 * Drives the personal page: it fills the page's views on init and loadData, and it answers the
 * page's actions (clear cache, share, update check, page jumps) by calling the app API and acting
 * on the reply's "data" object. init must run before any other method, because it stores the host
 * activity that every request, string lookup and jump uses. Each API call goes through request,
 * which runs on an io thread and delivers on the main thread. The update check has two paths: the
 * system DownloadManager, or an in-app stream that shows progress.
 */
package com.elroza.shoppingguide.ui.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1086677.R;
import com.elroza.shoppingguide.network.ApiClient;
import com.elroza.shoppingguide.network.RequestParams;
import com.elroza.shoppingguide.ui.index.personal.IndexPersonalView;
import com.elroza.shoppingguide.util.intent.IntentUtil;
import com.elroza.shoppingguide.util.log.LogUtil;
import com.google.gson.JsonObject;
import com.trade.sdk.TradeSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/** Old update flow: the system DownloadManager; new flow: downloads in the app. */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * MIME type that makes the system open the file as a package to install; download requests and
     * install both use it.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final IndexPersonalView view;
    /**
     * Assigned in init, not in the constructor, so it is null until init runs.
     */
    private Activity activity;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        view.getImagePersonalTopLogo().setImageResource(R.drawable.personal_top_logo);
        // Fills the personal_version string with the installed version name from the package info;
        // the Pro text then copies the Old text.
        view.getTvPersonalVersionNameOld().setText(activity.getString(R.string.personal_version, packageInfo().versionName));
        view.getTvPersonalVersionNamePro().setText(view.getTvPersonalVersionNameOld().getText());
    }

    @Override
    public void loadData() {
        // Refreshes the cache size without deleting anything.
        clear(false);
        request("app/version", null, data -> {
            for (TextView text : new TextView[]{view.getTvPersonalVersionNameRemindOld(), view.getTvPersonalVersionNameNotificationOld(),
                    view.getTvPersonalVersionNameRemindPro(), view.getTvPersonalVersionNameNotificationPro()}) {
                // All four remind and notification views are shown only when the reply's
                // version_code is greater than the installed one; otherwise all four are hidden.
                text.setVisibility(isNewer(data) ? View.VISIBLE : View.GONE);
            }
            view.getTvPersonalVersionNameNotificationOld().setText(activity.getString(R.string.personal_version, get(data, "version_name")));
            view.getTvPersonalVersionNameNotificationPro().setText(view.getTvPersonalVersionNameNotificationOld().getText());
        });
    }

    @Override
    public void clearCache() {
        clear(true);
    }

    @Override
    public void shareApp() {
        // The shared text is the reply's "text" and "url" joined by one space, offered through the
        // system chooser.
        request("app/share", null, data -> activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, get(data, "text") + " " + get(data, "url")),
                activity.getString(R.string.personal_share))));
    }

    @Override
    public void checkUpdateOld() {
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(true);
    }

    @Override
    public void toTradePage(int page) {
        TradeSdk.show(activity, page);
    }

    @Override
    public void toPersonalPage(int page) {
        // 20005 opens the local footprint screen; any other number asks the API for a url and
        // title and opens them in the web screen.
        if (page == 20005) {
            IntentUtil.openPage("footprint", activity);
        } else {
            request("app/page", String.valueOf(page),
                    data -> IntentUtil.openJump(activity, IntentUtil.JUMP_WEB, get(data, "url"), get(data, "title")));
        }
    }

    private void checkUpdate(boolean pro) {
        request("app/version", null, data -> {
            Context app = activity.getApplicationContext();
            if (!isNewer(data)) {
                Toast.makeText(app, R.string.personal_latest, Toast.LENGTH_SHORT).show();
            } else if (pro) {
                download(app, get(data, "url"));
            } else {
                // Old path: the system downloads into the app's external Downloads folder as
                // update.apk, and a receiver waits for the download to complete.
                final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
                final long id = manager.enqueue(new DownloadManager.Request(Uri.parse(get(data, "url"))).setMimeType(APK_TYPE)
                        .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk"));
                app.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Completion broadcasts arrive for every download, so only this id is
                        // handled; the receiver then unregisters itself, so install runs once.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id) {
                            context.unregisterReceiver(this);
                            install(context, manager.getUriForDownloadedFile(id));
                        }
                    }
                }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
    }

    private void download(final Context app, final String url) {
        // The new path writes into the app's internal files folder, which the installer can read
        // only through the FileProvider uri and the read grant in install.
        final File file = new File(app.getFilesDir(), "update.apk");
        view.getLinearDownloadStatusPro().setVisibility(View.VISIBLE);
        // Emits whole percentages; the distinctUntilChanged that follows drops repeats, so the
        // status text changes only when the number changes.
        Observable.<Integer>create(subscriber -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                // contentLength is the expected size. Progress is done*100/total, e.g. 4096 bytes
                // of 8192 gives 50.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // Reading stops at end of stream, and also straight away when the HTTP status was
                // not successful; nothing is written in that case.
                for (int n; response.isSuccessful() && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    subscriber.onNext((int) ((done += n) * 100 / total));
                }
                // A body shorter than announced, or a failed status, becomes an IOException, so
                // the subscriber gets onError, not completion, and install does not run.
                if (done < total || !response.isSuccessful()) {
                    throw new IOException(url);
                }
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }).distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                percent -> downloadStatus(app.getString(R.string.personal_download_progress, percent)),
                error -> downloadStatus(app.getString(R.string.personal_download_failed)),
                () -> {
                    downloadStatus(app.getString(R.string.personal_download_done));
                    // The authority is the package name plus ".fileprovider"; getUriForFile needs
                    // a provider with exactly that authority.
                    install(app, FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file));
                });
    }

    private static void install(Context context, Uri uri) {
        // NEW_TASK lets a non-activity context start the installer; the read-grant flag lets the
        // installer open a content uri.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, APK_TYPE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void downloadStatus(String status) {
        // When the view returns no status text, the progress is simply not shown.
        if (view.getTvPersonalAppUpdateDownloadStatus() != null) {
            view.getTvPersonalAppUpdateDownloadStatus().setText(status);
        }
    }

    private void request(String action, String page, final Action1<JsonObject> onData) {
        Map<String, Object> params = new HashMap<>();
        // The action goes in "r", encoded by RequestParams. "page" is added only when given, so
        // app/version and app/share send only r.
        params.put("r", RequestParams.encode(action));
        if (page != null) {
            params.put("page", page);
        }
        ApiClient.create(ApiClient.DEFAULT_BASE_URL).getAppInfo(RequestParams.build(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // onData runs only while the view still returns its cache-size text and "data"
                    // is a JSON object; otherwise the reply is dropped, and errors are only
                    // logged.
                    if (view.getTvPersonalCacheSize() != null && response.get("data").isJsonObject()) {
                        onData.call(response.getAsJsonObject("data"));
                    }
                }, error -> LogUtil.error("IndexPersonalPresenter-->" + error));
    }

    private static String get(JsonObject data, String key) {
        // Precondition: the key is present in data, since get returns null for an absent key.
        return data.get(key).getAsString();
    }

    private boolean isNewer(JsonObject data) {
        // Compares integer version codes, not names: a reply of 12 against an installed 11 counts
        // as newer, and equal codes do not.
        return data.get("version_code").getAsInt() > packageInfo().versionCode;
    }

    private PackageInfo packageInfo() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package; a lookup failure is rethrown unchecked rather than
            // handled.
            throw new IllegalStateException(e);
        }
    }

    /** Shows the cache folders' size (e.g. "1.2MB"), emptying them first if asked. */
    private void clear(boolean empty) {
        // Sums the internal and external cache folders; getExternalCacheDir may return null, which
        // size counts as 0.
        long size = size(activity.getCacheDir(), empty) + size(activity.getExternalCacheDir(), empty);
        // Below 1 MiB (1 << 20 bytes) the size is shown in KB, otherwise in MB, with one decimal;
        // e.g. 512 bytes shows "0.5KB". Locale.US keeps the decimal point a dot.
        view.getTvPersonalCacheSize().setText(size < 1 << 20 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / 1048576f));
    }

    private static long size(File file, boolean delete) {
        // listFiles gives null for a plain file, so its own length counts; for a folder, its
        // children are summed recursively.
        File[] children = file == null ? null : file.listFiles();
        long size = children == null && file != null ? file.length() : 0;
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i], delete);
            if (delete) {
                // Each child is deleted only after its own contents, so any folder is already
                // empty when its delete runs; the top folder itself is kept.
                children[i].delete();
            }
        }
        // In delete mode it returns 0, so clearCache then shows "0.0KB".
        return delete ? 0 : size;
    }
}
