/*
 * Wraps another exception and keeps it both as a property and as the cause.
 */
package app.paywall

class PaywallException(val original: Exception): Exception(original)
