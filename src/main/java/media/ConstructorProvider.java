package media;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Supplies the constructor of an optional extractor, or null when it cannot be used. */
public interface ConstructorProvider {
    Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
