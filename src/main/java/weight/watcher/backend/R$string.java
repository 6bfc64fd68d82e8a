/*
 * Declares an empty final class; it defines no fields or methods.
 */
package weight.watcher.backend;

public final class R$string {
}
