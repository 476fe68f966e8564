package app.device

import android.util.Log
import com.welvitra.come.api.deviceauth.DeviceChallengeRequest
import com.welvitra.come.api.deviceauth.DeviceChallengeResponse
import com.welvitra.come.api.deviceauth.DeviceInitRequest
import com.welvitra.come.api.deviceauth.DeviceSessionRequest
import com.welvitra.come.api.deviceauth.DeviceSessionResponse
import com.welvitra.come.model.ApiResponse
import api.ApiConfig
import app.startup.AppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun DeviceAuth.initDevice(credentials: DeviceCredentials): ApiResponse {
	val request = DeviceInitRequest(
		credentials.appId,
		credentials.deviceId,
		AppVersion.versionName,
		"android",
		AppVersion.applicationId,
		credentials.pushToken
	)
	val body = ApiConfig.gson.toJson(request)
		.toRequestBody(ApiConfig.jsonMediaType)
	val httpRequest = Request.Builder()
		.url(ApiConfig.baseUrl() + "/user/auth/v1/device/init")
		.post(body)
		.build()
	return withContext(Dispatchers.IO) {
		executeRequest(httpRequest)
	}
}

suspend fun DeviceAuth.requestDeviceChallenge(credentials: DeviceCredentials): ApiResponse {
	val request = DeviceChallengeRequest(
		credentials.appId,
		credentials.deviceId,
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
	credentials: DeviceCredentials,
	challenge: DeviceChallengeResponse,
	timestamp: Long,
	signature: String
): ApiResponse {
	val request = DeviceSessionRequest(
		credentials.appId,
		credentials.deviceId,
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

suspend fun DeviceAuth.createDeviceSession(credentials: DeviceCredentials): DeviceSession {
	val challenge = fetchChallenge(credentials)
	val timestamp = System.currentTimeMillis() / 1000L
	// Signed payload: app id, device id, challenge and timestamp in seconds
	val payload = credentials.appId + credentials.deviceId + challenge.challenge + timestamp
	val signature = runStep("device_sign_challenge") {
		signChallenge(payload)
	}
	val response: ApiResponse = runStep("device_session") {
		requestDeviceSession(credentials, challenge, timestamp, signature)
	}
	val sessionResponse = unwrap(response, "device_session") as DeviceSessionResponse
	val session = DeviceSession(
		credentials.appId,
		credentials.deviceId,
		sessionResponse.deviceSessionId,
		sessionResponse.sessionKey,
		System.currentTimeMillis() + sessionResponse.expiresIn * 1000L
	)
	sessionStore.save(session, credentials.pushToken)
	Log.i("DeviceAuth", "device session ready expiresIn=" + sessionResponse.expiresIn + " channel=normal")
	return session
}
