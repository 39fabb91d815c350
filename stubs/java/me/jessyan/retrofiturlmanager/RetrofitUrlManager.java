// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): a request carrying the "Domain-Name" header goes
// to the URL put under that name (the header is removed); other requests go to the global domain when one is set.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * RetrofitUrlManager itself also has an on/off switch, URL-change listeners and an advanced
     * path-segment mode; this stub has none of them and rewrites whenever it finds a domain.
     */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domainUrl;
        Request.Builder newBuilder = request.newBuilder();
        if (domainName != null) {
            domainUrl = mDomainNameHub.get(domainName);
            newBuilder.removeHeader(DOMAIN_NAME);
        } else {
            domainUrl = mDomainNameHub.get(GLOBAL_DOMAIN_NAME);
        }
        if (domainUrl != null) {
            newBuilder.url(parseUrl(domainUrl, request.url()));
        }
        return newBuilder.build();
    }

    /** Scheme, host and port of the domain; the domain's path segments before the request's own. */
    private HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder()
                .scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port())
                .encodedPath("/");
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                builder.addEncodedPathSegment(segment);
            }
        }
        for (String segment : url.encodedPathSegments()) {
            builder.addEncodedPathSegment(segment);
        }
        return builder.build();
    }

    public void setGlobalDomain(String globalDomain) {
        putDomain(GLOBAL_DOMAIN_NAME, globalDomain);
    }

    public void removeGlobalDomain() {
        mDomainNameHub.remove(GLOBAL_DOMAIN_NAME);
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

}
