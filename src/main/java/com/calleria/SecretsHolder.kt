package com.calleria

import android.util.Base64

object SecretsHolder {
    private val base64Decoder: (String) -> String = { encoded ->
        String(Base64.decode(encoded, Base64.DEFAULT))
    }

    private fun decodeEncoded(data: String): String {
        return ObfuscatedStringDecoder.decode(data, base64Decoder)
    }

    private fun getReleaseBuildValue(map: Map<String, String>): String {
        return map["release"] ?: throw IllegalArgumentException("Unknown build type: release")
    }

    private data class BuildKey(
        private val flavor: String,
        private val buildType: String
    )

    private fun getGoogleReleaseValue(map: Map<BuildKey, String>): String {
        return map[BuildKey("google", "release")] ?: throw IllegalArgumentException("Unknown build configuration: (google, release)")
    }
	private val firstKey = decodeEncoded("")
	private val secondKey = decodeEncoded("")
	private val thirdKey = decodeEncoded("")
	private val fourthKey = decodeEncoded("")
	private val fifthKey = decodeEncoded("")
	private val sixthKey = decodeEncoded("")
	private val buildTypeSecret = decodeEncoded(getReleaseBuildValue(mapOf("release" to "MWEwFbSuMlTlPou0Hmh3TbudCtX1ADMgTQQlAcDmRGs=", "debug" to "NmQnFQxoYLG1BwDyQQVeHMdaLTbdENCuYVpmXlDvOYq=")))
	private val flavorBuildSecret = decodeEncoded(getGoogleReleaseValue(mapOf(BuildKey("google", "release") to "N2DePQUsXJSgGBGdGO71Xd6gXAO5PYhoZfGnMITdONDfGmOx", BuildKey("huawei", "release") to "YmCfVvefR3NuBTh0Pf69JH24SMB2HEUmSfpjBDJ6GrLiOZA3", BuildKey("google", "debug") to "MzauSSD6WKAzXiagNg5zLU95EDU5TGOiP6OkBOVqCOirVzQo", BuildKey("huawei", "debug") to "OTY9CEC5TPTiUCSgNC19DW7aTQD2RSgsWNUlL8FqKmG5Xrkb")))
	private val buildTypeToken = decodeEncoded(getReleaseBuildValue(mapOf("release" to "YllHSmpIcGdnd0otSF9kaWFTTllLMlVKdkRBTUFBQUFFcHNYZUU2TA==", "debug" to "YUY4aFRpVTJZaVVoanBrVWZyWVlfQ3dZSmJBTEFBQUFVcDUxZlo2TA==")))
	private val seventhKey = decodeEncoded("")
	private val eighthKey = decodeEncoded("")
	private val ninthKey = decodeEncoded("")
	private val tenthKey = decodeEncoded("")
	private val eleventhKey = decodeEncoded("")
	private val twelfthKey = decodeEncoded("")

    fun getBuildTypeSecret(): String = buildTypeSecret

    fun getSixthKey(): String = sixthKey

    fun getFlavorBuildSecret(): String = flavorBuildSecret

    fun getFirstKey(): String = firstKey

    fun getFourthKey(): String = fourthKey

    fun getFifthKey(): String = fifthKey

    fun getThirdKey(): String = thirdKey

    fun getSecondKey(): String = secondKey

    fun getBuildTypeToken(): String = buildTypeToken
}
