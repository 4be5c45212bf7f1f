package login.service

import app.auth.model2.CarPlateNumber
import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import com.calleria.login.domain.model.LoginForm

/**
 * Every call, including logout and the car plate check, returns the same LoginWithPhoneResult
 * type, so callers inspect its content rather than its type to tell the outcomes apart.
 */
interface LoginApi {

    suspend fun login(body: LoginForm): LoginWithPhoneResult

    suspend fun register(form: LoginForm): LoginWithPhoneResult

    suspend fun socialLogin(enterCode: EnterCodeForm): LoginWithPhoneResult

    suspend fun forgotPassword(body: LoginForm): LoginWithPhoneResult

    suspend fun socialRegister(enterCode: EnterCodeForm): LoginWithPhoneResult

    suspend fun refreshLogin(body: LoginForm): LoginWithPhoneResult

    suspend fun socialRefresh(enterCode: EnterCodeForm): LoginWithPhoneResult

    suspend fun logout(body: LoginForm): LoginWithPhoneResult


    suspend fun verifyCredential(carPlate: CarPlateNumber): LoginWithPhoneResult

}
