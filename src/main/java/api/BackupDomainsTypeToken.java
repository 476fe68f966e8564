/*
 * Gson type token for ApiResponse<BackupDomains>, keeping the generic argument for parsing.
 */
package api;

import com.welvitra.come.model.ApiResponse;
import com.welvitra.come.model.BackupDomains;

import com.google.gson.reflect.TypeToken;

public final class BackupDomainsTypeToken extends TypeToken<ApiResponse<BackupDomains>> {
}
