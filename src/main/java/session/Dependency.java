/*
 * Pairs a MutualLock with an optional SessionSubscriber, and compares and hashes on both. The
 * subscriber is public and mutable, so it can be attached after construction.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

import core.SessionSubscriber;

import locks.MutualLock;
import locks.MutualLockImpl;

public final class Dependency {
    public final MutualLock mutex;
    public SessionSubscriber subscriber;

    public Dependency(MutualLockImpl mutex) {
        this.mutex = mutex;
        // No subscriber until one is assigned; equals and hashCode both accept null here.
        subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency that = (Dependency) o;
        if (!Intrinsics.areEqual(mutex, that.mutex)) {
            return false;
        }
        if (!Intrinsics.areEqual(subscriber, that.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is mutex hash times 31 plus the subscriber's hash, or 0 when absent; e.g. a mutex
        // hash of 2 with no subscriber gives 62. Assigning a subscriber changes the hash, so do
        // not change it while the object sits in a hash-based collection.
        int result = mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
