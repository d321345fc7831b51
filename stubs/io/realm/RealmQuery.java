// Stand-in for Realm's query (io.realm.RealmQuery): filters a snapshot of one class's objects
// by field value (found by reflection). Only the members the game calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        rows.removeIf(o -> !Objects.equals(Realm.read(field(o.getClass(), fieldName), o), value));
        return this;
    }

    /** The first match, or null. */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    private static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }
}
