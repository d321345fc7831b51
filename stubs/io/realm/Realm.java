// Stand-in for the Realm database (io.realm.Realm), which no registry here serves.
// A small working replacement with only the members the game calls: it keeps objects per class,
// answers where(...) queries, runs transactions and, on each commit, writes each class's objects
// as JSON to the app's files dir (files/realm/<class>.json), so data outlives the program.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    /** Work done inside executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Realm INSTANCE = new Realm();
    private static final Gson GSON = new Gson();
    private static File dir;

    /** Objects per class, loaded from disk on first use. Guarded by itself. */
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    /** One writer at a time, as in Realm. */
    private final ReentrantLock writeLock = new ReentrantLock();

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (INSTANCE.tables) {
            dir = new File(context.getApplicationContext().getFilesDir(), "realm");
            INSTANCE.tables.clear();
        }
    }

    /**
     * Always hands out one shared object that needs no closing, unlike Realm, whose
     * getDefaultInstance gives reference-counted instances that must be closed.
     */
    public static Realm getDefaultInstance() {
        if (dir == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return INSTANCE;
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("No transaction in progress");
        }
        try {
            synchronized (tables) {
                for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                    save(e.getKey(), e.getValue());
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /** Runs the work in a transaction; on an exception it ends it unsaved and rethrows. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            // Only the write to disk is skipped: changes made before the exception stay in the
            // tables in memory, unlike Realm, which rolls the transaction back.
            writeLock.unlock();
            throw e;
        }
        commitTransaction();
    }

    /** Stores a copy of the object, replacing the stored one with the same @PrimaryKey value. */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        RealmObject copy = GSON.fromJson(GSON.toJson(object), object.getClass());
        Field key = primaryKey(object.getClass());
        synchronized (tables) {
            List<RealmObject> table = table(object.getClass());
            if (key != null) {
                Object id = read(key, copy);
                table.removeIf(o -> Objects.equals(read(key, o), id));
            }
            table.add(copy);
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (tables) {
            table(clazz).clear();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (tables) {
            List<E> rows = new ArrayList<>();
            for (RealmObject o : table(clazz)) {
                rows.add(clazz.cast(o));
            }
            // The query gets a fixed list of the stored objects themselves, unlike Realm's
            // results, which follow later changes.
            return new RealmQuery<>(rows);
        }
    }

    void remove(RealmObject object) {
        checkInTransaction();
        synchronized (tables) {
            table(object.getClass()).removeIf(o -> o == object);
        }
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes need a transaction");
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = load(clazz);
            tables.put(clazz, table);
        }
        return table;
    }

    private static File file(Class<?> clazz) {
        return new File(dir, clazz.getName() + ".json");
    }

    private static List<RealmObject> load(Class<?> clazz) {
        List<RealmObject> rows = new ArrayList<>();
        File file = file(clazz);
        if (!file.exists()) {
            return rows;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                rows.add((RealmObject) GSON.fromJson(e, clazz));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return rows;
    }

    private static void save(Class<?> clazz, List<RealmObject> rows) {
        JsonArray array = new JsonArray();
        for (RealmObject o : rows) {
            array.add(GSON.toJsonTree(o));
        }
        File file = file(clazz);
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            Files.createDirectories(dir.toPath());
            Files.write(tmp.toPath(), GSON.toJson(array).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
