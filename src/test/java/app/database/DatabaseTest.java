/*
 * Checks the two SQLite helpers under Robolectric. FavouriteDatabase is driven through inserting,
 * looking up, listing and removing favourites by string id. ItemTypeDatabase is only opened, to
 * prove that its table and both queried columns exist.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import app.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * Builds one favourites row in which only id and title vary, so every row shares one rating,
     * view count and image. The value stored under liat is what the test later expects back from
     * getViewCount.
     */
    private static ContentValues row(String id, String title) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("rating", "4.5");
        values.put("liat", "1200");
        values.put("image", "red.png");
        return values;
    }

    @Test
    public void favouritesAreAddedFoundListedAndRemoved() {
        FavouriteDatabase db = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        assertFalse(db.isFavourite("7"));
        assertTrue(db.insertRow("batolumo", row("7", "Red Planet"), null) > 0);
        // A second row with id 7 is inserted on purpose. Since getAllFavourites must then return
        // three entries, insertRow has to keep duplicate ids rather than replace them.
        db.insertRow("batolumo", row("7", "Red Planet again"), null);
        db.insertRow("batolumo", row("8", "Green Valley"), null);
        assertTrue(db.isFavourite("7"));

        ArrayList<Channel> all = db.getAllFavourites();
        assertEquals(3, all.size());
        Channel first = all.get(0);
        assertEquals(7, first.getId());
        assertEquals("Red Planet", first.getName());
        assertEquals("4.5", first.getRating());
        assertEquals("1200", first.getViewCount());
        assertEquals("red.png", first.getImage());

        // Removing id 7 must drop both of its rows: three entries minus two leaves the single id 8
        // entry asserted below.
        db.removeFavourite("7");
        assertFalse(db.isFavourite("7"));
        assertEquals(1, db.getAllFavourites().size());
        assertTrue(db.isFavourite("8"));
    }

    @Test
    public void itemTypeDatabaseCreatesItsTable() {
        SQLiteDatabase db = new ItemTypeDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Preparing a select of the two named columns fails if the table or either column is
        // missing, so reaching the count check already proves the schema.
        Cursor c = db.rawQuery("SELECT Tipe, IDIkeh FROM lamanbatu", null);
        assertEquals(2, c.getColumnCount());
        c.close();
    }
}
