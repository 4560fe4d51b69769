/*
 * Reads a prebuilt SQLite dictionary. The helper is created with the name dict.db and version 10
 * and defines no schema, so the dictionary and english_dictionary tables must already exist. Each
 * query method gets a readable database from the helper and maps rows to result objects by column
 * position. It then closes the cursor and calls close(), so every lookup reopens the database and
 * no connection stays open between calls.
 */
package app.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.dictionary2.WordDefinition;

import entries.DictionaryEntry;

import com.dev.dotthree.mojtaba.arashniia.Utils.Stringer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DictionaryDatabase extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "dict.db";
    /**
     * Joined to the file name by plain concatenation in openDatabaseFile, so this string has to
     * end with a path separator.
     */
    public static final String databaseDirectory = Stringer.unZipFilePath();
    public SQLiteDatabase database;

    public DictionaryDatabase(Context context) {
        super(context, DATABASE_NAME, null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Closes the database opened by openDatabaseFile, if there is one, before the helper's own
     * connection.
     */
    @Override
    public synchronized void close() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        super.close();
    }

    /**
     * Returns false without opening anything when the file is missing. Flag 1 is the platform's
     * read-only open flag. The query methods below read through getReadableDatabase(), not through
     * this field.
     */
    public boolean openDatabaseFile() throws SQLException {
        String path = databaseDirectory + DATABASE_NAME;
        File file = new File(path);
        if (file.exists()) {
            SQLiteDatabase openDatabase = SQLiteDatabase.openDatabase(path, null, 1);
            this.database = openDatabase;
            return openDatabase != null;
        }
        return false;
    }

    public List<WordDefinition> getWordList() {
        ArrayList words = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM dictionary LIMIT 500", null);
        if (cursor.moveToFirst()) {
            do {
                words.add(new WordDefinition(cursor.getString(0), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return words;
    }

    public List<WordDefinition> searchWords(String query) {
        ArrayList words = new ArrayList();
        // Every row kept by the WHERE clause contains the query, so rows rank as prefix matches
        // first, then suffix matches, then the rest. For "cat", the words "catalog" and "cat" get
        // 1, "bobcat" gets 2 and "locate" gets 4. Any % or _ in the query acts as a LIKE wildcard.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM dictionary WHERE word LIKE ? ORDER BY CASE WHEN word LIKE ? THEN 1 WHEN word LIKE ? THEN 2 WHEN word LIKE ? THEN 4 ELSE 3 END LIMIT 100", new String[]{"%" + query + "%", query + "%", "%" + query, "%" + query + "%"});
        if (cursor.moveToFirst()) {
            do {
                words.add(new WordDefinition(cursor.getString(0), cursor.getString(1)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return words;
    }

    public WordDefinition findWord(String word) {
        // When several rows share the word, the loop keeps the last one; with no row the result is
        // null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM dictionary WHERE word = ?", new String[]{word});
        WordDefinition wordDefinition = null;
        if (cursor.moveToFirst()) {
            do {
                wordDefinition = new WordDefinition(cursor.getString(0), cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return wordDefinition;
    }

    public DictionaryEntry findEnglishWord(String word) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM english_dictionary WHERE ci_word = ?", new String[]{word});
        DictionaryEntry englishWord = null;
        if (cursor.moveToFirst()) {
            do {
                englishWord = new DictionaryEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return englishWord;
    }
}
