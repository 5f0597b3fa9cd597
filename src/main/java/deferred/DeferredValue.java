package deferred;

/** A value that becomes available later. */
public interface DeferredValue {
}
