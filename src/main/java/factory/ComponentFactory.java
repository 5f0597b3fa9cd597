package factory;

import component.ComponentSource;

/** Makes a component from the ones its container already holds. */
public interface ComponentFactory {
    Object create(ComponentSource container);
}
