/*
 * Checks purchases through the Adapty-backed Paywall. buyFromOngoingWall clears the uid feature
 * flag and buys the first product of the ongoing_wall variant. Without setPaidForTest(true), the
 * purchase returns an Error whose code is USER_CANCELED and premiumFlag stays false. With it, the
 * purchase returns Success and premiumFlag becomes true. The last test checks the product's
 * description text.
 */
package app.paywall

import android.app.Application
import app.di.PurchaseListener
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptyPaywallRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as app.di.DependencyModule.provideBillingClient builds it.
    private val paywall = Paywall.create(context, "BILLING_PUBLIC_KEY_PLACEHOLDER", emptyList(), PurchaseListener(), StoreType.GMS)

    private fun buyFromOngoingWall() = runBlocking {
        paywall.setFeatureFlag("uid", false)
        paywall.purchase(null, paywall.getAbTestVariant("ongoing_wall").products.first())
    }

    /**
     * Resets the paid state after every test, so a paid purchase does not carry into the next one.
     */
    @After
    fun unpaid() = Adapty.setPaidForTest(false)

    @Test
    fun unpaidPurchaseIsAnErrorAndLeavesUserFree() {
        val result = buyFromOngoingWall() as PurchaseResult.Error
        assertEquals(AdaptyErrorCode.USER_CANCELED, (result.t as AdaptyError).adaptyErrorCode)
        assertFalse(paywall.premiumFlag.load())
    }

    @Test
    fun paidPurchaseMakesUserPremium() {
        Adapty.setPaidForTest(true)
        assertEquals(PurchaseResult.Success, buyFromOngoingWall())
        assertTrue(paywall.premiumFlag.load())
    }

    @Test
    fun productDescribesTrialThenPricePerPeriod() {
        // getAbTestVariant suspends, so it runs in runBlocking. describe puts the trial length
        // first and the price and period last, with the resource texts in between.
        val product = runBlocking { paywall.getAbTestVariant("ongoing_wall") }.products.first()
        // Placeholder texts: "3 <days> <free> <then> $9.99 /<month>".
        assertEquals("3 a-other a b \$9.99 /c-one", product.describe(context))
    }
}
