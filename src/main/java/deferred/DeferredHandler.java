package deferred;

/** Called once a deferred value is available. */
public interface DeferredHandler {
    void handle(DeferredValue value);
}
