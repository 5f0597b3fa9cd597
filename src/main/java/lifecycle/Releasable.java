package lifecycle;

/** Holds resources that release() frees. */
public interface Releasable {
    void release();
}
