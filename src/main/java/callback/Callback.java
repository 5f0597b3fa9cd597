package callback;

/** A callback: invoke hands it a listener, perform runs it without one. */
public interface Callback {
    void invoke(Object obj);

    void perform();
}
