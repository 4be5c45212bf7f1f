/*
 * Calls CreditCardUseCase.validateCard with a number, an MM/YY expiry, a CVV and 16, and checks
 * which CardAddEvent subtype and CarPlateNumber code come back. Each fault case breaks one input
 * and keeps the rest valid.
 */
package com.albevo.core.credit_card.domain.usecase

import app.creditcard2.AppSettings
import com.albevo.core.credit_card.presentation.add.CardAddEvent
import errors.CarPlateNumber
import java.lang.reflect.Proxy
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card form's checks before a card is sent (CreditCardUseCase.validateCard). */
class CreditCardUseCaseTest {

    /**
     * AppSettings is delegated to a proxy that throws on any call, and only validateNumber is
     * overridden, so the test fails if validation reaches another setting.
     */
    private val useCase = CreditCardUseCase(object : AppSettings by unused() {
        override suspend fun validateNumber(number: String) = number.startsWith("4999")
    })

    /**
     * Keeps the last two digits of the current year, so year + 1 stays in the future and year - 1
     * in the past whenever the test runs.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR) % 100

    @Test
    fun aValidCardIsHandedOnWithPlainMonthAndYear() = runBlocking {
        val event = useCase.validateCard("4111111111111111", "05/${year + 1}", "123", 16)

        event as CardAddEvent.CardInput
        // The month loses its leading zero: 05 is handed on as 5.
        assertEquals(listOf("4111111111111111", "5", "${year + 1}", "123"), listOf(event.number, event.month, event.year, event.cvv))
    }

    @Test
    fun eachFaultGetsItsOwnMessage() = runBlocking {
        val empty = useCase.validateCard("", "05/${year + 1}", "123", 16) as CardAddEvent.ErrorCode
        assertEquals(CarPlateNumber.emptyFields, empty.code)
        val short = useCase.validateCard("411111", "05/${year + 1}", "123", 16) as CardAddEvent.StatusCode
        assertEquals(CarPlateNumber.invalidCardNumber, short.code)
        val expired = useCase.validateCard("4111111111111111", "12/${year - 1}", "123", 16) as CardAddEvent.ResultCode
        assertEquals(CarPlateNumber.invalidCardDetails, expired.code)
        val badMonth = useCase.validateCard("4111111111111111", "13/${year + 1}", "123", 16) as CardAddEvent.ResultCode
        assertEquals(CarPlateNumber.invalidCardDetails, badMonth.code)
    }

    /**
     * reified T lets the proxy be built for the interface's class at runtime. Every method of the
     * proxy throws UnsupportedOperationException carrying the method's name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}
