package app.di;

import android.app.Application;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.model.request.GatewayServiceRequest;
import com.banking.bankinglibrary.utils.Utils;
import com.banking.core.commands.CacheManager;

import app.network.ApiService;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import di.EntryPoints;
import okhttp3.OkHttpClient;
import p7.CacheManagerEntryPoint;
import presenter.ControllerPresenter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import session.SessionManager;

/**
 * The application's singleton component, written by hand in place of the one Hilt generates:
 * it owns the singletons (the login presenter, the command cache, the REST API) and creates one
 * activity component per activity. Commands reach the API and the cache through its entry points.
 */
public final class AppComponent implements GeneratedComponent, SingletonEntryPoint,
        CacheManagerEntryPoint, EntryPoints.ApiEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    private final Application application;
    private final ControllerPresenter controllerPresenter;
    private final CacheManager cacheManager = new CacheManager();
    private volatile ApiService bankingApi;

    public AppComponent(Application application) {
        this.application = application;
        this.controllerPresenter = new LoginControllerPresenter();
    }

    @Override
    public ControllerPresenter getProvider() {
        return controllerPresenter;
    }

    @Override
    public CacheManager cacheManager() {
        return cacheManager;
    }

    /**
     * The REST API of the banking backend, made on first use: Retrofit with Gson on the backend
     * address of the app's settings (the base_url setting, else the base_url string); replies come
     * back on the main thread.
     */
    @Override
    public ApiService getBankingApi() {
        if (bankingApi == null) {
            synchronized (this) {
                if (bankingApi == null) {
                    bankingApi = new Retrofit.Builder()
                            .baseUrl(GatewayServiceRequest.getBaseUrl())
                            .client(new OkHttpClient.Builder().addInterceptor(AppComponent::authorize).build())
                            .callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(application))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return bankingApi;
    }

    /**
     * A REST call of the signed-in session carries its authorization token (the one the login's
     * reply gave the session's headers) as a bearer token, unless the call carries its own (the
     * one-time code's check).
     */
    private static okhttp3.Response authorize(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        String header = Utils.getStringForId(R.string.authorization_token);
        String token = SessionManager.getDataStore().getHeaderMap().get(header);
        if (token == null || chain.request().header(header) != null) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header(header, "Bearer " + token).build());
    }

    /** No @DisableFragmentGetContextFix flag is bound (Hilt's default for injected fragments). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    public ActivityComponentImpl activityComponent() {
        return new ActivityComponentImpl(this);
    }
}
