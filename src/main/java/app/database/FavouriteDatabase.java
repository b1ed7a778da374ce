/*
 * Keeps saved channels in a local SQLite table and turns its rows back into Channel objects.
 * SQLiteOpenHelper calls onCreate to build the table the first time the file is opened. When the
 * version number changes, onUpgrade drops and rebuilds the table, losing every saved row.
 * isFavourite, removeFavourite and getAllFavourites each open the database, run one statement and
 * close it again, while insertRow writes into whichever table it is given.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Channel;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper {

    public FavouriteDatabase(final Context ctx) {
        // The version passed here decides when onUpgrade runs, so raising it wipes the table.
        super(ctx, "keramikbiru.db", null, 1);
    }

    public boolean isFavourite(final String id) {

        final SQLiteDatabase db = getWritableDatabase();
        final Cursor cursor = db.rawQuery("SELECT id FROM  batolumo  WHERE id = :id ", new String[]{id});
        // moveToFirst is true when at least one row matched, so duplicate ids still give true and
        // no match gives false.
        final boolean exists = (cursor.moveToFirst());
        cursor.close();
        db.close();
        return exists;
    }

    public void removeFavourite(final String id) {
        final SQLiteDatabase db = getWritableDatabase();

        db.execSQL("DELETE FROM  batolumo  WHERE id = ?", new Object[]{id});
        db.close();
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        db.execSQL("CREATE TABLE batolumo(id INTEGER,title TEXT,rating TEXT,liat TEXT,image TEXT)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS batolumo");
        onCreate(db);
    }

    public long insertRow(final String table, final ContentValues values, final String nullColumnHack) {
        final SQLiteDatabase db = getWritableDatabase();
        // Returns the new row id, or -1 when SQLite's insert fails.
        return db.insert(table, nullColumnHack, values);
    }

    public ArrayList<Channel> getAllFavourites() {

        final ArrayList<Channel> favourites = new ArrayList<>();

        final SQLiteDatabase db = this.getWritableDatabase();
        final Cursor c = db.rawQuery("SELECT *  FROM batolumo", null);
        // An empty table skips the loop and returns an empty list; the column "liat" fills the
        // channel's counter.
        if (c.moveToFirst()) {
            do {

                final Channel channel = new Channel();
                channel.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                channel.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                channel.setRating(c.getString(c.getColumnIndexOrThrow("rating")));
                channel.setCounter(c.getString(c.getColumnIndexOrThrow("liat")));
                channel.setImage(c.getString(c.getColumnIndexOrThrow("image")));

                favourites.add(channel);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return favourites;
    }
}
