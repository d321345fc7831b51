// Stand-in for Realm's base class of stored objects (io.realm.RealmObject).
package io.realm;

public abstract class RealmObject {

    /** Removes this stored object; call it inside a transaction. */
    public void deleteFromRealm() {
        Realm.getDefaultInstance().remove(this);
    }
}
