/*
 * Declares an empty final class with no fields or methods.
 */
package weight.watcher.backend;

public final class R$id {
}
