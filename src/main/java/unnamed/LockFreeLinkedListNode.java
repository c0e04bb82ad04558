package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a circular doubly-linked list that nodes leave without locks: a node is removed by
 * swapping its next pointer for a Removed marker, then correctPrev unlinks it. The list's head is a
 * node too (NodeList).
 */
public class LockFreeLinkedListNode {
    /** Updaters of _next, _prev and the cached Removed marker of a node. */
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> b =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> c =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> d =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_removedRef");

    // a node or a Removed marker; a node in no list points at itself
    volatile Object _next = this;
    // always a node, possibly one that is being removed
    volatile Object _prev = this;
    volatile Object _removedRef;

    public final Object getNext() {
        return _next;
    }

    public final boolean isRemoved() {
        return _next instanceof Removed;
    }

    /** The following node, whether or not this one has been removed. */
    public final LockFreeLinkedListNode getNextNode() {
        Object next = _next;
        return next instanceof Removed ? ((Removed) next).ref : (LockFreeLinkedListNode) next;
    }

    /** Adds node at the end of the list whose head this is. */
    public final void addLast(LockFreeLinkedListNode node) {
        while (true) {
            LockFreeLinkedListNode prev = correctPrev(null);
            c.lazySet(node, prev);
            b.lazySet(node, this);
            if (b.compareAndSet(prev, this, node)) {
                node.finishAdd(this);
                return;
            }
        }
    }

    // points next's prev at this newly linked node, unless a later change got there first
    private void finishAdd(LockFreeLinkedListNode next) {
        while (true) {
            Object nextPrev = next._prev;
            if (_next != next) {
                return;
            }
            if (c.compareAndSet(next, nextPrev, this)) {
                if (isRemoved()) {
                    next.correctPrev(null);
                }
                return;
            }
        }
    }

    /**
     * Finds the live node before this one, unlinking removed nodes met on the way, and stores it as
     * prev. Returns null when this node itself has been removed. op names an operation whose own
     * links are left alone; this list has none, so callers pass null.
     */
    public final LockFreeLinkedListNode correctPrev(Object op) {
        retry:
        while (true) {
            LockFreeLinkedListNode oldPrev = (LockFreeLinkedListNode) _prev;
            LockFreeLinkedListNode prev = oldPrev;
            // a live node whose next is prev, once we have walked right
            LockFreeLinkedListNode last = null;
            while (true) {
                Object prevNext = prev._next;
                if (prevNext == this) {
                    if (prev == oldPrev || c.compareAndSet(this, oldPrev, prev)) {
                        return prev;
                    }
                    continue retry;
                }
                if (isRemoved()) {
                    return null;
                }
                if (prevNext != null && prevNext == op) {
                    return prev;
                }
                if (prevNext instanceof Removed) {
                    if (last != null) {
                        // prev is removed: link last straight to what follows it
                        if (!b.compareAndSet(last, prev, ((Removed) prevNext).ref)) {
                            continue retry;
                        }
                        prev = last;
                        last = null;
                    } else {
                        prev = (LockFreeLinkedListNode) prev._prev;
                    }
                } else {
                    // a node was added between prev and this: walk right
                    last = prev;
                    prev = (LockFreeLinkedListNode) prevNext;
                }
            }
        }
    }
}
