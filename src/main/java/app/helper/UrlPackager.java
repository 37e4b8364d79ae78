/*
 * Adds query parameters to URLs: an isApp flag, a partnerID, session tokens and a clientID.
 * packageToken either passes the URL through or waits for the token check, then appends the four
 * token fields and isApp. The result is delivered through a callback instead of a return value.
 * packageTokenWithClient chains sendClientId onto that callback, and all IDs and tokens come from
 * the shared UserDataStore.
 */
package app.helper;

import app.di.AppDependencies;
import app.session.UserDataStore;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UrlPackager {

    /**
     * Builds the URI only to read its parameter names, so an existing value is kept: "...?isApp=0"
     * stays 0.
     */
    private static Uri.Builder appendParamIfAbsent(
        Uri.Builder uriBuilder, String param, String value
    ) {
        if (!uriBuilder.build().getQueryParameterNames().contains(param)) {
            uriBuilder.appendQueryParameter(param, value);
        }

        return uriBuilder;
    }

    /**
     * Token values are read from the store when the token check's callback runs, not when
     * packageToken was called. isApp is added only if absent.
     */
    private static Unit appendTokens(
        String url,
        UserDataStore userDataStore,
        Function1<String, Unit> callback
    ) {
        Uri parsedUri = Uri.parse(url);
        Uri.Builder uriBuilder = parsedUri.buildUpon()
            .appendQueryParameter("accessToken", userDataStore.getAccessToken())
            .appendQueryParameter("accessTokenExpiredAt", userDataStore.getAccessTokenExpired())
            .appendQueryParameter("refreshToken", userDataStore.getRefreshToken())
            .appendQueryParameter("refreshTokenExpiredAt", userDataStore.getRefreshTokenExpired());

        uriBuilder = appendParamIfAbsent(uriBuilder, "isApp", "1");
        callback.invoke(uriBuilder.toString());

        return Unit.INSTANCE;
    }

    /**
     * The parameter named accessToken carries the URL produced by packageToken. Client users send
     * their own user ID; every other status sends the stored client ID.
     */
    private static Unit sendClientId(Function1<String, Unit> callback, String accessToken) {
        UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        String newUrl;

        /*
         * 클라이언트인 경우 클라이언트 아이디 추가
         */
        if (setting.getStatus().equals("client")) {
            newUrl = Uri
                    .parse(accessToken)
                    .buildUpon()
                    .appendQueryParameter("clientID", setting.getUserId())
                    .toString();
        } else {
            newUrl = Uri
                    .parse(accessToken)
                    .buildUpon()
                    .appendQueryParameter("clientID", setting.getClientID())
                    .toString();
        }

        callback.invoke(newUrl);

        return null;
    }

    /**
     * Substring test: any URL containing the text "accessToken" anywhere counts.
     */
    public static Boolean hasToken(String accessToken) {
        return accessToken.contains("accessToken");
    }

    public static String packageMobileWeb(String url) {
        return appendParamIfAbsent(Uri.parse(url).buildUpon(), "isApp", "1").toString();
    }

    /**
     * A URL containing "partnerID" anywhere is returned unchanged; otherwise the user ID is
     * appended and the result is logged through debug.
     */
    public static String packagePartnerInfo(String url) {
        if (url.contains("partnerID")) {
            return url;
        }

        UserDataStore setting = AppDependencies.INSTANCE.getSetting();
        String packagedUrl = Uri
            .parse(url)
            .buildUpon()
            .appendQueryParameter("partnerID", setting.getUserId())
            .toString();

        AppUtils.debug("packagePartnerInfo-loadUrl: " + packagedUrl);

        return packagedUrl;
    }

    /**
     * A URL that already contains "accessToken" goes straight to the callback unchanged, without
     * isApp. Any other URL reaches the callback only when checkToken runs its lambda.
     */
    public static void packageToken(String accessToken, Function1<String, Unit> callback) {
        if (accessToken.contains("accessToken")) {
            callback.invoke(accessToken);
        } else {
            AppDependencies appDependencies = AppDependencies.INSTANCE;
            UserDataStore userDataStore = appDependencies.getSetting();

            appDependencies.getTokenUtil().checkToken(() -> appendTokens(accessToken, userDataStore, callback));
        }
    }

    /**
     * Delivers the URL with the tokens and isApp first, then clientID appended last.
     */
    public static void packageTokenWithClient(String accessToken, Function1<String, Unit> callback) {
        packageToken(accessToken, value -> sendClientId(callback, value));
    }
}
