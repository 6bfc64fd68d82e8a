/*
 * Defines two store type constants, AUTO and GMS, as a plain enum.
 */
package app.paywall

enum class StoreType {
    AUTO,
    GMS
}
