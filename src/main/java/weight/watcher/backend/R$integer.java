/*
 * Declares an empty final class; nothing in it can be referenced.
 */
package weight.watcher.backend;

public final class R$integer {
}
