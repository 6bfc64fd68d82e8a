/*
 * Declares an empty final class; no fields, methods or constructors.
 */
package weight.watcher.backend;

public final class R$dimen {
}
