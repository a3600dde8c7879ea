/*
 * A single SQLite store per application context, holding four tables: home category tabs, hot
 * words, search history and a key-to-JSON cache. Tabs and hot words are replaced as a whole inside
 * one transaction and read back in insert order. History and cache rows overwrite by primary key.
 * Footprints have no table of their own: they are a Gson list stored in the cache under
 * "footprint". Every public method is synchronized on the one instance, so a read-modify-write
 * such as addFootprint cannot interleave with another write.
 */
package com.elroza.shoppingguide.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elroza.shoppingguide.model.GoodsNormalBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store: home classify list, hot words, search history and list caches (JSON by key).
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;
    private final Context context;

    /** One store per application (a new application, as in each test, gets its own). */
    public static synchronized AppDatabase get(Context context) {
        Context app = context.getApplicationContext();
        // The reference comparison means a call with a different application context builds a
        // fresh helper in place of the cached one.
        if (instance == null || instance.context != app) {
            instance = new AppDatabase(app);
        }
        return instance;
    }

    private AppDatabase(Context context) {
        super(context, "shoppingguide.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This table has no key, so duplicate cids are kept. Order comes only from rowid.
        db.execSQL("CREATE TABLE today_classify (cid TEXT, name TEXT)");
        db.execSQL("CREATE TABLE hot_word (name TEXT, describe TEXT, type INTEGER, assign INTEGER, act INTEGER)");
        // The primary key on keyword is what lets a repeated search replace its row instead of
        // adding a second one.
        db.execSQL("CREATE TABLE search_history (keyword TEXT PRIMARY KEY, time INTEGER)");
        db.execSQL("CREATE TABLE list_cache (key TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveClassifyList(List<Today_Classify> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete and the inserts share the transaction. An exception skips
            // setTransactionSuccessful, so endTransaction rolls back and the old rows stay. An
            // empty list leaves the table empty.
            db.delete("today_classify", null, null);
            for (Today_Classify item : list) {
                ContentValues values = new ContentValues();
                values.put("cid", item.getCid());
                values.put("name", item.getName());
                db.insert("today_classify", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized List<Today_Classify> getClassifyList() {
        List<Today_Classify> list = new ArrayList<>();
        // A null projection returns all columns in table order, so index 0 is cid and 1 is name.
        // Ordering by rowid returns tabs in the order saveClassifyList inserted them.
        Cursor c = getReadableDatabase().query("today_classify", null, null, null, null, null, "rowid");
        while (c.moveToNext()) {
            Today_Classify item = new Today_Classify();
            item.setCid(c.getString(0));
            item.setName(c.getString(1));
            list.add(item);
        }
        c.close();
        return list;
    }

    public synchronized void saveHotWords(List<Goods_Search_Hot_New> words) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("hot_word", null, null);
            for (Goods_Search_Hot_New word : words) {
                ContentValues values = new ContentValues();
                values.put("name", word.getName());
                values.put("describe", word.getDescribe());
                values.put("type", word.getType());
                values.put("assign", word.getAssign());
                values.put("act", word.getAct());
                db.insert("hot_word", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized List<Goods_Search_Hot_New> getHotWords() {
        List<Goods_Search_Hot_New> list = new ArrayList<>();
        // Column indexes 0 to 4 follow the CREATE order: name, describe, type, assign, act.
        Cursor c = getReadableDatabase().query("hot_word", null, null, null, null, null, "rowid");
        while (c.moveToNext()) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(c.getString(0));
            word.setDescribe(c.getString(1));
            word.setType(c.getInt(2));
            word.setAssign(c.getInt(3));
            word.setAct(c.getInt(4));
            list.add(word);
        }
        c.close();
        return list;
    }

    /** Newest first; a keyword searched again moves to the top. */
    public synchronized void addSearchHistory(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("time", System.currentTimeMillis());
        // On a repeated keyword, REPLACE deletes the old row and inserts a new one with the
        // current time. That is how the keyword moves to the top.
        getWritableDatabase().insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized List<String> getSearchHistory() {
        List<String> list = new ArrayList<>();
        // rowid DESC breaks ties when two searches share a millisecond. The later insert has the
        // higher rowid and comes first.
        Cursor c = getReadableDatabase().query("search_history", new String[]{"keyword"}, null, null, null, null, "time DESC, rowid DESC");
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    public synchronized void clearSearchHistory() {
        getWritableDatabase().delete("search_history", null, null);
    }

    public synchronized void putCache(String key, String json) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("json", json);
        getWritableDatabase().insertWithOnConflict("list_cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The JSON last stored under key, or null. */
    public synchronized String getCache(String key) {
        Cursor c = getReadableDatabase().query("list_cache", new String[]{"json"}, "key = ?", new String[]{key}, null, null, null);
        // A missing key yields null, not an empty string.
        String json = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return json;
    }

    /** The goods pages the user opened, newest first, each once. */
    public synchronized void addFootprint(GoodsNormalBean goods) {
        // Walking backwards lets remove(i) drop matches without skipping the element that shifts
        // into place. For example, stored [X, Y, Z] plus Y becomes [Y, X, Z].
        List<GoodsNormalBean> list = getFootprints();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId().equals(goods.getId())) {
                list.remove(i);
            }
        }
        list.add(0, goods);
        putCache("footprint", new Gson().toJson(list));
    }

    public synchronized List<GoodsNormalBean> getFootprints() {
        String json = getCache("footprint");
        // With no cache entry yet, this returns a new empty list. The TypeToken carries the
        // generic element type that Gson needs to rebuild GoodsNormalBean objects.
        return json == null ? new ArrayList<GoodsNormalBean>()
                : new Gson().<List<GoodsNormalBean>>fromJson(json, new TypeToken<List<GoodsNormalBean>>() { }.getType());
    }
}
