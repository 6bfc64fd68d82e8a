/*
 * Decides whether a TextView holds sensitive input: a number passing the Luhn check, an email, a
 * password, an inputType of 96, a phone or a postal address. g runs these checks in a fixed order
 * and returns true on the first match. Each check returns false when FensaTix.isShielded reports
 * the caller shielded, and hands any throwable to FensaTix.shieldCrash before returning false.
 */
package o3

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

import com.facebook.appevents.codeless.internal.ViewHierarchy
import fensatix.FensaTix

object d_2 {
    // Luhn check on the view's text with whitespace removed, for 12 to 19 digits.
    fun a(textView: TextView): Boolean {
        // Every check returns false when FensaTix.isShielded(this) is true, and any throwable is passed to a_2.b
        // and also yields false.
        if (FensaTix.isShielded(this)) return false
        try {
            val text = ViewHierarchy.getTextOfView(textView)
            val digits = text.replace("\\s".toRegex(), "")
            val length = digits.length
            // Text shorter than 12 or longer than 19 characters after whitespace is stripped fails
            // before any digit is read, and empty text fails here too.
            if (length < 12 || length > 19) {
                return false
            }
            var sum = 0
            var doubleDigit = false
            // Walking from the rightmost digit leaves the check digit undoubled and doubles every
            // second digit to its left.
            for (index in length - 1 downTo 0) {
                val char = digits[index]
                // Any non-digit, such as a dash, ends the check with false.
                if (!Character.isDigit(char)) {
                    return false
                }
                var digit = char.digitToInt()
                if (doubleDigit) {
                    digit *= 2
                    if (digit > 9) {
                        // This equals the sum of the doubled value's two digits, e.g. 7 doubles to
                        // 14, and 14 % 10 + 1 = 5.
                        digit = digit % 10 + 1
                    }
                }
                sum += digit
                doubleDigit = !doubleDigit
            }
            // "4111 1111 1111 1111" strips to 16 digits: eight undoubled 1s give 8, seven doubled
            // 1s give 14, and the doubled 4 gives 8. The total is 30, so it passes.
            return sum % 10 == 0
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    fun b(textView: TextView): Boolean {
        if (FensaTix.isShielded(this)) return false
        try {
            // An email input type counts without reading the text. Otherwise the whole text must
            // match Patterns.EMAIL_ADDRESS.
            if (textView.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                return true
            }
            val text = ViewHierarchy.getTextOfView(textView)
            return text != null && text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    fun c(textView: TextView): Boolean {
        if (FensaTix.isShielded(this)) return false
        try {
            val inputTypeVal = textView.inputType
            if (inputTypeVal == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                return true
            }
            // A view that masks its text counts even when its input type is not the password
            // variation.
            return textView.transformationMethod is PasswordTransformationMethod
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    fun d(textView: TextView): Boolean {
        if (FensaTix.isShielded(this)) return false
        try {
            val inputTypeVal = textView.inputType
            return inputTypeVal == 96
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    fun e(textView: TextView): Boolean {
        if (FensaTix.isShielded(this)) return false
        try {
            val inputTypeVal = textView.inputType
            return inputTypeVal == InputType.TYPE_CLASS_PHONE
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    fun f(textView: TextView): Boolean {
        if (FensaTix.isShielded(this)) return false
        try {
            val inputTypeVal = textView.inputType
            return inputTypeVal == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, this)
            return false
        }
    }

    @JvmStatic
    fun g(view: View?): Boolean {
        // The shield check and the crash report here use the class object, where the other checks
        // pass the instance.
        if (FensaTix.isShielded(d_2::class.java)) return false
        try {
            // Views that are not TextViews are never treated as sensitive.
            if (view is TextView) {
                // The checks run as password, card number, 96, postal, phone, then email. The `||`
                // stops at the first true, so later text reads are skipped.
                return c(view) ||
                        a(view) ||
                        d(view) ||
                        f(view) ||
                        e(view) ||
                        b(view)
            }
            return false
        } catch (t: Throwable) {
            FensaTix.shieldCrash(t, d_2::class.java)
            return false
        }
    }
}
