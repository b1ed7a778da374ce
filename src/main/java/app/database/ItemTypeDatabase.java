/*
 * Creates an SQLite file with one table of two text columns. When the version rises, it drops and
 * rebuilds that table, discarding its rows.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ItemTypeDatabase extends SQLiteOpenHelper {

    public ItemTypeDatabase(final Context ctx) {
        super(ctx, "kupiaoji.db", null, 1);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        db.execSQL("CREATE TABLE lamanbatu(Tipe TEXT,IDIkeh TEXT)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS lamanbatu");
        onCreate(db);
    }
}
