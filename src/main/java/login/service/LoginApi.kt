/*
 * Declares suspend login operations. Each takes a LoginForm, an EnterCodeForm or a TokenLoginForm,
 * and every one returns a LoginWithPhoneResult, so callers can treat the result of any login step
 * in the same way.
 */
package login.service

import app.auth.model2.TokenLoginForm
import app.auth.model2.EnterCodeForm
import app.auth.model2.LoginWithPhoneResult
import com.calleria.login.domain.model.LoginForm

interface LoginApi {

    suspend fun getLoginWithPhone(loginForm: LoginForm): LoginWithPhoneResult

    suspend fun getLoginWithPhoneInternational(loginForm: LoginForm): LoginWithPhoneResult

    suspend fun getPhoneVerify(enterCodeForm: EnterCodeForm): LoginWithPhoneResult

    suspend fun getLoginWithPhoneRecaptchaInternational(loginForm: LoginForm): LoginWithPhoneResult

    suspend fun getPhoneVerifyInternational(enterCodeForm: EnterCodeForm): LoginWithPhoneResult

    suspend fun changePhoneNumber(loginForm: LoginForm): LoginWithPhoneResult

    suspend fun getPhoneVerifyChangePhone(enterCodeForm: EnterCodeForm): LoginWithPhoneResult

    suspend fun getLoginWithPhoneV2(loginForm: LoginForm): LoginWithPhoneResult


    suspend fun getLoginWithToken(tokenLoginForm: TokenLoginForm): LoginWithPhoneResult

}
