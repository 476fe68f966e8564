/*
 * Builds and sends the device-authentication HTTP calls as extension functions on DeviceAuth. Init
 * registers the device's ids, app version and public key, the challenge call fetches a server
 * challenge, and the session call trades a signed challenge for a session. Each call serializes a
 * request object with ApiConfig.gson, posts it to a path under ApiConfig.baseUrl(), and runs
 * executeRequest on the IO dispatcher; executeRequest throws on a non-2xx status and otherwise
 * parses an ApiResponse wrapper. createDeviceSession chains the steps, signs with keyManager and
 * stores the resulting session in authStore together with the public key.
 */
package app.device

import android.util.Log
import com.welvitra.come.api.deviceauth.DeviceChallengeRequest
import com.welvitra.come.api.deviceauth.DeviceChallengeResponse
import com.welvitra.come.api.deviceauth.DeviceInitRequest
import com.welvitra.come.api.deviceauth.DeviceInitResponse
import com.welvitra.come.api.deviceauth.DeviceSessionRequest
import com.welvitra.come.api.deviceauth.DeviceSessionResponse
import com.welvitra.come.model.ApiResponse
import com.google.gson.reflect.TypeToken
import api.ApiConfig
import app.startup.AppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun DeviceAuth.initDevice(credentials: DeviceIdentity): ApiResponse<DeviceInitResponse> {
	val request = DeviceInitRequest(
		credentials.deviceId,
		credentials.installId,
		AppVersion.versionName,
		"android",
		AppVersion.applicationId,
		credentials.publicKey
	)
	val body = ApiConfig.gson.toJson(request)
		.toRequestBody(ApiConfig.jsonMediaType)
	val httpRequest = Request.Builder()
		.url(ApiConfig.baseUrl() + "/user/auth/v1/device/init")
		.post(body)
		.build()
	// execute() blocks the thread until the server replies, so the call is moved off the caller's
	// dispatcher.
	return withContext(Dispatchers.IO) {
		executeRequest(httpRequest)
	}
}

suspend fun DeviceAuth.requestDeviceChallenge(credentials: DeviceIdentity): ApiResponse<DeviceChallengeResponse> {
	val request = DeviceChallengeRequest(
		credentials.deviceId,
		credentials.installId,
		AppVersion.applicationId
	)
	val body = ApiConfig.gson.toJson(request)
		.toRequestBody(ApiConfig.jsonMediaType)
	val httpRequest = Request.Builder()
		.url(ApiConfig.baseUrl() + "/user/auth/v1/device/challenge")
		.post(body)
		.build()
	return withContext(Dispatchers.IO) {
		executeRequest(httpRequest)
	}
}

suspend fun DeviceAuth.requestDeviceSession(
	credentials: DeviceIdentity,
	challenge: DeviceChallengeResponse,
	timestamp: Long,
	signature: String
): ApiResponse<DeviceSessionResponse> {
	val request = DeviceSessionRequest(
		credentials.deviceId,
		credentials.installId,
		challenge.challengeId,
		challenge.challenge,
		timestamp,
		signature
	)
	val body = ApiConfig.gson.toJson(request)
		.toRequestBody(ApiConfig.jsonMediaType)
	val httpRequest = Request.Builder()
		.url(ApiConfig.baseUrl() + "/user/auth/v1/device/session")
		.post(body)
		.build()
	return withContext(Dispatchers.IO) {
		executeRequest(httpRequest)
	}
}

suspend fun DeviceAuth.createDeviceSession(credentials: DeviceIdentity): DeviceSession {
	val challenge = requestChallenge(credentials) as DeviceChallengeResponse
	// Seconds, not milliseconds: 5_999 ms divides to 5. The same value goes into both the signed
	// payload and the request, so both must read this one variable.
	val timestamp = System.currentTimeMillis() / 1000L
	// Signed payload: app id, device id, challenge and timestamp in seconds
	val payload = credentials.deviceId + credentials.installId + challenge.challenge + timestamp
	// Signing must come after the challenge fetch because the payload contains the challenge
	// string.
	val signature = runLogged("device_sign_challenge") {
		keyManager.sign(payload)
	}
	val response: ApiResponse<DeviceSessionResponse> = runLogged("device_session") {
		requestDeviceSession(credentials, challenge, timestamp, signature)
	}
	val sessionResponse = unwrapResponse(response, "device_session") as DeviceSessionResponse
	// The expiry is an absolute wall-clock time in milliseconds, so an expiresIn of 3600 seconds
	// adds 3_600_000 to the current time.
	val session = DeviceSession(
		credentials.deviceId,
		credentials.installId,
		sessionResponse.deviceSessionId,
		sessionResponse.sessionKey,
		System.currentTimeMillis() + sessionResponse.expiresIn * 1000L
	)
	// The session is stored before it is returned, so callers get it only after authStore.save has
	// completed.
	authStore.save(session, credentials.publicKey)
	Log.i("DeviceAuth", "device session ready expiresIn=" + sessionResponse.expiresIn + " channel=normal")
	return session
}

/** Signs the challenge (deviceId + installId + challenge + timestamp in seconds) and asks for a session. */
suspend fun DeviceAuth.deviceSession(credentials: DeviceIdentity, challenge: Any?): ApiResponse<DeviceSessionResponse> {
	// The cast throws if challenge is null or of another type, and it smart-casts challenge for
	// the lines below.
	challenge as DeviceChallengeResponse
	val timestamp = System.currentTimeMillis() / 1000L
	val signature = keyManager.sign(credentials.deviceId + credentials.installId + challenge.challenge + timestamp)
	return requestDeviceSession(credentials, challenge, timestamp, signature)
}

/** Runs a device-auth call on the API client; the body is an ApiResponse whose data is a T. */
internal inline fun <reified T> executeRequest(request: Request): ApiResponse<T> {
	ApiConfig.httpClient.newCall(request).execute().use { response ->
		val body = response.body.string()
		if (!response.isSuccessful) {
			throw DeviceAuthException("device_auth_http_${response.code}", "HTTP ${response.code}: $body")
		}
		// T must be a non-generic class, because only T::class.java reaches the TypeToken and any
		// type arguments of T are not seen.
		return ApiConfig.gson.fromJson(body, TypeToken.getParameterized(ApiResponse::class.java, T::class.java).type)
	}
}
