package decoding;

/** Turns one value into another. */
public interface ValueDecoder {
    Object apply(Object obj);
}
