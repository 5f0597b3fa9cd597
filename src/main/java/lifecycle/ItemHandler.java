package lifecycle;

/** Does something with each item handed to it. */
public interface ItemHandler {
    void accept(Object obj);
}
