/*
 * Declares an empty final class; it has no members at all.
 */
package weight.watcher.backend;

public final class R$attr {
}
