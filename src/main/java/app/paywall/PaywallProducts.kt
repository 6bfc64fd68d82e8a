package app.paywall

/**
 * The available products on a Paywall
 */
class PaywallProducts(val products: List<PaywallProduct>)
