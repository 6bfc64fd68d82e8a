/*
 * Declares an empty final class with nothing inside to reference.
 */
package weight.watcher.backend;

public final class R$color {
}
